/*
 * Wraps a single href string so Gson can read it from JSON and Android can pass it between
 * components as a Parcelable. The parcel form is that one string, written by writeToParcel and
 * read back by the nested creator. equals and hashCode depend on href alone.
 */
package app.model3;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import u.d_2;

public final class CollectionProductLink implements Parcelable {
    /**
     * Android looks up this static CREATOR field by name when it rebuilds an instance from a
     * parcel.
     */
    public static final Parcelable.Creator CREATOR = new CollectionProductLinkCreator();
    @SerializedName("href")
    public final String href;

    public static final class CollectionProductLinkCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel in) {
            d_2.k(in, "in");
            // Reads the one string that writeToParcel wrote. Whatever readString returns, null
            // included, goes to the constructor unchanged.
            return new CollectionProductLink(in.readString());
        }

        @Override
        public final Object[] newArray(int size) {
            return new CollectionProductLink[size];
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Gson uses this constructor, so href stays "" when the JSON has no "href" key.
     */
    public CollectionProductLink() {
        d_2.k("", "href");
        this.href = "";
    }

    public CollectionProductLink(String href) {
        d_2.k(href, "href");
        this.href = href;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("CollectionProduct(");
        stringBuilder.append("href=");
        stringBuilder.append(this.href);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        String str = this.href;
        // The result is the href string's own hash, or 0 when href is null.
        return str != null ? str.hashCode() : 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof CollectionProductLink) {
                if (d_2.b(this.href, ((CollectionProductLink) other).href)) {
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
        parcel.writeString(this.href);
    }
}
