/*
 * Wraps a single code string, read by Gson from the code key, as a Parcelable. The no-argument
 * constructor gives an empty code, and the parcel carries only that one string.
 */
package app.model3;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import u.d_2;

public final class LoyaltyEvent implements Parcelable {
    public static final Creator CREATOR = new CouponCodeCreator();

    @SerializedName("code")
    public final String code;

    public LoyaltyEvent() {
        this("");
    }

    public LoyaltyEvent( String code) {
        d_2.k(code, "code");
        this.code = code;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel( Parcel parcel, int i) {
        d_2.k(parcel, "parcel");
        // The creator reads this one string back with readString and passes it to the one-argument
        // constructor, so both sides must stay a single string.
        parcel.writeString(code);
    }

    public static final class CouponCodeCreator implements Creator {
        @Override
        public final Object createFromParcel( Parcel parcel) {
            d_2.k(parcel, "in");
            return new LoyaltyEvent(parcel.readString());
        }

        @Override
        public final Object[] newArray(int i) {
            return new LoyaltyEvent[i];
        }
    }
}
