/*
 * Wraps one id string that Gson reads from the id key. It compares by value, and its Parcelable
 * support writes and reads only that one string.
 */
package app.model3;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import app.model3.ToStringHelper;
import util.Intrinsics;

public final class ConvertCartToOrderResponse implements Parcelable {
    /**
     * Android looks up this public static field by the name CREATOR to rebuild instances from a
     * Parcel.
     */
    public static final Creator CREATOR = new ConvertCartToOrderResponseCreator();
    @SerializedName("id")
    public final String id;

    public static final class ConvertCartToOrderResponseCreator implements Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "in");
            // This reads exactly the one string that writeToParcel wrote, so the two methods must
            // stay in step if fields are added.
            return new ConvertCartToOrderResponse(parcel.readString());
        }

        @Override
        public final Object[] newArray(int size) {
            return new ConvertCartToOrderResponse[size];
        }
    }

    /**
     * The id defaults to "", which Gson may later overwrite from the JSON.
     */
    public ConvertCartToOrderResponse() {
        this("");
    }

    public ConvertCartToOrderResponse(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        this.id = id;
    }

    /**
     * Returning 0 declares that the parcel holds no special objects such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ConvertCartToOrderResponse) {
                if (Intrinsics.areEqual(this.id, ((ConvertCartToOrderResponse) obj).id)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String id = this.id;
        return id != null ? id.hashCode() : 0;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("ConvertCartToOrderResponseModel(id=");
        return ToStringHelper.appendAndSuffix(sb, this.id, ")");
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(this.id);
    }
}
