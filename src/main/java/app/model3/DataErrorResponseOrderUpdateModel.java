/*
 * Wraps a single status string from a JSON response and makes it Parcelable, with equals and
 * hashCode based on that one field.
 */
package app.model3;

import com.google.gson.annotations.SerializedName;
import android.os.Parcel;
import android.os.Parcelable;
import app.model3.ToStringHelper;
import util.Intrinsics;

public final class DataErrorResponseOrderUpdateModel implements Parcelable {
    @SerializedName("status")
    public final String status;
    public static final Parcelable.Creator CREATOR = new DataErrorResponseOrderUpdateModel.ParcelCreator();

    /**
     * This is the only constructor, so with no no-argument default every instance starts from a
     * status passed in explicitly.
     */
    public DataErrorResponseOrderUpdateModel(String status) {
        Intrinsics.k(status, "status");
        this.status = status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.k(parcel, "parcel");
        // The parcel holds just this one string, and createFromParcel reads it back with a single
        // readString.
        parcel.writeString(this.status);
    }

    @Override
    public String toString() {
        return ToStringHelper.build(new StringBuilder("DataErrorResponseOrderUpdateModel(status="), this.status, ")");
    }

    @Override
    public int hashCode() {
        String value = this.status;
        // A null status hashes to 0, and so does an empty one, because "".hashCode() is 0.
        int hash = value != null ? value.hashCode() : 0;
        return hash;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof DataErrorResponseOrderUpdateModel) {
                DataErrorResponseOrderUpdateModel that = (DataErrorResponseOrderUpdateModel)other;
                if (Intrinsics.areEqual(this.status, that.status)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public static final class ParcelCreator implements Creator {
        @Override
        public final Object createFromParcel(Parcel in) {
            Intrinsics.k(in, "in");
            // Reads the one string written by writeToParcel and passes it straight to the
            // constructor.
            return new DataErrorResponseOrderUpdateModel(in.readString());
        }

        @Override
        public final Object[] newArray(int size) {
            return new DataErrorResponseOrderUpdateModel[size];
        }
    }
}
