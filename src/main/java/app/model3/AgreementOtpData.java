/*
 * Holds four strings that Gson binds from the JSON keys agreement_id, auth_code, linking_agreement
 * and otp_ref, and carries them between Android components through a Parcel. The no-arg and masked
 * constructors both forward to the four-argument constructor, which passes each value to u.d_2.k
 * before storing it. writeToParcel writes the four strings in field order, and
 * AgreementOtpDataCreator reads them back in that same order, so the two must always change
 * together.
 */
package app.model3;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

public final class AgreementOtpData implements Parcelable {
    /**
     * Android looks up a Parcelable's factory through a public static field named CREATOR, so
     * renaming this field breaks unparceling.
     */
    public static final Creator CREATOR = new AgreementOtpDataCreator();

    @SerializedName("agreement_id")
    public final String agreementId;
    @SerializedName("auth_code")
    public final String authCode;
    @SerializedName("linking_agreement")
    public final String linkingAgreement;
    @SerializedName("otp_ref")
    public final String otpRef;

    public AgreementOtpData() {
        // Mask 15 sets bits 1, 2, 4 and 8, so all four nulls are replaced and every field starts
        // as an empty string.
        this(null, null, null, null, 15);
    }

    public AgreementOtpData(String agreementId, String authCode, String linkingAgreement, String otpRef) {
        u.d_2.k(agreementId, "agreementId");
        u.d_2.k(authCode, "authCode");
        u.d_2.k(linkingAgreement, "linkingAgreement");
        u.d_2.k(otpRef, "otpRef");

        this.agreementId = agreementId;
        this.authCode = authCode;
        this.linkingAgreement = linkingAgreement;
        this.otpRef = otpRef;
    }

    // Each set bit in mask replaces the matching argument with an empty string
    public AgreementOtpData(String agreementId, String authCode, String linkingAgreement, String otpRef, int mask) {
        // For example, mask 5 blanks agreementId and linkingAgreement and keeps authCode and
        // otpRef exactly as passed, including null.
        this((mask & 1) != 0 ? "" : agreementId, (mask & 2) != 0 ? "" : authCode,
                (mask & 4) != 0 ? "" : linkingAgreement, (mask & 8) != 0 ? "" : otpRef);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Returns true for the same instance; otherwise it returns true only for another
     * AgreementOtpData where u.d_2.b holds for each of the four field pairs, checked in
     * declaration order.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof AgreementOtpData) {
                AgreementOtpData that = (AgreementOtpData) other;
                if (u.d_2.b(agreementId, that.agreementId) && u.d_2.b(authCode, that.authCode) && u.d_2.b(linkingAgreement, that.linkingAgreement) && u.d_2.b(otpRef, that.otpRef)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Folds the four field hashes as ((a*31 + b)*31 + c)*31 + d, with a null field counting as 0;
     * field hashes 1, 2, 3 and 4 give 31810. The int arithmetic wraps silently on overflow.
     */
    public int hashCode() {
        String value = agreementId;
        int otpRefHash = 0;
        int agreementIdHash;
        if (value != null) {
            agreementIdHash = value.hashCode();
        } else {
            agreementIdHash = 0;
        }

        int result = agreementIdHash * 31;
        value = authCode;
        int authCodeHash;
        if (value != null) {
            authCodeHash = value.hashCode();
        } else {
            authCodeHash = 0;
        }

        result = (result + authCodeHash) * 31;
        value = linkingAgreement;
        int linkingAgreementHash;
        if (value != null) {
            linkingAgreementHash = value.hashCode();
        } else {
            linkingAgreementHash = 0;
        }

        result = (result + linkingAgreementHash) * 31;
        value = otpRef;
        if (value != null) {
            otpRefHash = value.hashCode();
        }

        return result + otpRefHash;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("Data(agreementId=");
        builder.append((String) agreementId);
        builder.append(", authCode=");
        builder.append((String) authCode);
        builder.append(", linkingAgreement=");
        builder.append((String) linkingAgreement);
        builder.append(", otpRef=");
        builder.append((String) otpRef);
        builder.append(")");

        return builder.toString();
    }

    public void writeToParcel(Parcel parcel, int flags) {
        u.d_2.k(parcel, "parcel");

        // This write order is the read order in createFromParcel; reordering one side without the
        // other silently swaps field values.
        parcel.writeString(agreementId);
        parcel.writeString(authCode);
        parcel.writeString(linkingAgreement);
        parcel.writeString(otpRef);
    }

    public static final class AgreementOtpDataCreator implements Creator {
        public final Object createFromParcel(Parcel in) {
            u.d_2.k(in, "in");

            // Java evaluates arguments left to right, so the four readString calls fill
            // agreementId, authCode, linkingAgreement and otpRef in the order they were written.
            return new AgreementOtpData(in.readString(), in.readString(), in.readString(), in.readString());
        }

        public final Object[] newArray(int size) {
            // Returns an array of nulls of the requested size for the platform to fill.
            return new AgreementOtpData[size];
        }
    }
}
