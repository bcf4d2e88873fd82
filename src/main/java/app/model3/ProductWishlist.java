/*
 * Holds a list of CategoryWishlist values plus eleven strings, which Gson maps from the listed
 * keys and Android can carry in a Parcel. The twelve-argument constructor passes every value
 * through d_2.k before storing it. The masked constructor picks an empty list or empty strings for
 * each set bit and forwards to it, and the no-argument form sets all twelve bits. writeToParcel
 * writes the category count and entries first and then the strings, and the creator reads them
 * back in the same order. Both sides and the constructor's parameter order must change together.
 */
package app.model3;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import app.checkout.model.ParcelListWriter;
import u.d_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ProductWishlist implements Parcelable {
    @SerializedName("categories")
    public final List<CategoryWishlist> categories;
    @SerializedName("features_image")
    public final String featuresImage;
    @SerializedName("id")
    public final String id;
    @SerializedName("name")
    public final String name;
    @SerializedName("price")
    public final String price;
    @SerializedName("sale_price")
    public final String salePrice;
    @SerializedName("sku")
    public final String sku;
    @SerializedName("slug")
    public final String slug;
    @SerializedName("stock_quantity")
    public final String stockQuantity;
    @SerializedName("stock_status")
    public final String stockStatus;
    /**
     * Unlike the other fields, this one and stockKeepingUnit are not final and can be reassigned
     * after construction. Because hashCode and equals read both, changing either while the object
     * sits in a hash-based collection leaves it filed under its old hash.
     */
    @SerializedName("personalization_type")
    public String personalizationType;
    @SerializedName("stock_keeping_unit")
    public String stockKeepingUnit;
    public static final Creator CREATOR = new ProductWishlistCreator();

    public ProductWishlist() {
        // 4095 is 1 + 2 + ... + 2048, which sets every one of the twelve bits. So categories
        // becomes a new empty ArrayList, each string becomes empty, and no instance shares its
        // list with another.
        this(null, null, null, null, null, null, null, null, null, null, null, null, 4095);
    }

    public ProductWishlist(List<CategoryWishlist> categories, String featuresImage, String id, String name, String price, String salePrice, String sku, String slug, String stockQuantity, String stockStatus, String personalizationType, String stockKeepingUnit) {
        super();
        // The caller's list is stored as given, not copied. Later changes made to it through
        // another reference show up in this object, its hash and its parcel output.
        d_2.k(categories, "categories");
        d_2.k(featuresImage, "featuresImage");
        d_2.k(id, "id");
        d_2.k(name, "name");
        d_2.k(price, "price");
        d_2.k(salePrice, "salePrice");
        d_2.k(sku, "sku");
        d_2.k(slug, "slug");
        d_2.k(stockQuantity, "stockQuantity");
        d_2.k(stockStatus, "stockStatus");
        d_2.k(personalizationType, "personalizationType");
        d_2.k(stockKeepingUnit, "stockKeepingUnit");
        this.categories = categories;
        this.featuresImage = featuresImage;
        this.id = id;
        this.name = name;
        this.price = price;
        this.salePrice = salePrice;
        this.sku = sku;
        this.slug = slug;
        this.stockQuantity = stockQuantity;
        this.stockStatus = stockStatus;
        this.personalizationType = personalizationType;
        this.stockKeepingUnit = stockKeepingUnit;
    }

    // A field whose bit is set in the mask gets an empty value, any other field the passed value
    public ProductWishlist(List categories, String featuresImage, String id, String name, String price, String salePrice, String sku, String slug, String stockQuantity, String stockStatus, String personalizationType, String stockKeepingUnit, int defaults) {
        // Each bit from 1 through 2048 maps to one parameter in declaration order. A passed
        // value is used only when its bit is clear.
        this((defaults & 1) != 0 ? new ArrayList() : categories,
                (defaults & 2) != 0 ? "" : featuresImage,
                (defaults & 4) != 0 ? "" : id,
                (defaults & 8) != 0 ? "" : name,
                (defaults & 16) != 0 ? "" : price,
                (defaults & 32) != 0 ? "" : salePrice,
                (defaults & 64) != 0 ? "" : sku,
                (defaults & 128) != 0 ? "" : slug,
                (defaults & 256) != 0 ? "" : stockQuantity,
                (defaults & 512) != 0 ? "" : stockStatus,
                (defaults & 1024) != 0 ? "" : personalizationType,
                (defaults & 2048) != 0 ? "" : stockKeepingUnit);
    }

    @Override
    public String toString() {
        return "ProductWishlist(categories=" + this.categories + ", featuresImage=" + this.featuresImage + ", id=" + this.id + ", name=" + this.name + ", price=" + this.price + ", salePrice=" + this.salePrice + ", sku=" + this.sku + ", slug=" + this.slug + ", stockQuantity=" + this.stockQuantity + ", stockStatus=" + this.stockStatus + ", personalizationType=" + this.personalizationType + ", stockKeepingUnit=" + this.stockKeepingUnit + ")";
    }

    @Override
    public int hashCode() {
        List<CategoryWishlist> firstField = this.categories;
        // This is the same 31-based chain as the other models, with shifted - result standing for
        // result * 31. The categories hash ends up weighted by 31^11, each later string gets a
        // falling power, and stockKeepingUnit is added last unweighted. Null counts as 0 and
        // overflow wraps. If only featuresImage and stockKeepingUnit hash to nonzero values, 1 and
        // 2, the value before wrapping is 31^10 + 2.
        int result = (firstField != null ? firstField.hashCode() : 0) * 31;
        String field = this.featuresImage;
        result = (field != null ? field.hashCode() : 0) + result;
        int shifted = result << 5;
        field = this.id;
        result = (field != null ? field.hashCode() : 0) + (shifted - result);
        shifted = result << 5;
        field = this.name;
        result = (field != null ? field.hashCode() : 0) + (shifted - result);
        shifted = result << 5;
        field = this.price;
        result = (field != null ? field.hashCode() : 0) + (shifted - result);
        shifted = result << 5;
        field = this.salePrice;
        result = (field != null ? field.hashCode() : 0) + (shifted - result);
        shifted = result << 5;
        field = this.sku;
        result = (field != null ? field.hashCode() : 0) + (shifted - result);
        shifted = result << 5;
        field = this.slug;
        result = (field != null ? field.hashCode() : 0) + (shifted - result);
        shifted = result << 5;
        field = this.stockQuantity;
        result = (field != null ? field.hashCode() : 0) + (shifted - result);
        shifted = result << 5;
        field = this.stockStatus;
        result = (field != null ? field.hashCode() : 0) + (shifted - result);
        shifted = result << 5;
        field = this.personalizationType;
        result = (field != null ? field.hashCode() : 0) + (shifted - result);
        shifted = result << 5;
        field = this.stockKeepingUnit;
        return (shifted - result) + (field != null ? field.hashCode() : 0);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ProductWishlist) {
                ProductWishlist that = (ProductWishlist)other;
                // The list pair goes to d_2.b like the strings, ahead of them. The eleven strings
                // follow in declaration order, and the first rejected pair ends the check with
                // false.
                if (d_2.b(this.categories, that.categories) && d_2.b(this.featuresImage, that.featuresImage) && d_2.b(this.id, that.id) && d_2.b(this.name, that.name) && d_2.b(this.price, that.price) && d_2.b(this.salePrice, that.salePrice) && d_2.b(this.sku, that.sku) && d_2.b(this.slug, that.slug) && d_2.b(this.stockQuantity, that.stockQuantity) && d_2.b(this.stockStatus, that.stockStatus) && d_2.b(this.personalizationType, that.personalizationType) && d_2.b(this.stockKeepingUnit, that.stockKeepingUnit)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        d_2.k(parcel, "parcel");
        // The creator reads an int count and then that many CategoryWishlist records through
        // CategoryWishlist.CREATOR. So whatever precedes the entries here must be that count, and
        // each entry must come from CategoryWishlist's own writeToParcel.
        Iterator iterator = ParcelListWriter.writeSizeAndIterate(this.categories, parcel);

        while(iterator.hasNext()) {
            CategoryWishlist category = (CategoryWishlist)iterator.next();
            // Each category is written with flags 0, whatever flags this call received.
            category.writeToParcel(parcel, 0);
        }

        // The strings follow the list in declaration order, which matches the readString sequence
        // in the creator.
        parcel.writeString(this.featuresImage);
        parcel.writeString(this.id);
        parcel.writeString(this.name);
        parcel.writeString(this.price);
        parcel.writeString(this.salePrice);
        parcel.writeString(this.sku);
        parcel.writeString(this.slug);
        parcel.writeString(this.stockQuantity);
        parcel.writeString(this.stockStatus);
        parcel.writeString(this.personalizationType);
        parcel.writeString(this.stockKeepingUnit);
    }

    public static final class ProductWishlistCreator implements Creator {
        @Override
        public final Object createFromParcel(Parcel in) {
            d_2.k(in, "in");
            // The count is read first because the list was written before any string. A count of 2
            // means two CategoryWishlist reads happen before featuresImage is read.
            int size = in.readInt();
            // Sizing the list by the count avoids regrowth while the entries are added.
            ArrayList<CategoryWishlist> categories = new ArrayList<>(size);

            for(int index = 0; index != size; ++index) {
                CategoryWishlist category = (CategoryWishlist)CategoryWishlist.CREATOR.createFromParcel(in);
                categories.add(category);
            }

            String featuresImage = in.readString();
            String id = in.readString();
            String name = in.readString();
            String price = in.readString();
            String salePrice = in.readString();
            String sku = in.readString();
            String slug = in.readString();
            String stockQuantity = in.readString();
            String stockStatus = in.readString();
            String personalizationType = in.readString();
            String stockKeepingUnit = in.readString();
            // The rebuilt object goes through the twelve-argument constructor, so every value read
            // back, including the new list, passes d_2.k again.
            return new ProductWishlist(categories, featuresImage, id, name, price, salePrice, sku, slug, stockQuantity, stockStatus, personalizationType, stockKeepingUnit);
        }

        @Override
        public final Object[] newArray(int size) {
            return new ProductWishlist[size];
        }
    }
}
