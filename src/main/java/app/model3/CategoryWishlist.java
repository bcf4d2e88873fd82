/*
 * Immutable id, name and slug record that Gson fills from the JSON keys id, name and slug, and
 * that can travel between Android components as a Parcelable. writeToParcel writes the three
 * strings in a fixed order, and the nested creator reads them back in that order through the
 * checked constructor, so a parcel round trip gives an object equal to the source. equals,
 * hashCode and toString all cover the same three fields.
 */
package app.model3;

import com.google.gson.annotations.SerializedName;
import android.os.Parcel;
import android.os.Parcelable;
import app.delivery.ui.PairValidator;
import kotlin.jvm.internal.Intrinsics;
import app.model3.ToStringHelper;

public final class CategoryWishlist implements Parcelable {
    /**
     * Android's Parcelable machinery looks up this static field by the name CREATOR to rebuild
     * instances from a parcel.
     */
    public static final Creator CREATOR = new CategoryWishlistCreator();
    @SerializedName("id")
    public final String id;
    @SerializedName("name")
    public final String name;
    @SerializedName("slug")
    public final String slug;

    public static final class CategoryWishlistCreator implements Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "in");
            // Java evaluates arguments left to right, so the three reads consume id, name and slug
            // in the order writeToParcel wrote them. A null string read back is rejected by the
            // constructor's check.
            return new CategoryWishlist(parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public final Object[] newArray(int i) {
            return new CategoryWishlist[i];
        }
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public CategoryWishlist() {
        // Empty strings pass the constructor's null checks, so the no-argument form yields a valid
        // all-empty record.
        this("", "", "");
    }

    public CategoryWishlist(String id, String name, String slug) {
        // null-checks each value against the parameter name that follows it
        PairValidator.checkPairs(id, "id", name, "name", slug, "slug");
        this.id = id;
        this.name = name;
        this.slug = slug;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof CategoryWishlist) {
                CategoryWishlist categoryWishlist = (CategoryWishlist) obj;
                // Intrinsics.areEqual compares null-safely, so two null fields count as equal and
                // a null never causes a NullPointerException here.
                if (Intrinsics.areEqual(this.id, categoryWishlist.id) && Intrinsics.areEqual(this.name, categoryWishlist.name) && Intrinsics.areEqual(this.slug, categoryWishlist.slug)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String id = this.id;
        int i = 0;
        // Uses the usual 31-multiplier chain. With field hashes a, b and c for id, name and slug,
        // the result is (a*31 + b)*31 + c = 961a + 31b + c, wrapping on int overflow. A null field
        // adds 0.
        int hashCode = (id != null ? id.hashCode() : 0) * 31;
        String name = this.name;
        int hashCode2 = (hashCode + (name != null ? name.hashCode() : 0)) * 31;
        String slug = this.slug;
        if (slug != null) {
            i = slug.hashCode();
        }
        return hashCode2 + i;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("CategoryWishlist(id=");
        sb.append(this.id);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", slug=");
        return ToStringHelper.build(sb, this.slug, ")");
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // The write order id, name, slug is the read order in createFromParcel. Reordering either
        // side alone swaps fields on the way back.
        parcel.writeString(this.id);
        parcel.writeString(this.name);
        parcel.writeString(this.slug);
    }
}
