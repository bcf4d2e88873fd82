/*
 * Holds one tag record mapped from JSON via Gson's SerializedName keys, with five string fields
 * and an icon typed only as Object. It has no parcel support. The no-argument constructor supplies
 * defaults that Gson replaces for the fields present in the JSON. equals and hashCode compare all
 * six fields in declaration order.
 */
package app.model3;

import com.google.gson.annotations.SerializedName;
import app.model3.ToStringHelper;
import util.Intrinsics;

public final class TagFlashSale {
    @SerializedName("id")
    public final String id;
    @SerializedName("name")
    public final String name;
    @SerializedName("slug")
    public final String slug;
    /**
     * Typed as Object, so Gson fills it with a general JSON value such as a string, number, map or
     * list.
     */
    @SerializedName("icon")
    public final Object icon;
    @SerializedName("icon_hover")
    public final String iconHover;
    @SerializedName("display_single")
    public final String displaySingle;

    public TagFlashSale() {
        // A fresh Object per instance, and Object's hashCode is identity-based. Two default tags
        // therefore usually hash differently even though every other field is "".
        Object defaultIcon = new Object();
        Intrinsics.k("", "id");
        Intrinsics.k("", "name");
        Intrinsics.k("", "slug");
        Intrinsics.k(defaultIcon, "icon");
        Intrinsics.k("", "iconHover");
        Intrinsics.k("", "displaySingle");
        this.id = "";
        this.name = "";
        this.slug = "";
        this.icon = defaultIcon;
        this.iconHover = "";
        this.displaySingle = "";
    }

    @Override
    public String toString() {
        return ToStringHelper.build(new StringBuilder("TagFlashSale(id=").append(this.id).append(", name=").append(this.name)
                .append(", slug=").append(this.slug).append(", icon=").append(this.icon).append(", iconHover=").append(this.iconHover)
                .append(", displaySingle="), this.displaySingle, ")");
    }

    @Override
    public int hashCode() {
        // This is a fold with a multiplier of 31 over id, name, slug, icon, iconHover and
        // displaySingle. The locals are reused, so hash2 and hash3 change meaning midway. Example:
        // with all strings empty, each string adds 0 and the result is iconHash * 31 * 31 =
        // iconHash * 961.
        String text = this.id;
        int hash1 = (text != null ? text.hashCode() : 0) * 31;
        text = this.name;
        int hash2 = (hash1 + (text != null ? text.hashCode() : 0)) * 31;
        text = this.slug;
        int hash3 = (hash2 + (text != null ? text.hashCode() : 0)) * 31;
        Object iconValue = this.icon;
        hash2 = (hash3 + (iconValue != null ? iconValue.hashCode() : 0)) * 31;
        String iconHoverValue = this.iconHover;
        hash3 = (hash2 + (iconHoverValue != null ? iconHoverValue.hashCode() : 0)) * 31;
        text = this.displaySingle;
        hash3 += text != null ? text.hashCode() : 0;
        return hash3;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof TagFlashSale) {
                TagFlashSale that = (TagFlashSale)other;
                if (Intrinsics.areEqual(this.id, that.id)) {
                    if (Intrinsics.areEqual(this.name, that.name)) {
                        if (Intrinsics.areEqual(this.slug, that.slug)) {
                            if (Intrinsics.areEqual(this.icon, that.icon)) {
                                if (Intrinsics.areEqual(this.iconHover, that.iconHover)) {
                                    if (Intrinsics.areEqual(this.displaySingle, that.displaySingle)) {
                                        return true;
                                    }
                                }
                            }
                        }
                    }
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
