/*
 * Immutable Gson-mapped tag record with id, name, slug, icon, iconHover and displaySingle fields,
 * keyed by the SerializedName annotations. It is not Parcelable, and its only constructor fills
 * every string with "" and icon with a new plain Object. equals, hashCode and toString all walk
 * the six fields in the same order.
 */
package app.model3;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import app.model3.ToStringHelper;

public final class TagProductPersonalization {
    @SerializedName("display_single")
    public final String displaySingle;
    /**
     * icon is typed as Object, so whatever value sits here decides the equality and hash behavior
     * for this field.
     */
    @SerializedName("icon")
    public final Object icon;
    @SerializedName("icon_hover")
    public final String iconHover;
    @SerializedName("id")
    public final String id;
    @SerializedName("name")
    public final String name;
    @SerializedName("slug")
    public final String slug;

    public TagProductPersonalization() {
        // A bare Object equals only itself. Two instances built by this constructor therefore
        // differ in icon and are never equal, and their hashes depend on the identity hash.
        Object icon = new Object();
        Intrinsics.checkNotNullParameter("", "id");
        Intrinsics.checkNotNullParameter("", "name");
        Intrinsics.checkNotNullParameter("", "slug");
        Intrinsics.checkNotNullParameter(icon, "icon");
        Intrinsics.checkNotNullParameter("", "iconHover");
        Intrinsics.checkNotNullParameter("", "displaySingle");
        this.id = "";
        this.name = "";
        this.slug = "";
        this.icon = icon;
        this.iconHover = "";
        this.displaySingle = "";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof TagProductPersonalization) {
                TagProductPersonalization tagProductPersonalization = (TagProductPersonalization) obj;
                // All six fields must match null-safely. For icon, this calls the stored object's
                // own equals.
                if (Intrinsics.areEqual(this.id, tagProductPersonalization.id) && Intrinsics.areEqual(this.name, tagProductPersonalization.name) && Intrinsics.areEqual(this.slug, tagProductPersonalization.slug) && Intrinsics.areEqual(this.icon, tagProductPersonalization.icon) && Intrinsics.areEqual(this.iconHover, tagProductPersonalization.iconHover) && Intrinsics.areEqual(this.displaySingle, tagProductPersonalization.displaySingle)) {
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
        // Follows the 31-multiplier chain across six fields in constructor order. Each null
        // contributes 0, and overflow wraps.
        int hashCode = (id != null ? id.hashCode() : 0) * 31;
        String name = this.name;
        int hashCode2 = (hashCode + (name != null ? name.hashCode() : 0)) * 31;
        String slug = this.slug;
        int hashCode3 = (hashCode2 + (slug != null ? slug.hashCode() : 0)) * 31;
        Object icon = this.icon;
        int hashCode4 = (hashCode3 + (icon != null ? icon.hashCode() : 0)) * 31;
        String iconHover = this.iconHover;
        int hashCode5 = (hashCode4 + (iconHover != null ? iconHover.hashCode() : 0)) * 31;
        String displaySingle = this.displaySingle;
        if (displaySingle != null) {
            i = displaySingle.hashCode();
        }
        return hashCode5 + i;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("TagProductPersonalization(id=");
        sb.append(this.id);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", slug=");
        sb.append(this.slug);
        sb.append(", icon=");
        // For a bare Object, this appends the default class-name-and-hash text.
        sb.append(this.icon);
        sb.append(", iconHover=");
        sb.append(this.iconHover);
        sb.append(", displaySingle=");
        return ToStringHelper.build(sb, this.displaySingle, ")");
    }
}
