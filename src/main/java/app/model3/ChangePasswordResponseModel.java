/*
 * Holds the status and message strings of a password-change response, filled from JSON through the
 * SerializedName keys and passed between Android components as a Parcelable. writeToParcel writes
 * status then message, and ParcelCreator reads them back in that same order into the two-argument
 * constructor. Equality, hashing and the text form all rest on those two fields alone.
 */
package app.model3;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import app.model3.ToStringHelper;
import u.d_2;

public final class ChangePasswordResponseModel implements Parcelable {

    @SerializedName("status")
    public final String status;
    @SerializedName("message")
    public final String message;

    /**
     * The no-argument constructor gives both fields empty strings, so an instance built without
     * data still holds non-null values.
     */
    public ChangePasswordResponseModel() {
        d_2.k("", "status");
        d_2.k("", "message");
        this.status = "";
        this.message = "";
    }

    public ChangePasswordResponseModel(final String status, final String message) {
        d_2.k(status, "status");
        d_2.k(message, "message");
        this.status = status;
        this.message = message;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(final Object obj) {
        if (this != obj) {
            if (obj instanceof ChangePasswordResponseModel) {
                final ChangePasswordResponseModel locationModel = (ChangePasswordResponseModel) obj;
                // Two instances are equal when both fields match under d_2.b; the identity check
                // above already returned true for the same object without comparing fields.
                if (d_2.b(this.status, locationModel.status) && d_2.b(this.message,
                        locationModel.message)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        final StringBuilder builder = new StringBuilder("ChangePasswordResponseModel(status=");
        builder.append(this.status);
        builder.append(", ");
        builder.append("message=");
        return ToStringHelper.appendAndBuild(builder, this.message, ")");
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int flags) {
        d_2.k(parcel, "parcel");
        parcel.writeString(this.status);
        parcel.writeString(this.message);
    }

    @Override
    public final int hashCode() {
        String value = this.status;
        int hashCode = value != null ? value.hashCode() : 0;
        value = this.message;
        int n;
        if (value != null) {
            n = value.hashCode();
        } else {
            n = 0;
        }
        // Combines the hashes as status * 31 + message, with a null field counting as 0; for
        // status "a" (97) and message "b" (98) this gives 97 * 31 + 98 = 3105. Any field added to
        // equals must be added here too.
        return n + hashCode * 31;
    }

    public static final class ParcelCreator implements Creator {
        @Override
        public final Object createFromParcel(final Parcel parcel) {
            d_2.k(parcel, "in");
            // Java evaluates the arguments left to right, so status is read before message,
            // matching the write order; swapping either side would swap the two fields on arrival.
            return new ChangePasswordResponseModel(parcel.readString(), parcel.readString());
        }

        @Override
        public final Object[] newArray(final int size) {
            return new ChangePasswordResponseModel[size];
        }
    }

    /**
     * CREATOR is the static field Android looks up by name to rebuild instances from a Parcel.
     */
    public static final Creator CREATOR = new ParcelCreator();
}
