/*
 * Holds a reset token and the new password as final fields, under the keys "token" and
 * "new_password" for Gson. On a parcel the token is written first, then the new password.
 */
package app.checkout.model;

import com.google.gson.annotations.SerializedName;
import android.os.Parcel;
import android.os.Parcelable;
import u.d_2;

public final class ResetPasswordRequest implements Parcelable {
    public static final Creator CREATOR = new ResetPasswordRequestCreator();
    @SerializedName("new_password")
    public final String newPassword;
    @SerializedName("token")
    public final String token;

    public static final class ResetPasswordRequestCreator implements Creator {
        public Object createFromParcel(Parcel in) {
            d_2.k(in, "in");
            // The first string read becomes token and the second becomes newPassword, matching the
            // write order. Swapping either side would exchange the two values with no error.
            return new ResetPasswordRequest(in.readString(), in.readString());
        }

        public final Object[] newArray(int size) {
            return new ResetPasswordRequest[size];
        }
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        d_2.k(parcel, "parcel");
        parcel.writeString(this.token);
        parcel.writeString(this.newPassword);
    }

    public ResetPasswordRequest(String token, String newPassword) {
        d_2.k(token, "token");
        d_2.k(newPassword, "new_password");
        this.token = token;
        this.newPassword = newPassword;
    }
}
