/*
 * This response pairs an AgreementOtpData payload with a ResponseStatus2 and can be sent through a
 * Parcel. writeToParcel has each nested object write itself, data first and status second. The
 * creator rebuilds them with their own CREATOR objects in that same order, so the two nested
 * layouts sit back to back in one parcel.
 */
package app.model3;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import util.Checks;

public final class TrueMoneyAuthGetOtpResponse implements Parcelable {

    @SerializedName("data")
    public final AgreementOtpData data;
    @SerializedName("status")
    public final ResponseStatus2 status;
    public static final Parcelable.Creator CREATOR = new TrueMoneyAuthOtpCreator();

    public TrueMoneyAuthGetOtpResponse() {
        // The no-argument constructor builds its own nested objects through their bitmask
        // constructors, then checks and assigns them the same way the two-argument constructor
        // does.
        AgreementOtpData data = new AgreementOtpData(null, null, null, null, 15);
        ResponseStatus2 status = new ResponseStatus2(null, null, 3);
        Checks.checkParameterNotNull(data, "data");
        Checks.checkParameterNotNull(status, "status");
        this.data = data;
        this.status = status;
    }

    public TrueMoneyAuthGetOtpResponse(AgreementOtpData data, ResponseStatus2 status) {
        Checks.checkParameterNotNull(data, "data");
        Checks.checkParameterNotNull(status, "status");
        this.data = data;
        this.status = status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Checks.checkParameterNotNull(parcel, "parcel");
        // flags is not forwarded; each nested write gets 0. The data-then-status order must match
        // createFromParcel.
        data.writeToParcel(parcel, 0);
        status.writeToParcel(parcel, 0);
    }

    public static final class TrueMoneyAuthOtpCreator implements Parcelable.Creator {

        @Override
        public final Object createFromParcel(Parcel parcel) {
            Checks.checkParameterNotNull(parcel, "in");
            // Arguments are evaluated left to right, so data is read before status, matching the
            // write order, and each read advances the same parcel.
            return new TrueMoneyAuthGetOtpResponse((AgreementOtpData) AgreementOtpData.CREATOR.createFromParcel(parcel), (ResponseStatus2) ResponseStatus2.CREATOR.createFromParcel(parcel));
        }

        @Override
        public final Object[] newArray(int size) {
            return new TrueMoneyAuthGetOtpResponse[size];
        }
    }

    @Override
    public boolean equals(Object object) {
        if (this != object) {
            if (object instanceof TrueMoneyAuthGetOtpResponse) {
                TrueMoneyAuthGetOtpResponse checkoutOrderSubtotal = (TrueMoneyAuthGetOtpResponse) object;
                if (Checks.areEqual(data, checkoutOrderSubtotal.data) && Checks.areEqual(status, checkoutOrderSubtotal.status)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        AgreementOtpData data = this.data;
        // 31-multiplier over data then status with 0 for null: data.hashCode() * 31 +
        // status.hashCode().
        int result = (data != null ? data.hashCode() : 0) * 31;
        ResponseStatus2 status = this.status;
        return result + (status != null ? status.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Builds the text directly instead of through ToStringHelper; the nested objects appear
        // through their own toString.
        return new StringBuilder("TrueMoneyWalletAuthGetOtpResponseModel(data=").append(data)
                .append(", status=").append(status).append(")").toString();
    }

}
