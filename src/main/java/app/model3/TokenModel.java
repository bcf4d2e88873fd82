/*
 * Holds a token, its expiry and a user id as strings from JSON, with token the only field that can
 * be reassigned after construction. Every constructor ends in the three-argument one, which passes
 * each value with its name to PairValidator.checkPairs before storing it. The Parcelable path
 * writes and reads the fields in the order token, expireIn, userId.
 */
package app.model3;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import u.d_2;
import app.delivery.ui.PairValidator;

public final class TokenModel implements Parcelable {
    @SerializedName("expire_in")
    public final String expireIn;
    @SerializedName("token")
    public String token;
    @SerializedName("user_id")
    public final String userId;

    public TokenModel() {
        // Mask 7 sets bits 1, 2 and 4, so the four-argument constructor replaces all three null
        // arguments with empty strings and none of the nulls reaches the fields.
        this(null, null, null, 7);
    }

    public TokenModel(String token, String expireIn, String userId) {
        PairValidator.checkPairs(token, "token", expireIn, "expireIn", userId, "userId");
        this.token = token;
        this.expireIn = expireIn;
        this.userId = userId;
    }

    // Each set bit in defaultsMask replaces the matching argument with an empty string.
    public TokenModel(String token, String expireIn, String userId, int defaultsMask) {
        // For example, mask 2 keeps token and userId as given and turns expireIn into an empty
        // string, since only 2 & 2 is non-zero.
        this((defaultsMask & 1) != 0 ? "" : token, (defaultsMask & 2) != 0 ? "" : expireIn,
                (defaultsMask & 4) != 0 ? "" : userId);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        d_2.k(parcel, "parcel");
        parcel.writeString(this.token);
        parcel.writeString(this.expireIn);
        parcel.writeString(this.userId);
    }

    public static final class ParcelCreator implements Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            d_2.k(parcel, "in");
            // The reads follow the write order token, expireIn, userId, which is also the
            // three-argument constructor's parameter order.
            return new TokenModel(parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public final Object[] newArray(int size) {
            return new TokenModel[size];
        }
    }

    public static final Creator CREATOR = new ParcelCreator();
}
