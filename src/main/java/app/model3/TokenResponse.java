/*
 * Carries a status, a message and a token from a token reply, readable from JSON and passable
 * through a Parcel in status, message, token order. It defines no equals or hashCode, so two
 * instances compare by identity.
 */
package app.model3;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import util.Intrinsics;
import app.delivery.ui.PairValidator;

public final class TokenResponse implements Parcelable {
    @SerializedName("message")
    public final String message;
    /**
     * The only non-final field, so status can be reassigned after construction.
     */
    @SerializedName("status")
    public String status;
    @SerializedName("token")
    public final String token;
    public static final Creator CREATOR = new TokenResponseCreator();
    public static final class TokenResponseCreator implements Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "in");
            return new TokenResponse(parcel.readString(), parcel.readString(), parcel.readString());
        }
        @Override
        public final Object[] newArray(int size) {
            return new TokenResponse[size];
        }
    }
    /**
     * All three fields default to empty strings, which Gson keeps for keys missing from the JSON.
     */
    public TokenResponse() {
        this("", "", "");
    }
    public TokenResponse(String status, String message, String token) {
        // Each value goes to PairValidator.checkPairs beside its label before any field is set.
        PairValidator.checkPairs(status, "status", message, "message", token, "token");
        this.status = status;
        this.message = message;
        this.token = token;
    }
    @Override
    public int describeContents() {
        return 0;
    }
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // This order matches the constructor's parameters, which createFromParcel fills by reading
        // three strings in turn.
        parcel.writeString(this.status);
        parcel.writeString(this.message);
        parcel.writeString(this.token);
    }
}
