/*
 * Wraps a single status string from JSON so it can be held as a value object and sent through an
 * Android Parcel. The parcel form is just that string, and equals and hashCode depend on it alone.
 */
package app.model3;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import u.d_2;

public final class UpdateOrderProductListResponse implements Parcelable {
    public static final Parcelable.Creator CREATOR = new UpdateOrderProductListResponseCreator();
    @SerializedName("status")
    public final String status;

    public static final class UpdateOrderProductListResponseCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel in) {
            d_2.k(in, "in");
            // Reads back the one string that writeToParcel wrote. A null from the parcel goes to
            // the constructor as is.
            return new UpdateOrderProductListResponse(in.readString());
        }

        @Override
        public final Object[] newArray(int size) {
            return new UpdateOrderProductListResponse[size];
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Used when Gson builds an instance, so status stays "" if the JSON has no "status" key.
     */
    public UpdateOrderProductListResponse() {
        d_2.k("", "status");
        this.status = "";
    }

    public UpdateOrderProductListResponse(String status) {
        d_2.k(status, "status");
        this.status = status;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("UpdateOrderProductListResponseModel(");
        stringBuilder.append("status=");
        stringBuilder.append(this.status);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        String str = this.status;
        // Equals the status string's own hash, or 0 when status is null. For example, "a" gives
        // 97.
        return str != null ? str.hashCode() : 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof UpdateOrderProductListResponse) {
                // Apart from identity, the only test is d_2.b on the two status values.
                if (d_2.b(this.status, ((UpdateOrderProductListResponse) other).status)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        d_2.k(parcel, "parcel");
        parcel.writeString(this.status);
    }
}
