/*
 * Holds two strings from a JSON response, cpfm_order_id and cpfm_payment, and carries them through
 * a Parcel. Both constructors run the two-argument one, which checks and assigns the values.
 * writeToParcel and TrueMoneyVerifyOtpCreator keep the order-id-then-payment order, so a parcel
 * round trip puts each value back in its own field.
 */
package app.model3;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import app.model3.ToStringHelper;
import util.Checks;

public final class TrueMoneyAuthVerifyOtpResponse implements Parcelable {

    @SerializedName("cpfm_order_id")
    public final String cpfmOrderId;
    @SerializedName("cpfm_payment")
    public final String cpfmPayment;
    public static final Parcelable.Creator CREATOR = new TrueMoneyVerifyOtpCreator();

    public TrueMoneyAuthVerifyOtpResponse() {
        // Defaults both fields to "" directly; this type has no bitmask constructor.
        this("", "");
    }

    public TrueMoneyAuthVerifyOtpResponse(String cpfmOrderId, String cpfmPayment) {
        Checks.checkParameterNotNull(cpfmOrderId, "cpfmOrderId");
        Checks.checkParameterNotNull(cpfmPayment, "cpfmPayment");
        this.cpfmOrderId = cpfmOrderId;
        this.cpfmPayment = cpfmPayment;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Checks.checkParameterNotNull(parcel, "parcel");
        // flags is ignored; the order id is written before the payment, the order the creator
        // reads.
        parcel.writeString(this.cpfmOrderId);
        parcel.writeString(this.cpfmPayment);
    }

    public static final class TrueMoneyVerifyOtpCreator implements Parcelable.Creator {

        @Override
        public final Object createFromParcel(Parcel parcel) {
            Checks.checkParameterNotNull(parcel, "in");
            // Left-to-right evaluation makes the first readString the order id and the second the
            // payment.
            return new TrueMoneyAuthVerifyOtpResponse(parcel.readString(), parcel.readString());
        }

        @Override
        public final Object[] newArray(int size) {
            return new TrueMoneyAuthVerifyOtpResponse[size];
        }
    }

    @Override
    public boolean equals(Object object) {
        if (this != object) {
            if (object instanceof TrueMoneyAuthVerifyOtpResponse) {
                TrueMoneyAuthVerifyOtpResponse checkoutOrderSubtotal = (TrueMoneyAuthVerifyOtpResponse) object;
                if (Checks.areEqual(this.cpfmOrderId, checkoutOrderSubtotal.cpfmOrderId) && Checks.areEqual(this.cpfmPayment, checkoutOrderSubtotal.cpfmPayment)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String cpfmOrderId = this.cpfmOrderId;
        // Gives cpfmOrderId.hashCode() * 31 + cpfmPayment.hashCode(), with 0 for null; two ""
        // fields give 0.
        int result = (cpfmOrderId != null ? cpfmOrderId.hashCode() : 0) * 31;
        String cpfmPayment = this.cpfmPayment;
        return result + (cpfmPayment != null ? cpfmPayment.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Appends cpfmOrderId here and lets ToStringHelper.appendAndBuild add cpfmPayment and ")".
        StringBuilder stringBuilder = new StringBuilder("TrueMoneyWalletVerifyOtpResponseModel(cpfmOrderId=");
        stringBuilder.append(this.cpfmOrderId);
        stringBuilder.append(", cpfmPayment=");
        return ToStringHelper.appendAndBuild(stringBuilder, this.cpfmPayment, ")");
    }

}
