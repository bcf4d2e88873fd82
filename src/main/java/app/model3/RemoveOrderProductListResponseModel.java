/*
 * Carries a single status string from a JSON response as a Parcelable value, with equals and
 * hashCode based on that field. A no-argument constructor defaults it to the empty string.
 */
package app.model3;

import com.google.gson.annotations.SerializedName;
import android.os.Parcel;
import android.os.Parcelable;
import app.model3.ToStringHelper;
import util.Intrinsics;

public final class RemoveOrderProductListResponseModel implements Parcelable {
    @SerializedName("status")
    public final String status;
    public static final Parcelable.Creator CREATOR = new RemoveOrderProductListResponseModel.ParcelCreator();

    /**
     * Lets Gson or callers create an instance with status "", which hashes to 0 just as a null
     * status would.
     */
    public RemoveOrderProductListResponseModel() {
        Intrinsics.k("", "status");
        this.status = "";
    }

    public RemoveOrderProductListResponseModel(String status) {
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
        // This one string is the whole parcel layout. createFromParcel reads exactly one string
        // back, so the two must change together.
        parcel.writeString(this.status);
    }

    @Override
    public String toString() {
        return ToStringHelper.build(new StringBuilder("RemoveOrderProductListResponseModel(status="), this.status, ")");
    }

    @Override
    public int hashCode() {
        String value = this.status;
        return value != null ? value.hashCode() : 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof RemoveOrderProductListResponseModel) {
                RemoveOrderProductListResponseModel that = (RemoveOrderProductListResponseModel)other;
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
            // The string read back goes straight into the one-argument constructor, not the
            // defaulting one.
            return new RemoveOrderProductListResponseModel(in.readString());
        }

        @Override
        public final Object[] newArray(int size) {
            return new RemoveOrderProductListResponseModel[size];
        }
    }
}
