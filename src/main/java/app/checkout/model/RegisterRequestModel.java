/*
 * Collects the fourteen strings of an account registration for Gson and for Parcel transfer:
 * contact details, password, names, title, birth date, social ids, picture URL, device, record id,
 * user number and gender. Gson uses each field's @SerializedName as its key. All fields are final
 * and the constructor rejects a null for any of them, so a caller without a value must pass a
 * non-null string such as an empty one. writeToParcel and Creator.createFromParcel agree only by
 * position, and no equals, hashCode or toString is defined.
 */
package app.checkout.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class RegisterRequestModel implements Parcelable {
    public static final Parcelable.Creator CREATOR = new Creator();
    @SerializedName("mobile")
    public final String mobile;
    @SerializedName("email")
    public final String email;
    @SerializedName("password")
    public final String password;
    @SerializedName("first_name")
    public final String firstName;
    @SerializedName("last_name")
    public final String lastName;
    @SerializedName("title")
    public final String title;
    @SerializedName("birth_date")
    public final String birthDate;
    @SerializedName("facebook_id")
    public final String facebookId;
    @SerializedName("line_id")
    public final String lineId;
    @SerializedName("profile_picture_url")
    public final String profilePictureUrl;
    @SerializedName("register_device")
    public final String registerDevice;
    /**
     * The Java name differs from the JSON key: Gson reads and writes this field as id.
     */
    @SerializedName("id")
    public final String recordId;
    @SerializedName("user_no")
    public final String userNo;
    @SerializedName("gender")
    public final String gender;

    @Override
    public int describeContents() {
        // Zero tells Android that the flattened form carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // The field order here is the parcel layout, with mobile first and gender fourteenth.
        // Creator.createFromParcel passes its reads straight into the constructor, whose
        // parameters follow the same order. Reordering one side shifts every later value into the
        // wrong field.
        parcel.writeString(this.mobile);
        parcel.writeString(this.email);
        parcel.writeString(this.password);
        parcel.writeString(this.firstName);
        parcel.writeString(this.lastName);
        parcel.writeString(this.title);
        parcel.writeString(this.birthDate);
        parcel.writeString(this.facebookId);
        parcel.writeString(this.lineId);
        parcel.writeString(this.profilePictureUrl);
        parcel.writeString(this.registerDevice);
        parcel.writeString(this.recordId);
        parcel.writeString(this.userNo);
        parcel.writeString(this.gender);
    }

    /**
     * All fourteen checks run before any field is assigned. Each check's message uses the field's
     * JSON key, such as first_name or id, rather than the Java parameter name.
     */
    public RegisterRequestModel(String mobile, String email, String password, String firstName, String lastName, String title, String birthDate, String facebookId, String lineId, String profilePictureUrl, String registerDevice, String recordId, String userNo, String gender) {
        Intrinsics.checkNotNullParameter(mobile, "mobile");
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(password, "password");
        Intrinsics.checkNotNullParameter(firstName, "first_name");
        Intrinsics.checkNotNullParameter(lastName, "last_name");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(birthDate, "birth_date");
        Intrinsics.checkNotNullParameter(facebookId, "facebook_id");
        Intrinsics.checkNotNullParameter(lineId, "line_id");
        Intrinsics.checkNotNullParameter(profilePictureUrl, "profile_picture_url");
        Intrinsics.checkNotNullParameter(registerDevice, "register_device");
        Intrinsics.checkNotNullParameter(recordId, "id");
        Intrinsics.checkNotNullParameter(userNo, "user_no");
        Intrinsics.checkNotNullParameter(gender, "gender");
        this.mobile = mobile;
        this.email = email;
        this.password = password;
        this.firstName = firstName;
        this.lastName = lastName;
        this.title = title;
        this.birthDate = birthDate;
        this.facebookId = facebookId;
        this.lineId = lineId;
        this.profilePictureUrl = profilePictureUrl;
        this.registerDevice = registerDevice;
        this.recordId = recordId;
        this.userNo = userNo;
        this.gender = gender;
    }

    public static final class Creator implements Parcelable.Creator<RegisterRequestModel> {
        @Override
        public final RegisterRequestModel createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "in");
            // Fourteen positional reads: the first becomes mobile and the last becomes gender. A
            // null from the parcel fails the constructor's checks.
            return new RegisterRequestModel(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public final RegisterRequestModel[] newArray(int size) {
            return new RegisterRequestModel[size];
        }
    }
}
