/*
 * Acf holds six values that Gson reads from the snake_case JSON keys in the annotations: five
 * strings and an untyped image. Both constructors end in the bitmask constructor. It picks each
 * field's argument or default, passes every chosen value to Checks.checkParameterNotNull and then
 * assigns it. equals, hashCode and toString read the same six fields in declaration order, so a
 * new field has to be added to each of them.
 */
package app.model3;

import com.google.gson.annotations.SerializedName;
import app.model3.ToStringHelper;
import util.Checks;

/**
 * JSON model with six fields, each filled in its constructor from its argument or, when its bit is set in the defaults bitmask, from its default.
 */
public final class Acf {
    @SerializedName("category_id")
    public final String categoryId;
    @SerializedName("description")
    public final String description;
    /**
     * Typed as Object rather than String, so it can hold any value; its default is a bare new
     * Object().
     */
    @SerializedName("image")
    public final Object image;
    @SerializedName("link")
    public final String link;
    @SerializedName("product_id")
    public final String productId;
    @SerializedName("tag_id")
    public final String tagId;

    /**
     * Mask 63 is 1+2+4+8+16+32, so every bit is set and all six fields take their defaults; the
     * null arguments are never read.
     */
    public Acf() {
        this(null, null, null, null, null, null, 63);
    }

    // Each field gets its default when its bit is set in defaults, else the passed value.
    public Acf(String categoryIdArg, String descriptionArg, Object imageArg, String linkArg, String productIdArg, String tagIdArg, int defaults) {
        // tagId starts from its argument and is replaced only when bit 32 is set, which has the
        // same effect as the if/else used for the other fields.
        String tagId = tagIdArg;
        String categoryId;
        if ((defaults & (int)1) != 0) {
            categoryId = "";
        } else {
            categoryId = categoryIdArg;
        }
        String description;
        if ((defaults & (int)2) != 0) {
            description = "";
        } else {
            description = descriptionArg;
        }
        Object image;
        if ((defaults & (int)4) != 0) {
            // With this default, hashCode of the Acf depends on the identity of this fresh object,
            // not on any content.
            image = new Object();
        } else {
            image = imageArg;
        }
        String link;
        if ((defaults & (int)8) != 0) {
            link = "";
        } else {
            link = linkArg;
        }
        String productId;
        if ((defaults & (int)16) != 0) {
            productId = "";
        } else {
            productId = productIdArg;
        }
        if ((defaults & (int)32) != 0) {
            tagId = "";
        }
        // The checks run after defaults are chosen, so for a set bit they see "" or the new Object
        // whatever the caller passed.
        Checks.checkParameterNotNull(categoryId, "categoryId");
        Checks.checkParameterNotNull(description, "description");
        Checks.checkParameterNotNull(image, "image");
        Checks.checkParameterNotNull(link, "link");
        Checks.checkParameterNotNull(productId, "productId");
        Checks.checkParameterNotNull(tagId, "tagId");
        this.categoryId = categoryId;
        this.description = description;
        this.image = image;
        this.link = link;
        this.productId = productId;
        this.tagId = tagId;
    }

    @Override
    public boolean equals(Object object) {
        // The same instance is equal at once; otherwise only another Acf whose six fields all
        // match by Checks.areEqual counts as equal.
        if (this != object) {
            if (object instanceof Acf) {
                Acf acf = (Acf)object;
                if (Checks.areEqual(this.categoryId, acf.categoryId) && Checks.areEqual(this.description, acf.description) && Checks.areEqual(this.image, acf.image) && Checks.areEqual(this.link, acf.link) && Checks.areEqual(this.productId, acf.productId) && Checks.areEqual(this.tagId, acf.tagId)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the 31-multiplier chain over the six fields in declaration order, with 0 for a null
        // field. With all strings "" (each String hash 0) the result is image.hashCode() * 29791,
        // because the image term is multiplied by 31 three times, with int overflow wrapping.
        int categoryIdHash;
        Object value = this.categoryId;
        // noHash is 0 and serves only as tagIdHash's starting value, which stays 0 when tagId is
        // null.
        int noHash = 0;
        if (value != null) {
            categoryIdHash = value.hashCode();
        } else {
            categoryIdHash = 0;
        } 
        int afterCategoryId = categoryIdHash * 31;
        String descriptionValue = this.description;
        int descriptionHash = 0;
        if (descriptionValue != null) {
            descriptionHash = descriptionValue.hashCode();
        } 
        int afterDescription = (afterCategoryId + descriptionHash) * 31;
        Object imageValue = this.image;
        int imageHash;
        if (imageValue != null) {
            imageHash = imageValue.hashCode();
        } else {
            imageHash = 0;
        } 
        int afterImage = (afterDescription + imageHash) * 31;
        String linkValue = this.link;
        int linkHash;
        if (linkValue != null) {
            linkHash = linkValue.hashCode();
        } else {
            linkHash = 0;
        } 
        int afterLink = (afterImage + linkHash) * 31;
        String productIdValue = this.productId;
        int productIdHash;
        if (productIdValue != null) {
            productIdHash = productIdValue.hashCode();
        } else {
            productIdHash = 0;
        } 
        int afterProductId = (afterLink + productIdHash) * 31;
        value = this.tagId;
        int tagIdHash = noHash;
        if (value != null) {
            tagIdHash = value.hashCode();
        } 
        return afterProductId + tagIdHash;
    }

    @Override
    public String toString() {
        // Fields are appended in declaration order; ToStringHelper.appendAndBuild adds tagId and
        // the closing parenthesis and returns the whole text.
        StringBuilder stringBuilder = new StringBuilder("Acf(categoryId=");
        stringBuilder.append(this.categoryId);
        stringBuilder.append(", description=");
        stringBuilder.append(this.description);
        stringBuilder.append(", image=");
        stringBuilder.append(this.image);
        stringBuilder.append(", link=");
        stringBuilder.append(this.link);
        stringBuilder.append(", productId=");
        stringBuilder.append(this.productId);
        stringBuilder.append(", tagId=");
        return ToStringHelper.appendAndBuild(stringBuilder, this.tagId, ")");
    }
}
