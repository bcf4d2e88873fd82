/*
 * Wraps a single email address as a Gson request body under the key email and as a Parcelable
 * value. Equality, hashing and printing depend only on that one string. The no-argument
 * constructor uses an empty string.
 */
package app.checkout.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class CheckExistsEmailRequestModel implements Parcelable {
    public static final Parcelable.Creator CREATOR = new Creator();
    @SerializedName("email")
    public final String email;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(this.email);
    }

    public CheckExistsEmailRequestModel(String email) {
        Intrinsics.checkNotNullParameter(email, "email");
        this.email = email;
    }

    public static final class Creator implements Parcelable.Creator<CheckExistsEmailRequestModel> {
        @Override
        public final CheckExistsEmailRequestModel createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "in");
            // Reads the one string that writeToParcel wrote. A null from the parcel is rejected by
            // the constructor's check.
            return new CheckExistsEmailRequestModel(parcel.readString());
        }

        @Override
        public final CheckExistsEmailRequestModel[] newArray(int size) {
            return new CheckExistsEmailRequestModel[size];
        }
    }

    public CheckExistsEmailRequestModel() {
        // An empty string satisfies the non-null check, so this default object is valid even
        // though it holds no address.
        this("");
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("CheckExistsEmailRequestModel(email=");
        builder.append(this.email);
        builder.append(")");
        return builder.toString();
    }

    @Override
    public int hashCode() {
        // Returns the email's own String hash. An empty string and a null field both give 0, and
        // "a" gives 97.
        String email = this.email;
        if (email != null) {
            return email.hashCode();
        }
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        // Identity returns true first. Otherwise, only another CheckExistsEmailRequestModel with
        // an equal email, compared null-safely, matches.
        if (this != obj) {
            if (obj instanceof CheckExistsEmailRequestModel) {
                if (!Intrinsics.areEqual((Object) this.email, (Object) ((CheckExistsEmailRequestModel) obj).email)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }
}
