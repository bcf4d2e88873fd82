/*
 * Holds one footer menu entry read from JSON: a name, an icon image, a link and category, page,
 * product and tag IDs. Gson builds it through the no-arg constructor, which sets all seven fields
 * to empty strings, and then sets those the JSON supplies. equals, hashCode and toString each
 * cover all seven fields.
 */
package app.model3;

import com.google.gson.annotations.SerializedName;
import util.Intrinsics;

public final class MenuFooter2 {
    @SerializedName("category_id")
    public final String categoryId;
    @SerializedName("image_icon")
    public final String imageIcon;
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
     * Every default here is an empty string, unlike BannerPopupResponse, so a key the JSON omits
     * reads as "" rather than null.
     */
    public MenuFooter2() {
        this.categoryId = "";
        this.imageIcon = "";
        this.link = "";
        this.name = "";
        this.pageId = "";
        this.productId = "";
        this.tagId = "";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof MenuFooter2) {
                MenuFooter2 menuFooter = (MenuFooter2) obj;
                // All seven fields must match through Intrinsics.areEqual, and a null or foreign
                // obj returns false.
                if (Intrinsics.areEqual(this.categoryId, menuFooter.categoryId) && Intrinsics.areEqual(this.imageIcon, menuFooter.imageIcon) && Intrinsics.areEqual(this.link, menuFooter.link) && Intrinsics.areEqual(this.name, menuFooter.name) && Intrinsics.areEqual(this.pageId, menuFooter.pageId) && Intrinsics.areEqual(this.productId, menuFooter.productId) && Intrinsics.areEqual(this.tagId, menuFooter.tagId)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String categoryId = this.categoryId;
        int i = 0;
        // Seven field hashes folded with multiplier 31, null as 0, with int overflow wrapping.
        // Since "" hashes to 0, a default instance hashes to 0; if only name is set, name is added
        // in the fourth step and multiplied by 31 three more times, giving name.hashCode() *
        // 29791.
        int hashCode = ((categoryId != null ? categoryId.hashCode() : 0) * 31) + (this.imageIcon != null ? this.imageIcon.hashCode() : 0);
        String link = this.link;
        int hashCode2 = ((hashCode * 31) + (link != null ? link.hashCode() : 0)) * 31;
        String name = this.name;
        int hashCode3 = (hashCode2 + (name != null ? name.hashCode() : 0)) * 31;
        String pageId = this.pageId;
        int hashCode4 = (hashCode3 + (pageId != null ? pageId.hashCode() : 0)) * 31;
        String productId = this.productId;
        int hashCode5 = (hashCode4 + (productId != null ? productId.hashCode() : 0)) * 31;
        String tagId = this.tagId;
        if (tagId != null) {
            i = tagId.hashCode();
        }
        return hashCode5 + i;
    }

    @Override
    public final String toString() {
        // The printed label is MenuMenuFooter5, not the class name, so log searches must use that
        // label.
        StringBuilder sb = new StringBuilder("MenuMenuFooter5(categoryId=");
        sb.append(this.categoryId);
        sb.append(", imageIcon=");
        sb.append(this.imageIcon);
        sb.append(", link=");
        sb.append(this.link);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", pageId=");
        sb.append(this.pageId);
        sb.append(", productId=");
        sb.append(this.productId);
        sb.append(", tagId=");
        sb.append(this.tagId);
        sb.append(")");
        return sb.toString();
    }
}
