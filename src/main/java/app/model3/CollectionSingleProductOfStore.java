/*
 * Wraps a single href string read from JSON and carries it between Android components as a
 * Parcelable. writeToParcel writes only href, and the nested creator rebuilds an instance by
 * reading that one string back into the one-argument constructor. Both sides must change together
 * if a field is added, and equals and hashCode depend on href alone.
 */
package app.model3;

import com.google.gson.annotations.SerializedName;
import android.os.Parcel;
import android.os.Parcelable;
import app.model3.ToStringHelper;
import u.d_2;

public final class CollectionSingleProductOfStore implements Parcelable {
    /**
     * Android looks up this public static field by the name CREATOR when unparcelling, so it must
     * keep that name and modifiers.
     */
    public static final Parcelable.Creator CREATOR = new CollectionSingleProductOfStoreCreator();
    @SerializedName("href")
    public final String href;

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only a string and no file descriptors.
        return 0;
    }

    public CollectionSingleProductOfStore() {
        d_2.k("", "href");
        this.href = "";
    }

    public CollectionSingleProductOfStore(String href) {
        d_2.k(href, "href");
        this.href = href;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof CollectionSingleProductOfStore) {
                if (d_2.b(this.href, ((CollectionSingleProductOfStore) obj).href)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String href = this.href;
        if (href != null) {
            // Delegates to the String hash, so for example href "ab" gives 97 * 31 + 98 = 3105.
            return href.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        return ToStringHelper.appendValueAndSuffix(new StringBuilder("CollectionSingleProductOfStore(href="), this.href, ")");
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        d_2.k(parcel, "parcel");
        parcel.writeString(this.href);
    }

    public static final class CollectionSingleProductOfStoreCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel in) {
            d_2.k(in, "in");
            // Reads exactly the one string that writeToParcel wrote, in the same position.
            return new CollectionSingleProductOfStore(in.readString());
        }

        @Override
        public final Object[] newArray(int i) {
            return new CollectionSingleProductOfStore[i];
        }
    }
}
