/*
 * Child maps five JSON string keys to final fields, and its only constructor sets all of them to
 * "". equals, hashCode and toString each walk the five fields in declaration order: icon,
 * iconHover, id, name, slug.
 */
package app.model3;

import com.google.gson.annotations.SerializedName;
import app.model3.ToStringHelper;
import util.Checks;

public final class Child {
    @SerializedName("icon")
    public final String icon;
    @SerializedName("icon_hover")
    public final String iconHover;
    @SerializedName("id")
    public final String id;
    @SerializedName("name")
    public final String name;
    @SerializedName("slug")
    public final String slug;

    /**
     * Each literal "" is passed with its field name to Checks.checkParameterNotNull before any
     * assignment, keeping the check-then-assign order used by the other models.
     */
    public Child() {
        Checks.checkParameterNotNull("", "icon");
        Checks.checkParameterNotNull("", "iconHover");
        Checks.checkParameterNotNull("", "id");
        Checks.checkParameterNotNull("", "name");
        Checks.checkParameterNotNull("", "slug");
        this.icon = "";
        this.iconHover = "";
        this.id = "";
        this.name = "";
        this.slug = "";
    }

    @Override
    public boolean equals(Object object) {
        // The same instance is equal at once; otherwise only another Child whose five fields all
        // match pairwise by Checks.areEqual is equal.
        if (this != object) {
            if (object instanceof Child) {
                Child child = (Child)object;
                if (Checks.areEqual(this.icon, child.icon) && Checks.areEqual(this.iconHover, child.iconHover) && Checks.areEqual(this.id, child.id) && Checks.areEqual(this.name, child.name) && Checks.areEqual(this.slug, child.slug)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // 31-multiplier chain over the five fields with 0 for null, and the locals are reused:
        // result and iconHash each hold two different stages. A default Child has five "" fields
        // with hash 0, so its hash is 0.
        int iconHash;
        Object value = this.icon;
        // slugHash starts at 0 and keeps that value when slug is null.
        int slugHash = 0;
        if (value != null) {
            iconHash = value.hashCode();
        } else {
            iconHash = 0;
        } 
        int result = iconHash * 31;
        String iconHoverValue = this.iconHover;
        int iconHoverHash;
        if (iconHoverValue != null) {
            iconHoverHash = iconHoverValue.hashCode();
        } else {
            iconHoverHash = 0;
        } 
        int afterIconHover = (result + iconHoverHash) * 31;
        String idValue = this.id;
        int idHash;
        if (idValue != null) {
            idHash = idValue.hashCode();
        } else {
            idHash = 0;
        } 
        result = (afterIconHover + idHash) * 31;
        String nameValue = this.name;
        int nameHash;
        if (nameValue != null) {
            nameHash = nameValue.hashCode();
        } else {
            nameHash = 0;
        } 
        iconHash = (result + nameHash) * 31;
        String slugValue = this.slug;
        if (slugValue != null) {
            slugHash = slugValue.hashCode();
        } 
        return iconHash + slugHash;
    }

    @Override
    public String toString() {
        // Produces Child(icon=..., iconHover=..., id=..., name=..., slug=...), with slug and ")"
        // added by ToStringHelper.appendAndBuild.
        StringBuilder stringBuilder = new StringBuilder("Child(icon=");
        stringBuilder.append(this.icon);
        stringBuilder.append(", iconHover=");
        stringBuilder.append(this.iconHover);
        stringBuilder.append(", id=");
        stringBuilder.append(this.id);
        stringBuilder.append(", name=");
        stringBuilder.append(this.name);
        stringBuilder.append(", slug=");
        return ToStringHelper.appendAndBuild(stringBuilder, this.slug, ")");
    }
}
