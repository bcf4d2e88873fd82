/*
 * Carries the current password and a new one, which Gson serializes as password and new_password
 * and Android passes between components as a Parcel. It behaves as a value type: equals and
 * hashCode compare both strings and toString prints them. The no-argument constructor fills both
 * fields with empty strings.
 */
package app.checkout.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class ChangePasswordRequestModel implements Parcelable {
    public static final Parcelable.Creator CREATOR = new Creator();
    @SerializedName("password")
    public final String password;
    @SerializedName("new_password")
    public final String newPassword;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(this.password);
        parcel.writeString(this.newPassword);
    }

    public ChangePasswordRequestModel(String password, String newPassword) {
        Intrinsics.checkNotNullParameter(password, "password");
        Intrinsics.checkNotNullParameter(newPassword, "new_password");
        this.password = password;
        this.newPassword = newPassword;
    }

    public static final class Creator implements Parcelable.Creator<ChangePasswordRequestModel> {
        @Override
        public final ChangePasswordRequestModel createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "in");
            // Reads the current password first and then the new one, mirroring writeToParcel.
            // Swapping the order on either side would exchange the two values.
            return new ChangePasswordRequestModel(parcel.readString(), parcel.readString());
        }

        @Override
        public final ChangePasswordRequestModel[] newArray(int size) {
            return new ChangePasswordRequestModel[size];
        }
    }

    public ChangePasswordRequestModel() {
        // Empty strings pass the non-null checks in the two-argument constructor, so this default
        // object is valid.
        this("", "");
    }

    @Override
    public String toString() {
        // The label uses new_password, the JSON key, rather than the Java field name newPassword.
        StringBuilder builder = new StringBuilder("ChangePasswordRequestModel(password=");
        builder.append(this.password);
        builder.append(", new_password=");
        builder.append(this.newPassword);
        builder.append(")");
        return builder.toString();
    }

    @Override
    public int hashCode() {
        String password = this.password;
        int i = 0;
        // Folds the two hashes as hash(password) * 31 + hash(newPassword), counting a null field
        // as 0. For password "a" (97) and new password "b" (98), this gives 97 * 31 + 98 = 3105.
        int hashCode = (password != null ? password.hashCode() : 0) * 31;
        String newPassword = this.newPassword;
        if (newPassword != null) {
            i = newPassword.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public boolean equals(Object obj) {
        // The same reference returns true at once, without comparing any fields.
        if (this != obj) {
            if (obj instanceof ChangePasswordRequestModel) {
                ChangePasswordRequestModel changePasswordRequestModel = (ChangePasswordRequestModel) obj;
                // Intrinsics.areEqual is null-safe equality, so two null fields match. A
                // difference in either field makes the objects unequal.
                if (!Intrinsics.areEqual((Object) this.password, (Object) changePasswordRequestModel.password) || !Intrinsics.areEqual((Object) this.newPassword, (Object) changePasswordRequestModel.newPassword)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }
}
