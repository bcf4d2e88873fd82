/*
 * Carries the sign-up fields between screens as a Parcelable. writeToParcel writes fourteen
 * strings in a fixed order, and CREATOR reads them back in that same order. The first twelve go
 * through the masked constructor, and referralCode and couponCode are then set directly.
 * memberCode and phone are not written to the parcel, so a copy read back from one holds their ""
 * defaults. The setters only assign and do no checks.
 */
package data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What the sign-up screens gather before the account is registered (login type, names, e-mail,
 * password, mobile, birth date, title, gender, the Facebook or LINE id and picture, referral and
 * coupon codes), handed from screen to screen in the intent's "AGRUMENT".
 */
public final class RegisterData implements Parcelable {
    public String firstName;
    public String lastName;
    public String email;
    public String password;
    public String mobile;
    public String birthDate;
    public String title;
    public String gender;
    public String facebookId;
    public String lineId;
    public String profilePictureUrl;
    public String loginType;
    /**
     * These four start as "" on every construction path. createFromParcel then overwrites
     * referralCode and couponCode with the parcel's values, which may be null.
     */
    public String referralCode = "";
    public String couponCode = "";
    public String memberCode = "";
    public String phone = "";

    public static final Creator<RegisterData> CREATOR = new Creator<RegisterData>() {
        @Override
        public RegisterData createFromParcel(Parcel in) {
            // Mask 0 keeps every value read, null included. The twelve reads must stay in the same
            // order as the first twelve writes in writeToParcel, or the fields shift into one
            // another.
            RegisterData data = new RegisterData(in.readString(), in.readString(), in.readString(), in.readString(),
                    in.readString(), in.readString(), in.readString(), in.readString(), in.readString(),
                    in.readString(), in.readString(), in.readString(), 0);
            data.referralCode = in.readString();
            data.couponCode = in.readString();
            return data;
        }

        @Override
        public RegisterData[] newArray(int size) {
            return new RegisterData[size];
        }
    };

    public RegisterData() {
        // 4095 is 2^12 - 1, so bits 0 to 11 are all set and every one of the twelve masked fields
        // starts as "" rather than null.
        this(null, null, null, null, null, null, null, null, null, null, null, null, 4095);
    }

    /**
     * Bit n of mask (bit 0 is firstName, bit 11 loginType) replaces the matching argument by "".
     */
    public RegisterData(String firstName, String lastName, String email, String password, String mobile, String birthDate,
                        String title, String gender, String facebookId, String lineId, String profilePictureUrl,
                        String loginType, int mask) {
        // For example, mask 6 (2 + 4) blanks lastName and email and keeps the other ten arguments
        // as given.
        this.firstName = (mask & 1) != 0 ? "" : firstName;
        this.lastName = (mask & 2) != 0 ? "" : lastName;
        this.email = (mask & 4) != 0 ? "" : email;
        this.password = (mask & 8) != 0 ? "" : password;
        this.mobile = (mask & 16) != 0 ? "" : mobile;
        this.birthDate = (mask & 32) != 0 ? "" : birthDate;
        this.title = (mask & 64) != 0 ? "" : title;
        this.gender = (mask & 128) != 0 ? "" : gender;
        this.facebookId = (mask & 256) != 0 ? "" : facebookId;
        this.lineId = (mask & 512) != 0 ? "" : lineId;
        this.profilePictureUrl = (mask & 1024) != 0 ? "" : profilePictureUrl;
        this.loginType = (mask & 2048) != 0 ? "" : loginType;
    }

    public void setFirstName(String firstName) { this.firstName = firstName; }
    public void setLastName(String lastName) { this.lastName = lastName; }
    public void setEmail(String email) { this.email = email; }
    public void setBirthDate(String birthDate) { this.birthDate = birthDate; }
    public void setProfilePictureUrl(String profilePictureUrl) { this.profilePictureUrl = profilePictureUrl; }
    public void setMemberCode(String memberCode) { this.memberCode = memberCode; }
    public void setPhone(String phone) { this.phone = phone; }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Any field added here needs a read at the same position in createFromParcel.
        parcel.writeString(firstName);
        parcel.writeString(lastName);
        parcel.writeString(email);
        parcel.writeString(password);
        parcel.writeString(mobile);
        parcel.writeString(birthDate);
        parcel.writeString(title);
        parcel.writeString(gender);
        parcel.writeString(facebookId);
        parcel.writeString(lineId);
        parcel.writeString(profilePictureUrl);
        parcel.writeString(loginType);
        parcel.writeString(referralCode);
        parcel.writeString(couponCode);
    }

    @Override
    public String toString() {
        // Leaves out password, memberCode and phone; the other fields print as they are, null as
        // "null".
        return "RegisterData(firstName=" + firstName + ", lastName=" + lastName + ", email=" + email + ", mobile=" + mobile
                + ", birthDate=" + birthDate + ", title=" + title + ", gender=" + gender + ", facebookId=" + facebookId
                + ", lineId=" + lineId + ", profilePictureUrl=" + profilePictureUrl + ", loginType=" + loginType
                + ", referralCode=" + referralCode + ", couponCode=" + couponCode + ")";
    }
}
