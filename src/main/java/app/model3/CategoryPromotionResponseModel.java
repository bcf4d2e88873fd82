/*
 * Holds one category promotion entry read by Gson, whose @SerializedName keys map JSON fields such
 * as icon_hover onto the five final fields. The no-arg constructor sets every field to an empty
 * string, so a key missing from the JSON leaves that value in place. equals, hashCode and toString
 * all cover the same five fields in the same order.
 */
package app.model3;

import com.google.gson.annotations.SerializedName;
import u.d_2;

public final class CategoryPromotionResponseModel {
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
   * Gson can build an instance through this constructor and then set the final fields by
   * reflection, so these values remain only for keys the JSON lacks.
   */
  public CategoryPromotionResponseModel() {
    d_2.k("", "icon");
    d_2.k("", "iconHover");
    d_2.k("", "id");
    d_2.k("", "name");
    d_2.k("", "slug");
    this.icon = "";
    this.iconHover = "";
    this.id = "";
    this.name = "";
    this.slug = "";
  }

  @Override
  public final boolean equals(Object obj) {
    if (this != obj) {
      if (obj instanceof CategoryPromotionResponseModel) {
        CategoryPromotionResponseModel categoryPromotionResponseModel =
            (CategoryPromotionResponseModel) obj;
        // True only when the other object is of this class and every one of the five fields passes
        // d_2.b against its counterpart; null or another type falls through to false.
        if (d_2.b(this.icon, categoryPromotionResponseModel.icon)
            && d_2.b(this.iconHover, categoryPromotionResponseModel.iconHover)
            && d_2.b(this.id, categoryPromotionResponseModel.id)
            && d_2.b(this.name, categoryPromotionResponseModel.name)
            && d_2.b(this.slug, categoryPromotionResponseModel.slug)) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    String str = this.icon;
    // Each field is folded in with a multiplier of 31, and a null field counts as 0. For example,
    // icon "a" (hash 97) with all other fields null gives 97·31⁴ = 89581537.
    int hashCode = (str != null ? str.hashCode() : 0) * 31;
    String str2 = this.iconHover;
    int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
    String str3 = this.id;
    int hashCode3 = (hashCode2 + (str3 != null ? str3.hashCode() : 0)) * 31;
    String str4 = this.name;
    return ((hashCode3 + (str4 != null ? str4.hashCode() : 0)) * 31) + (this.slug != null ? this.slug.hashCode() : 0);
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder("CategoryPromotionResponseModel(icon=");
    sb.append(this.icon);
    sb.append(", iconHover=");
    sb.append(this.iconHover);
    sb.append(", id=");
    sb.append(this.id);
    sb.append(", name=");
    sb.append(this.name);
    sb.append(", slug=");
    sb.append(this.slug);
    sb.append(")");
    return sb.toString();
  }
}
