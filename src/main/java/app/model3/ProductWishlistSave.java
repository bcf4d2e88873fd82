/*
 * Parcelable product entry for a saved wishlist, mapped from JSON by Gson: a list of
 * CategoryWishlistSave plus nine strings for the id, name, prices, image, sku, slug and stock
 * data. The masked constructor swaps chosen arguments for defaults. The ten-argument constructor
 * passes each value to d_2.k with its name and stores it. writeToParcel and
 * ProductWishlistSaveCreator move the data through a Parcel as a count-prefixed category list
 * followed by the nine strings. equals, hashCode and toString cover all ten fields in declaration
 * order.
 */
package app.model3;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import u.d_2;

import java.util.ArrayList;
import java.util.List;

public final class ProductWishlistSave implements Parcelable {
    /**
     * Android uses this static creator to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator CREATOR = new ProductWishlistSaveCreator();
    @SerializedName("categories")
    public final List<CategoryWishlistSave> categories;
    @SerializedName("features_image")
    public final String featuresImage;
    @SerializedName("id")
    public final String productId;
    @SerializedName("name")
    public final String productName;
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

    public ProductWishlistSave() {
        // 1023 is binary 1111111111, which sets the bits 1 through 512. So categories gets a new
        // empty ArrayList and all nine strings become "".
        this((List) null, (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, 1023);
    }

    // A set bit in i gives the default value for that parameter; a clear bit keeps the supplied value.
    public ProductWishlistSave(List list, String str, String str2, String str3, String str4, String str5, String str6, String str7, String str8, String str9, int i) {
        // Bit 1 is categories. It defaults to a fresh ArrayList on each call, so defaulted
        // instances never share a list. Bits 2 to 512 cover featuresImage through stockStatus, and
        // each defaults to "". For example, i = 6 (2 + 4) blanks featuresImage and id and keeps
        // every other argument as supplied.
        this((i & 1) != 0 ? new ArrayList() : list, (i & 2) != 0 ? "" : str, (i & 4) != 0 ? "" : str2, (i & 8) != 0 ? "" : str3, (i & 16) != 0 ? "" : str4, (i & 32) != 0 ? "" : str5, (i & 64) != 0 ? "" : str6, (i & 128) != 0 ? "" : str7, (i & 256) != 0 ? "" : str8, (i & 512) != 0 ? "" : str9);
    }

    /**
     * The list reference itself is stored, not a copy. Changes made later through the caller's
     * list therefore show up in categories.
     */
    public ProductWishlistSave(List<CategoryWishlistSave> list, String str, String str2, String str3, String str4, String str5, String str6, String str7, String str8, String str9) {
        d_2.k(list, "categories");
        d_2.k(str, "featuresImage");
        d_2.k(str2, "id");
        d_2.k(str3, "name");
        d_2.k(str4, "price");
        d_2.k(str5, "salePrice");
        d_2.k(str6, "sku");
        d_2.k(str7, "slug");
        d_2.k(str8, "stockQuantity");
        d_2.k(str9, "stockStatus");
        this.categories = list;
        this.featuresImage = str;
        this.productId = str2;
        this.productName = str3;
        this.price = str4;
        this.salePrice = str5;
        this.sku = str6;
        this.slug = str7;
        this.stockQuantity = str8;
        this.stockStatus = str9;
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ProductWishlistSave) {
                ProductWishlistSave productWishlistSave = (ProductWishlistSave) obj;
                // The categories list is compared as a whole with d_2.b, then the nine strings
                // follow in declaration order.
                if (d_2.b((Object) this.categories, (Object) productWishlistSave.categories) && d_2.b((Object) this.featuresImage, (Object) productWishlistSave.featuresImage) && d_2.b((Object) this.productId, (Object) productWishlistSave.productId) && d_2.b((Object) this.productName, (Object) productWishlistSave.productName) && d_2.b((Object) this.price, (Object) productWishlistSave.price) && d_2.b((Object) this.salePrice, (Object) productWishlistSave.salePrice) && d_2.b((Object) this.sku, (Object) productWishlistSave.sku) && d_2.b((Object) this.slug, (Object) productWishlistSave.slug) && d_2.b((Object) this.stockQuantity, (Object) productWishlistSave.stockQuantity) && d_2.b((Object) this.stockStatus, (Object) productWishlistSave.stockStatus)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        List<CategoryWishlistSave> list = this.categories;
        int i = 0;
        // Rolling base-31 hash that starts from the list hash. An empty list hashes to 1 under the
        // List contract, and empty strings add 0. So the default instance gives 31 raised to the
        // ninth power, wrapped to int.
        int hashCode = (list != null ? list.hashCode() : 0) * 31;
        String str = this.featuresImage;
        int hashCode2 = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        String str2 = this.productId;
        int hashCode3 = (hashCode2 + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.productName;
        int hashCode4 = (hashCode3 + (str3 != null ? str3.hashCode() : 0)) * 31;
        String str4 = this.price;
        int hashCode5 = (hashCode4 + (str4 != null ? str4.hashCode() : 0)) * 31;
        String str5 = this.salePrice;
        int hashCode6 = (hashCode5 + (str5 != null ? str5.hashCode() : 0)) * 31;
        String str6 = this.sku;
        int hashCode7 = (hashCode6 + (str6 != null ? str6.hashCode() : 0)) * 31;
        String str7 = this.slug;
        int hashCode8 = (hashCode7 + (str7 != null ? str7.hashCode() : 0)) * 31;
        String str8 = this.stockQuantity;
        int hashCode9 = (hashCode8 + (str8 != null ? str8.hashCode() : 0)) * 31;
        String str9 = this.stockStatus;
        if (str9 != null) {
            i = str9.hashCode();
        }
        return hashCode9 + i;
    }

    public String toString() {
        return "ProductWishlistSave(categories=" + this.categories + ", featuresImage=" + this.featuresImage + ", id=" + this.productId + ", name=" + this.productName + ", price=" + this.price + ", salePrice=" + this.salePrice + ", sku=" + this.sku + ", slug=" + this.slug + ", stockQuantity=" + this.stockQuantity + ", stockStatus=" + this.stockStatus + ")";
    }

    public void writeToParcel(Parcel parcel, int i) {
        d_2.k(parcel, "parcel");
        List<CategoryWishlistSave> list = this.categories;
        // The size is written first so the reader knows how many category records follow. Each
        // category then writes itself, with flags 0, into the same Parcel.
        parcel.writeInt(list.size());
        for (CategoryWishlistSave writeToParcel : list) {
            writeToParcel.writeToParcel(parcel, 0);
        }
        // The nine strings follow the categories in the order the creator reads them. Changing the
        // order on only one side shifts every later field.
        parcel.writeString(this.featuresImage);
        parcel.writeString(this.productId);
        parcel.writeString(this.productName);
        parcel.writeString(this.price);
        parcel.writeString(this.salePrice);
        parcel.writeString(this.sku);
        parcel.writeString(this.slug);
        parcel.writeString(this.stockQuantity);
        parcel.writeString(this.stockStatus);
    }

    public static final class ProductWishlistSaveCreator implements Parcelable.Creator {
        public Object createFromParcel(Parcel parcel) {
            d_2.k(parcel, "in");
            // Reads the count that writeToParcel wrote first and sizes the list to match. With a
            // count of 0 the loop is skipped and categories stays empty.
            int readInt = parcel.readInt();
            ArrayList arrayList = new ArrayList(readInt);
            while (readInt != 0) {
                // Each category is rebuilt by CategoryWishlistSave.CREATOR from the current Parcel
                // position. That is why the categories must be read before the strings.
                arrayList.add((CategoryWishlistSave) CategoryWishlistSave.CREATOR.createFromParcel(parcel));
                readInt--;
            }
            // Calls the ten-argument constructor, so no defaults apply and each string is stored
            // exactly as readString returns it.
            return new ProductWishlistSave(arrayList, parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
        }

        public Object[] newArray(int i) {
            return new ProductWishlistSave[i];
        }
    }
}
