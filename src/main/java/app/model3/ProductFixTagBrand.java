/*
 * Carries a brand id and name as strings that are checked at construction. It can be passed
 * between Android components as a Parcelable and is compared by value.
 */
package app.model3;

import android.os.Parcel;
import android.os.Parcelable;
import app.model3.ToStringHelper;
import util.Intrinsics;

public final class ProductFixTagBrand implements Parcelable {
    /**
     * Android finds this CREATOR by name, and its createFromParcel reads id and then name, the
     * same order in which writeToParcel writes them.
     */
    public static final Creator CREATOR = new ProductFixTagBrandCreator();
    public final String id;
    public final String name;

    public static final class ProductFixTagBrandCreator implements Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "in");
            // Java evaluates arguments left to right, so the first readString fills id and the
            // second fills name.
            return new ProductFixTagBrand(parcel.readString(), parcel.readString());
        }

        @Override
        public final Object[] newArray(int size) {
            // Returns an array of nulls of the requested length, as Parcelable.Creator needs for
            // typed arrays.
            return new ProductFixTagBrand[size];
        }
    }

    public ProductFixTagBrand() {
        this("", "");
    }

    public ProductFixTagBrand(String id, String name) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        this.id = id;
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ProductFixTagBrand) {
                ProductFixTagBrand productFixTagBrand = (ProductFixTagBrand) obj;
                if (Intrinsics.areEqual(this.id, productFixTagBrand.id) && Intrinsics.areEqual(this.name, productFixTagBrand.name)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String id = this.id;
        int lastHash = 0;
        // Example: id "a" (hash 97) and name "b" (hash 98) give 97*31 + 98 = 3105.
        int afterId = (id != null ? id.hashCode() : 0) * 31;
        String name = this.name;
        if (name != null) {
            lastHash = name.hashCode();
        }
        return afterId + lastHash;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("ProductFixTagBrand(id=");
        sb.append(this.id);
        sb.append(", name=");
        return ToStringHelper.appendAndSuffix(sb, this.name, ")");
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // The write order must match the read order in the creator; swapping these two lines would
        // swap id and name on the receiving side.
        parcel.writeString(this.id);
        parcel.writeString(this.name);
    }

}
