/*
 * Parcelable id, name and slug record read from JSON by Gson through the SerializedName keys, with
 * value-based equality over all three fields. A parcel holds the three strings in declaration
 * order. The nested creator reads them back in the same order and passes them to the constructor,
 * which rejects nulls, so data written by writeToParcel always rebuilds an equal object.
 */
package app.model3;

import com.google.gson.annotations.SerializedName;
import android.os.Parcel;
import android.os.Parcelable;
import app.delivery.ui.PairValidator;
import kotlin.jvm.internal.Intrinsics;
import app.model3.ToStringHelper;

public final class CategoryWishlistSave implements Parcelable {
    /**
     * Android finds the creator through a public static field with exactly this name.
     */
    public static final Creator CREATOR = new CategoryWishlistSaveCreator();
    @SerializedName("id")
    public final String id;
    @SerializedName("name")
    public final String name;
    @SerializedName("slug")
    public final String slug;

    public static final class CategoryWishlistSaveCreator implements Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "in");
            // The arguments are read left to right, matching the id, name, slug order of
            // writeToParcel. If any read returns null, the constructor's check throws instead of
            // building a partial object.
            return new CategoryWishlistSave(parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public final Object[] newArray(int i) {
            return new CategoryWishlistSave[i];
        }
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public CategoryWishlistSave() {
        // Delegates to the checked constructor with three empty strings, which pass its null
        // checks.
        this("", "", "");
    }

    public CategoryWishlistSave(String id, String name, String slug) {
        // null-checks each value against the parameter name that follows it
        PairValidator.checkPairs(id, "id", name, "name", slug, "slug");
        this.id = id;
        this.name = name;
        this.slug = slug;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof CategoryWishlistSave) {
                CategoryWishlistSave categoryWishlistSave = (CategoryWishlistSave) obj;
                // The fields are compared null-safely in the same order the hash uses them,
                // keeping equal objects equal in hashCode too.
                if (Intrinsics.areEqual(this.id, categoryWishlistSave.id) && Intrinsics.areEqual(this.name, categoryWishlistSave.name) && Intrinsics.areEqual(this.slug, categoryWishlistSave.slug)) {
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
        // For example, if id, name and slug hash to 1, 2 and 3, the result is (1*31 + 2)*31 + 3 =
        // 1026. Int overflow simply wraps.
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
        StringBuilder sb = new StringBuilder("CategoryWishlistSave(id=");
        sb.append(this.id);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", slug=");
        return ToStringHelper.build(sb, this.slug, ")");
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // This order must mirror the reads in the creator, because a parcel holds no field names.
        parcel.writeString(this.id);
        parcel.writeString(this.name);
        parcel.writeString(this.slug);
    }
}
