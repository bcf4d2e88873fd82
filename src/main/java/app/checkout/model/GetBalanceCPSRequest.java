/*
 * Wraps a single user id as a request body under the JSON key user_id and as a one-string
 * Parcelable. The value goes through d_2.k on construction, the parcel holds only that string, and
 * equals, hashCode and toString all derive from it.
 */
package app.checkout.model;

import com.google.gson.annotations.SerializedName;
import android.os.Parcel;
import android.os.Parcelable;
import app.model3.ToStringHelper;
import u.d_2;

public final class GetBalanceCPSRequest implements Parcelable {

    @SerializedName("user_id")
    public final String userId;

    public GetBalanceCPSRequest() {
        // Routes the default through the one-argument constructor, so it gets the same d_2.k call.
        this("");
    }

    public GetBalanceCPSRequest(String userId) {
        d_2.k(userId, "userId");
        this.userId = userId;
    }

    public static final Parcelable.Creator CREATOR = new GetBalanceCPSRequestCreator();

    public static final class GetBalanceCPSRequestCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel in) {
            d_2.k(in, "in");
            // Rebuilds through the constructor, so a value read from a parcel is handled exactly
            // like one built in code.
            return new GetBalanceCPSRequest(in.readString());
        }

        @Override
        public final Object[] newArray(int size) {
            return new GetBalanceCPSRequest[size];
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        d_2.k(parcel, "parcel");
        parcel.writeString(this.userId);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof GetBalanceCPSRequest) {
                GetBalanceCPSRequest model = (GetBalanceCPSRequest) other;
                return d_2.b(this.userId, model.userId);
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String id = this.userId;
        // Returns the id's own hash, or 0 for null, so equal ids always hash alike.
        return id != null ? id.hashCode() : 0;
    }

    @Override
    public String toString() {
        // Leaves the last value and the closing parenthesis to ToStringHelper.build.
        return ToStringHelper.build(new StringBuilder("GetBalanceCPSRequestModel(userId="), userId, ")");
    }
}
