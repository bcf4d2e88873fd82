/*
 * Pairs a statusCode string with a nested TokenResponse2 body, mapped by Gson from the keys
 * statusCode and body. It is parcelled by writing the string first and then letting the body write
 * itself after it, and the creator reads them back in that same order. It overrides neither equals
 * nor hashCode, so two instances are equal only when they are the same object.
 */
package app.model3;

import com.google.gson.annotations.SerializedName;
import android.os.Parcel;
import android.os.Parcelable;
import u.d_2;

public final class StatusCodeResponseModel implements Parcelable {
    public static final Parcelable.Creator CREATOR = new StatusCodeResponseModelCreator();
    @SerializedName("body")
    public final TokenResponse2 body;
    @SerializedName("statusCode")
    public final String statusCode;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Gson calls this constructor before filling fields, so an omitted body key leaves a fresh
     * TokenResponse2 rather than null.
     */
    public StatusCodeResponseModel() {
        TokenResponse2 tokenResponse = new TokenResponse2(null, null, null, 7);
        d_2.k("", "statusCode");
        d_2.k(tokenResponse, "body");
        this.statusCode = "";
        this.body = tokenResponse;
    }

    public StatusCodeResponseModel(String statusCode, TokenResponse2 body) {
        d_2.k(statusCode, "statusCode");
        d_2.k(body, "body");
        this.statusCode = statusCode;
        this.body = body;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        d_2.k(parcel, "parcel");
        parcel.writeString(this.statusCode);
        // body's own writeToParcel is called, so body must be non-null here, and its bytes follow
        // the statusCode string.
        this.body.writeToParcel(parcel, 0);
    }

    public static final class StatusCodeResponseModelCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel in) {
            d_2.k(in, "in");
            // The string is read before the body, which is the same order writeToParcel writes
            // them.
            return new StatusCodeResponseModel(in.readString(), (TokenResponse2) TokenResponse2.CREATOR.createFromParcel(in));
        }

        @Override
        public final Object[] newArray(int i) {
            return new StatusCodeResponseModel[i];
        }
    }
}
