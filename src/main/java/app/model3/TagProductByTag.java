/*
 * Describes a product tag read by Gson, with string fields for id, name, slug, icon_hover and
 * display_single and an icon typed as plain Object. The no-arg constructor sets the strings to
 * empty and gives icon a fresh Object. equals, hashCode and toString each cover all six fields in
 * declaration order.
 */
package app.model3;

import com.google.gson.annotations.SerializedName;
import u.d_2;

public final class TagProductByTag {
  @SerializedName("id")
  public final String id;

  @SerializedName("name")
  public final String name;

  @SerializedName("slug")
  public final String slug;

  /**
   * Because the field is typed as Object, Gson fills it with whatever Java form the JSON value
   * takes, such as a string, a number or a map.
   */
  @SerializedName("icon")
  public final Object icon;

  @SerializedName("icon_hover")
  public final String iconHover;

  @SerializedName("display_single")
  public final String displaySingle;

  public TagProductByTag() {
    // Each instance gets its own Object, whose hashCode is identity-based, so two default
    // instances generally hash differently.
    Object obj = new Object();
    d_2.k("", "id");
    d_2.k("", "name");
    d_2.k("", "slug");
    d_2.k(obj, "icon");
    d_2.k("", "iconHover");
    d_2.k("", "displaySingle");
    this.id = "";
    this.name = "";
    this.slug = "";
    this.icon = obj;
    this.iconHover = "";
    this.displaySingle = "";
  }

  @Override
  public final boolean equals(Object obj) {
    if (this != obj) {
      if (obj instanceof TagProductByTag) {
        TagProductByTag tagProductByTag = (TagProductByTag) obj;
        if (d_2.b(this.id, tagProductByTag.id)
            && d_2.b(this.name, tagProductByTag.name)
            && d_2.b(this.slug, tagProductByTag.slug)
            && d_2.b(this.icon, tagProductByTag.icon)
            && d_2.b(this.iconHover, tagProductByTag.iconHover)
            && d_2.b(this.displaySingle, tagProductByTag.displaySingle)) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    String str = this.id;
    int hashCode = (str != null ? str.hashCode() : 0) * 31;
    String str2 = this.name;
    // Name and slug are folded in within one expression. The overall order stays id, name, slug,
    // icon, iconHover, displaySingle, with a multiplier of 31 between each step and 0 for a null
    // field.
    int hashCode2 = ((hashCode + (str2 != null ? str2.hashCode() : 0)) * 31) + (this.slug != null ? this.slug.hashCode() : 0);
    Object obj = this.icon;
    int hashCode3 = (hashCode2 * 31) + (obj != null ? obj.hashCode() : 0);
    String str3 = this.iconHover;
    int hashCode4 = (hashCode3 * 31) + (str3 != null ? str3.hashCode() : 0);
    String str4 = this.displaySingle;
    return (hashCode4 * 31) + (str4 != null ? str4.hashCode() : 0);
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder("TagProductByTag(id=");
    sb.append(this.id);
    sb.append(", name=");
    sb.append(this.name);
    sb.append(", slug=");
    sb.append(this.slug);
    sb.append(", icon=");
    sb.append(this.icon);
    sb.append(", iconHover=");
    sb.append(this.iconHover);
    sb.append(", displaySingle=");
    sb.append(this.displaySingle);
    sb.append(")");
    return sb.toString();
  }
}
