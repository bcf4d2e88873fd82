/*
 * Holds an expiry value, a token and a user id read from the JSON keys expire_in, token and
 * user_id. It moves them through a Parcel as three strings, written and read in the same order.
 */
package app.model3;

import com.google.gson.annotations.SerializedName;
import android.os.Parcel;
import android.os.Parcelable;
import app.delivery.ui.PairValidator;
import u.d_2;

public final class AuthToken implements Parcelable
{
    public static final Parcelable.Creator CREATOR = new Creator();
    @SerializedName("expire_in")
    public final String expireIn;
    @SerializedName("token")
    public final String token;
    @SerializedName("user_id")
    public final String userId;

    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i)
    {
        d_2.k(parcel, "parcel");
        parcel.writeString(expireIn);
        parcel.writeString(token);
        parcel.writeString(userId);
    }

    public static final class Creator implements Parcelable.Creator
    {
        public final Object createFromParcel(Parcel in)
        {
            d_2.k(in, "in");
            // The three readString calls run left to right, so they yield expireIn, token and
            // userId in the order writeToParcel wrote them.
            return new AuthToken(in.readString(), in.readString(), in.readString());
        }

        public final Object[] newArray(int i)
        {
            return new AuthToken[i];
        }
    }

    public AuthToken()
    {
        // Delegates with three empty strings, so the defaults pass through the same
        // PairValidator.checkPairs call as explicit values.
        this("", "", "");
    }

    public AuthToken(String expireIn, String token, String userId)
    {
        PairValidator.checkPairs(expireIn, "expireIn", token, "token", userId, "userId");

        this.expireIn = expireIn;
        this.token = token;
        this.userId = userId;
    }
}
