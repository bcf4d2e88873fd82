/*
 * Collects the six strings needed to verify a one-time code for a wallet payment: an auth code, an
 * order id, the mobile number, the order source, the code itself and its reference. Each value is
 * serialized under the snake_case key of its annotation and passed to d_2.k in the constructor
 * before it is stored in a final field. Parceling writes the six strings in declaration order, and
 * the creator reads them back in that same order. equals, hashCode and toString all cover the six
 * fields, so a change to the field list has to be made in each of these places.
 */
package app.checkout.model;

import com.google.gson.annotations.SerializedName;
import android.os.Parcel;
import android.os.Parcelable;
import app.model3.ToStringHelper;
import u.d_2;

public final class TrueMoneyWalletVerifyOtpRequest implements Parcelable {

    @SerializedName("auth_code")
    public final String authCode;

    @SerializedName("cpfm_order_id")
    public final String cpfmOrderId;

    @SerializedName("mobile_number")
    public final String mobileNumber;

    @SerializedName("order_source")
    public final String orderSource;

    @SerializedName("otp_code")
    public final String otpCode;

    @SerializedName("otp_ref")
    public final String otpRef;

    /**
     * Calls d_2.k on all six arguments, in parameter order, before any field is assigned.
     */
    public TrueMoneyWalletVerifyOtpRequest(String authCode, String cpfmOrderId,
                                           String mobileNumber, String orderSource,
                                           String otpCode, String otpRef) {
        d_2.k(authCode, "authCode");
        d_2.k(cpfmOrderId, "cpfmOrderId");
        d_2.k(mobileNumber, "mobileNumber");
        d_2.k(orderSource, "orderSource");
        d_2.k(otpCode, "otpCode");
        d_2.k(otpRef, "otpRef");
        this.authCode = authCode;
        this.cpfmOrderId = cpfmOrderId;
        this.mobileNumber = mobileNumber;
        this.orderSource = orderSource;
        this.otpCode = otpCode;
        this.otpRef = otpRef;
    }

    /**
     * Builds an all-empty request through the six-argument constructor, so the default takes the
     * same checks.
     */
    public TrueMoneyWalletVerifyOtpRequest() {
        this("","","","","","");
    }

    public static final Parcelable.Creator CREATOR = new TrueMoneyWalletVerifyOtpRequestCreator();

    public static final class TrueMoneyWalletVerifyOtpRequestCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel in) {
            d_2.k(in, "in");
            // The six reads run left to right and map by position to authCode, cpfmOrderId,
            // mobileNumber, orderSource, otpCode and otpRef, the same order writeToParcel uses.
            return new TrueMoneyWalletVerifyOtpRequest(in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString());
        }

        @Override
        public final Object[] newArray(int size) {
            return new TrueMoneyWalletVerifyOtpRequest[size];
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        d_2.k(parcel, "parcel");
        parcel.writeString(this.authCode);
        parcel.writeString(this.cpfmOrderId);
        parcel.writeString(this.mobileNumber);
        parcel.writeString(this.orderSource);
        parcel.writeString(this.otpCode);
        parcel.writeString(this.otpRef);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof TrueMoneyWalletVerifyOtpRequest) {
                TrueMoneyWalletVerifyOtpRequest model = (TrueMoneyWalletVerifyOtpRequest) other;
                // Compares the six field pairs with d_2.b in declaration order and stops at the
                // first pair for which it returns false.
                return d_2.b(this.authCode, model.authCode) &&
                        d_2.b(this.cpfmOrderId, model.cpfmOrderId) &&
                        d_2.b(this.mobileNumber, model.mobileNumber) &&
                        d_2.b(this.orderSource, model.orderSource) &&
                        d_2.b(this.otpCode, model.otpCode) &&
                        d_2.b(this.otpRef, model.otpRef);
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String authCode = this.authCode;
        // Folds the six hashes as ((((h1*31+h2)*31+h3)*31+h4)*31+h5)*31+h6 with int overflow
        // wrapping. A null field adds 0, so if only otpRef is non-null the result is just otpRef's
        // hash.
        int result = (authCode != null ? authCode.hashCode() : 0) * 31;
        String cpfmOrderId = this.cpfmOrderId;
        result = (result + (cpfmOrderId != null ? cpfmOrderId.hashCode() : 0)) * 31;
        String mobileNumber = this.mobileNumber;
        result = (result + (mobileNumber != null ? mobileNumber.hashCode() : 0)) * 31;
        String orderSource = this.orderSource;
        result = (result + (orderSource != null ? orderSource.hashCode() : 0)) * 31;
        String otpCode = this.otpCode;
        result = (result + (otpCode != null ? otpCode.hashCode() : 0)) * 31;
        String otpRef = this.otpRef;
        return result + (otpRef != null ? otpRef.hashCode() : 0);
    }

    @Override
    public String toString() {
        // The last field and the closing parenthesis are passed to ToStringHelper.build instead of
        // being appended here.
        return ToStringHelper.build(new StringBuilder("TrueMoneyWalletVerifyOtpRequestModel(authCode=")
                .append(authCode).append(", cpfmOrderId=")
                .append(cpfmOrderId).append(", mobileNumber=")
                .append(mobileNumber).append(", orderSource=")
                .append(orderSource).append(", otpCode=")
                .append(otpCode).append(", otpRef="), otpRef, ")");
    }
}
