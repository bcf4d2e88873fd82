/*
 * Wraps the single href string of a JSON object, read under the "href" key, and makes it
 * Parcelable so it can travel between Android components. equals, hashCode, toString and the
 * parcel all derive from href alone.
 */
package app.model3;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import app.model3.ToStringHelper;
import u.d_2;

public final class SelfOrder implements Parcelable {

    @SerializedName("href")
    public final String href;

    /**
     * Defaults href to an empty string when the object is built without arguments.
     */
    public SelfOrder() {
        d_2.k("", "href");
        href = "";
    }

    public SelfOrder(String href) {
        d_2.k(href, "href");
        this.href = href;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SelfOrder) {
                if (d_2.b(this.href, ((SelfOrder) obj).href)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String value = this.href;
        if (value != null) {
            // The hash is exactly href's own String hash, so two instances with equal href hash
            // alike; a null href gives 0.
            return value.hashCode();
        }
        return 0;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("SelfOrder(href=");
        return ToStringHelper.appendAndBuild(builder, this.href, ")");
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        d_2.k(parcel, "parcel");
        parcel.writeString(this.href);
    }

    public static final class ParcelCreator implements Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            d_2.k(parcel, "in");
            // Reads back the one string that writeToParcel wrote.
            return new SelfOrder(parcel.readString());
        }

        @Override
        public final Object[] newArray(int size) {
            return new SelfOrder[size];
        }
    }

    public static final Creator CREATOR = new ParcelCreator();
}
