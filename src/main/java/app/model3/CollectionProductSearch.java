/*
 * Wraps a single href string, read from the JSON key href, so it can travel in a Parcel. Equality,
 * hash, toString and the parcel layout all depend on that one string.
 */
package app.model3;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import util.Intrinsics;

public final class CollectionProductSearch implements Parcelable {
    /**
     * Android finds this public static field by the name CREATOR when unmarshalling, so it must
     * keep that name and modifier set.
     */
    public static final Creator CREATOR = new CollectionProductSearchCreator();
    @SerializedName("href")
    public final String href;

    public static final class CollectionProductSearchCreator implements Creator {

        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "in");
            // Reads back the one string that writeToParcel writes and passes it through the
            // constructor's check under the label href.
            return new CollectionProductSearch(parcel.readString());
        }

        @Override
        public final Object[] newArray(int size) {
            return new CollectionProductSearch[size];
        }
    }

    public CollectionProductSearch(String href) {
        Intrinsics.checkNotNullParameter(href, "href");
        this.href = href;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof CollectionProductSearch) {
                CollectionProductSearch collectionProductSearch = (CollectionProductSearch) obj;
                if (Intrinsics.areEqual(this.href, collectionProductSearch.href)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String href = this.href;
        // Equals the hash of href itself, or 0 when href is null.
        return href != null ? href.hashCode() : 0;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("CollectionProductSearch(href=");
        sb.append(this.href);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // Only href is written, matching the single readString in createFromParcel; flags is not
        // used.
        parcel.writeString(this.href);
    }
}
