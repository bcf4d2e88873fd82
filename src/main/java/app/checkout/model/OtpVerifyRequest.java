/*
 * Carries an OTP and its reference code under the JSON keys otp and ref_code, and can be passed as
 * a Parcelable. writeToParcel writes otp before refCode, and the creator reads them in that order
 * into the constructor's parameters, so reordering either side would swap the two values.
 */
package app.checkout.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import u.d_2;

/**
 * equals and hashCode are not overridden, so two instances are equal only when they are the same
 * reference.
 */
public final class OtpVerifyRequest implements Parcelable {
    @SerializedName("otp")
    public final String otp;
    @SerializedName("ref_code")
    public final String refCode;
    public static final Parcelable.Creator CREATOR = new OtpVerifyRequestCreator();

    public static final class OtpVerifyRequestCreator implements Parcelable.Creator {
        public Object createFromParcel(Parcel parcel) {
            d_2.k(parcel, "in");
            return new OtpVerifyRequest(parcel.readString(), parcel.readString());
        }

        public Object[] newArray(int i) {
            return new OtpVerifyRequest[i];
        }
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        d_2.k(parcel, "parcel");
        parcel.writeString(this.otp);
        parcel.writeString(this.refCode);
    }

    public OtpVerifyRequest(String otp, String refCode) {
        d_2.k(otp, "otp");
        d_2.k(refCode, "refCode");
        this.otp = otp;
        this.refCode = refCode;
    }
}
