/*
 * Bundles a phone number, OTP code, reference code, client id, nonce and signature into one
 * immutable request for Gson and for Parcel transfer. Every field is final, and the constructor
 * rejects a null for any of them. The class computes none of these values, including the
 * signature; it only stores what the caller passes. There is no no-argument constructor, equals or
 * hashCode.
 */
package app.checkout.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class OtpVerifyRequestModel implements Parcelable {
    public static final Parcelable.Creator CREATOR = new Creator();
    @SerializedName("phone")
    public final String phone;
    @SerializedName("otp_code")
    public final String otpCode;
    @SerializedName("ref_code")
    public final String refCode;
    @SerializedName("client_id")
    public final String clientId;
    @SerializedName("nonce")
    public final String nonce;
    @SerializedName("signature")
    public final String signature;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // Writes the six fields in constructor order. Creator.createFromParcel reads them back by
        // position, so the two lists must stay aligned.
        parcel.writeString(this.phone);
        parcel.writeString(this.otpCode);
        parcel.writeString(this.refCode);
        parcel.writeString(this.clientId);
        parcel.writeString(this.nonce);
        parcel.writeString(this.signature);
    }

    /**
     * All six checks run before any field is assigned, and each exception message carries the
     * camelCase parameter name.
     */
    public OtpVerifyRequestModel(String phone, String otpCode, String refCode, String clientId, String nonce, String signature) {
        Intrinsics.checkNotNullParameter(phone, "phone");
        Intrinsics.checkNotNullParameter(otpCode, "otpCode");
        Intrinsics.checkNotNullParameter(refCode, "refCode");
        Intrinsics.checkNotNullParameter(clientId, "clientId");
        Intrinsics.checkNotNullParameter(nonce, "nonce");
        Intrinsics.checkNotNullParameter(signature, "signature");
        this.phone = phone;
        this.otpCode = otpCode;
        this.refCode = refCode;
        this.clientId = clientId;
        this.nonce = nonce;
        this.signature = signature;
    }

    public static final class Creator implements Parcelable.Creator<OtpVerifyRequestModel> {
        @Override
        public final OtpVerifyRequestModel createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "in");
            // Each readString call consumes the next string, so the argument order here is the
            // wire order. A null from the parcel fails the constructor's checks.
            return new OtpVerifyRequestModel(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public final OtpVerifyRequestModel[] newArray(int size) {
            return new OtpVerifyRequestModel[size];
        }
    }
}
