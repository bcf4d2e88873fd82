/*
 * Holds one banner popup read from JSON: an image plus optional category, product and tag IDs and
 * two links. Gson builds it through the no-arg constructor and then sets the annotated fields, so
 * keys absent from the JSON keep the defaults set there. equals, hashCode and toString each cover
 * the same six fields.
 */
package app.model3;

import com.google.gson.annotations.SerializedName;
import util.Intrinsics;

public final class BannerPopupResponse {
    @SerializedName("category_id")
    public final String categoryId;
    @SerializedName("image")
    public final String image;
    @SerializedName("internal_link")
    public final String internalLink;
    @SerializedName("link")
    public final String link;
    @SerializedName("product_id")
    public final String productId;
    @SerializedName("tag_id")
    public final String tagId;

    /**
     * image defaults to an empty string and the other five fields to null, so a caller reading the
     * link or ID fields of a popup whose JSON omits them gets null.
     */
    public BannerPopupResponse() {
        this.categoryId = null;
        this.image = "";
        this.link = null;
        this.internalLink = null;
        this.productId = null;
        this.tagId = null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof BannerPopupResponse) {
                BannerPopupResponse bannerPopupResponse = (BannerPopupResponse) obj;
                // Every one of the six fields must match through Intrinsics.areEqual, and the
                // first mismatch ends the check; a null or foreign obj fails the instanceof test
                // and returns false.
                if (Intrinsics.areEqual(this.categoryId, bannerPopupResponse.categoryId) && Intrinsics.areEqual(this.image, bannerPopupResponse.image) && Intrinsics.areEqual(this.link, bannerPopupResponse.link) && Intrinsics.areEqual(this.internalLink, bannerPopupResponse.internalLink) && Intrinsics.areEqual(this.productId, bannerPopupResponse.productId) && Intrinsics.areEqual(this.tagId, bannerPopupResponse.tagId)) {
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
        // Folds the six field hashes with multiplier 31 and counts null as 0. Example: a default
        // instance has a null categoryId (0) and an empty image, whose hash is also 0, and each
        // later step stays 0*31 + 0, so the result is 0.
        int hashCode = ((categoryId != null ? categoryId.hashCode() : 0) * 31) + (this.image != null ? this.image.hashCode() : 0);
        String link = this.link;
        int hashCode2 = ((hashCode * 31) + (link != null ? link.hashCode() : 0)) * 31;
        String internalLink = this.internalLink;
        int hashCode3 = (hashCode2 + (internalLink != null ? internalLink.hashCode() : 0)) * 31;
        String productId = this.productId;
        int hashCode4 = (hashCode3 + (productId != null ? productId.hashCode() : 0)) * 31;
        String tagId = this.tagId;
        if (tagId != null) {
            i = tagId.hashCode();
        }
        return hashCode4 + i;
    }

    @Override
    public final String toString() {
        // The printed label is BannerPopupResponseModel, not the class name, so log searches must
        // use that label.
        StringBuilder sb = new StringBuilder("BannerPopupResponseModel(categoryId=");
        sb.append(this.categoryId);
        sb.append(", image=");
        sb.append(this.image);
        sb.append(", link=");
        sb.append(this.link);
        sb.append(", internalLink=");
        sb.append(this.internalLink);
        sb.append(", productId=");
        sb.append(this.productId);
        sb.append(", tagId=");
        sb.append(this.tagId);
        sb.append(")");
        return sb.toString();
    }
}
