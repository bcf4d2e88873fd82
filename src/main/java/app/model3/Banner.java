/*
 * Holds one banner entry that Gson reads from JSON, with seven fields mapped to snake_case keys
 * through @SerializedName. The no-argument constructor is the only constructor, so Gson starts
 * from its defaults and replaces the fields present in the JSON. toString, hashCode and equals all
 * walk the same seven fields in the same fixed order.
 */
package app.model3;

import com.google.gson.annotations.SerializedName;
import u.d_2;

public final class Banner {
    @SerializedName("category_id")
    public final String categoryId;
    /**
     * Declared as Object, so Gson stores whatever JSON shape "image" has, and equality and hashing
     * for this field follow that value's own equals and hashCode.
     */
    @SerializedName("image")
    public final Object image;
    @SerializedName("link")
    public final String link;
    @SerializedName("name")
    public final String name;
    @SerializedName("page_id")
    public final String pageId;
    @SerializedName("product_id")
    public final String productId;
    @SerializedName("tag_id")
    public final String tagId;

    /**
     * Any key missing from the JSON keeps the default set here. The image default is a fresh
     * Object for each instance, and its hash comes from Object.hashCode, so that hash is tied to
     * this one instance.
     */
    public Banner() {
        Object obj = new Object();
        this.categoryId = "";
        this.image = obj;
        this.link = "";
        this.pageId = "";
        this.name = "";
        this.productId = "";
        this.tagId = "";
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("BannerMobile(");
        stringBuilder.append("categoryId=");
        stringBuilder.append(this.categoryId);
        stringBuilder.append(", ");
        stringBuilder.append("image=");
        stringBuilder.append(this.image);
        stringBuilder.append(", ");
        stringBuilder.append("link=");
        stringBuilder.append(this.link);
        stringBuilder.append(", ");
        stringBuilder.append("pageId=");
        stringBuilder.append(this.pageId);
        stringBuilder.append(", ");
        stringBuilder.append("name=");
        stringBuilder.append(this.name);
        stringBuilder.append(", ");
        stringBuilder.append("productId=");
        stringBuilder.append(this.productId);
        stringBuilder.append(", ");
        stringBuilder.append("tagId=");
        stringBuilder.append(this.tagId);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // Folds the field hashes in declaration order with a multiplier of 31, and a null field
        // counts as 0. Int overflow wraps silently. For example, if image were a fixed object with
        // hash h and every other field were null, the result would be h multiplied by 31 five
        // times.
        int hashCode;
        int i = 0;
        String str = this.categoryId;
        int hashCode2 = (str != null ? str.hashCode() : 0) * 31;
        Object obj = this.image;
        hashCode = (hashCode2 + (obj != null ? obj.hashCode() : 0)) * 31;
        str = this.link;
        hashCode = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        str = this.pageId;
        hashCode = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        str = this.name;
        hashCode = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        str = this.productId;
        hashCode = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        str = this.tagId;
        if (str != null) {
            i = str.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public boolean equals(Object other) {
        // A same-reference check returns true at once. Otherwise the other object must be a Banner
        // and every field pair must pass d_2.b, checked left to right and stopping at the first
        // failure.
        if (this != other) {
            if (other instanceof Banner) {
                Banner banner = (Banner) other;
                if (d_2.b(this.categoryId, banner.categoryId) && d_2.b(this.image, banner.image) && d_2.b(this.link, banner.link) && d_2.b(this.pageId, banner.pageId) && d_2.b(this.name, banner.name) && d_2.b(this.productId, banner.productId) && d_2.b(this.tagId, banner.tagId)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
}
