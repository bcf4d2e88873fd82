/*
 * Carries a token, message and status string that Gson decodes and that Android components can
 * pass to each other as a Parcelable. writeToParcel writes token, message and status in that
 * order. Creator reads three strings back in the same order into the three-argument constructor,
 * whose parameters follow that order, so the write order and the constructor order must change
 * together.
 */
package app.model3;

import com.google.gson.annotations.SerializedName;
import android.os.Parcel;
import android.os.Parcelable;
import app.delivery.ui.PairValidator;

public final class TokenResponse2 implements Parcelable {
    /**
     * Android finds the Creator through this static field named CREATOR when it unparcels the
     * object.
     */
    public static final Parcelable.Creator CREATOR = new Creator();

    @SerializedName("message")
    public final String message;

    @SerializedName("status")
    public final String status;

    @SerializedName("token")
    public final String token;

    public TokenResponse2() {
        this(null, null, null, 7);
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        u.d_2.k(parcel, "parcel");
        // This order differs from the field declarations; what matters is that it matches
        // createFromParcel.
        parcel.writeString(this.token);
        parcel.writeString(this.message);
        parcel.writeString(this.status);
    }

    public TokenResponse2(String token, String message, String status) {
        PairValidator.checkPairs(token, "token", message, "message", status, "status");
        this.token = token;
        this.message = message;
        this.status = status;
    }

    // Each set bit in i replaces the matching argument with an empty string.
    public TokenResponse2(String str, String str2, String str3, int i) {
        // Example: i = 5 (1|4) sets token and status to empty strings and keeps the given message.
        this((i & 1) != 0 ? "" : str, (i & 2) != 0 ? "" : str2, (i & 4) != 0 ? "" : str3);
    }

    public static final class Creator implements Parcelable.Creator {
        @Override // android.os.Parcelable.Creator
        public final Object createFromParcel(Parcel inParcel) {
            u.d_2.k(inParcel, "in");
            // Java evaluates arguments left to right, so the three readString calls return token,
            // message and status in the order they were written.
            return new TokenResponse2(inParcel.readString(), inParcel.readString(), inParcel.readString());
        }

        @Override // android.os.Parcelable.Creator
        public final Object[] newArray(int i) {
            // Returns an array of the requested length with every slot null.
            return new TokenResponse2[i];
        }
    }
}
