/*
 * Gson-mapped coupon record holding fourteen string fields: name, amount, description, colours and
 * backgrounds, expiry dates, flags and type. The main constructor takes every field plus a bitmask
 * that replaces chosen arguments with empty strings, and the no-arg constructor uses that mask to
 * empty them all. equals, hashCode and toString each walk the same fourteen fields in declaration
 * order. A new field must therefore be added to the constructor, the mask and all three methods to
 * keep equality and hashing consistent.
 */
package app.model3;

import com.google.gson.annotations.SerializedName;
import u.d_2;

public final class CouponDetail {
   @SerializedName("background")
   public final String background;
   @SerializedName("background_mobile")
   public final String backgroundMobile;
   @SerializedName("color")
   public final String color;
   @SerializedName("coupon_amount")
   public final String couponAmount;
   @SerializedName("coupon_description")
   public final String couponDescription;
   @SerializedName("coupon_name")
   public final String couponName;
   @SerializedName("date_expires")
   public final String dateExpires;
   /**
    * dateExpires and datetimeExpires come from separate keys. Both are kept as raw strings and
    * nothing here parses them.
    */
   @SerializedName("datetime_expires")
   public final String datetimeExpires;
   /**
    * expired and used are strings, not booleans, so whatever text the JSON carries is stored
    * unchanged.
    */
   @SerializedName("expired")
   public final String expired;
   @SerializedName("id")
   public final String id;
   @SerializedName("short_description")
   public final String shortDescription;
   @SerializedName("type")
   public final String type;
   @SerializedName("type_event_coupon")
   public final String typeEventCoupon;
   @SerializedName("used")
   public final String used;

   /**
    * The mask bits follow parameter order, from bit 0x1 for background through 0x2000 for used.
    * For example, defaults 5 (0x1 | 0x4) empties background and color and keeps the other twelve
    * arguments as passed.
    */
   public CouponDetail(String background, String backgroundMobile, String color, String couponAmount, String couponDescription, String couponName, String dateExpires, String datetimeExpires, String expired, String id, String shortDescription, String type, String typeEventCoupon, String used, int defaults) {
      // A set bit in defaults gives that field an empty string, otherwise the passed value is kept
      background = (defaults & 1) != 0 ? "" : background;
      backgroundMobile = (defaults & 2) != 0 ? "" : backgroundMobile;
      color = (defaults & 4) != 0 ? "" : color;
      couponAmount = (defaults & 8) != 0 ? "" : couponAmount;
      couponDescription = (defaults & 0x10) != 0 ? "" : couponDescription;
      couponName = (defaults & 0x20) != 0 ? "" : couponName;
      dateExpires = (defaults & 0x40) != 0 ? "" : dateExpires;
      datetimeExpires = (defaults & 0x80) != 0 ? "" : datetimeExpires;
      expired = (defaults & 0x100) != 0 ? "" : expired;
      id = (defaults & 0x200) != 0 ? "" : id;
      shortDescription = (defaults & 0x400) != 0 ? "" : shortDescription;
      type = (defaults & 0x800) != 0 ? "" : type;
      typeEventCoupon = (defaults & 0x1000) != 0 ? "" : typeEventCoupon;
      used = (defaults & 0x2000) != 0 ? "" : used;
      // Each value is handed to d_2.k together with its name after masking and before the fields
      // are assigned.
      d_2.k(background, "background");
      d_2.k(backgroundMobile, "backgroundMobile");
      d_2.k(color, "color");
      d_2.k(couponAmount, "couponAmount");
      d_2.k(couponDescription, "couponDescription");
      d_2.k(couponName, "couponName");
      d_2.k(dateExpires, "dateExpires");
      d_2.k(datetimeExpires, "datetimeExpires");
      d_2.k(expired, "expired");
      d_2.k(id, "id");
      d_2.k(shortDescription, "shortDescription");
      d_2.k(type, "type");
      d_2.k(typeEventCoupon, "typeEventCoupon");
      d_2.k(used, "used");
      this.background = background;
      this.backgroundMobile = backgroundMobile;
      this.color = color;
      this.couponAmount = couponAmount;
      this.couponDescription = couponDescription;
      this.couponName = couponName;
      this.dateExpires = dateExpires;
      this.datetimeExpires = datetimeExpires;
      this.expired = expired;
      this.id = id;
      this.shortDescription = shortDescription;
      this.type = type;
      this.typeEventCoupon = typeEventCoupon;
      this.used = used;
   }

   public CouponDetail() {
      // 16383 is 0x3FFF, with all fourteen low bits set, so every null argument is replaced by an
      // empty string.
      this(null, null, null, null, null, null, null, null, null, null, null, null, null, null, 16383);
   }

   @Override
   public boolean equals(Object other) {
      // Identity returns true at once. Otherwise the argument must be a CouponDetail (null fails
      // instanceof) and all fourteen field pairs must match under d_2.b; the && chain stops at the
      // first mismatch.
      if (this != other) {
         if (other instanceof CouponDetail) {
            CouponDetail detail = (CouponDetail)other;
            if (d_2.b(this.background, detail.background) && d_2.b(this.backgroundMobile, detail.backgroundMobile) && d_2.b(this.color, detail.color) && d_2.b(this.couponAmount, detail.couponAmount) && d_2.b(this.couponDescription, detail.couponDescription) && d_2.b(this.couponName, detail.couponName) && d_2.b(this.dateExpires, detail.dateExpires) && d_2.b(this.datetimeExpires, detail.datetimeExpires) && d_2.b(this.expired, detail.expired) && d_2.b(this.id, detail.id) && d_2.b(this.shortDescription, detail.shortDescription) && d_2.b(this.type, detail.type) && d_2.b(this.typeEventCoupon, detail.typeEventCoupon) && d_2.b(this.used, detail.used)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      // Each step adds the next field's hash (0 for null) and multiplies by 31, giving ((h1 * 31 +
      // h2) * 31 + ...) * 31 + h14. Int overflow simply wraps.
      int result = (background != null ? background.hashCode() : 0) * 31;
      result = (result + (backgroundMobile != null ? backgroundMobile.hashCode() : 0)) * 31;
      result = (result + (color != null ? color.hashCode() : 0)) * 31;
      result = (result + (couponAmount != null ? couponAmount.hashCode() : 0)) * 31;
      result = (result + (couponDescription != null ? couponDescription.hashCode() : 0)) * 31;
      result = (result + (couponName != null ? couponName.hashCode() : 0)) * 31;
      result = (result + (dateExpires != null ? dateExpires.hashCode() : 0)) * 31;
      result = (result + (datetimeExpires != null ? datetimeExpires.hashCode() : 0)) * 31;
      result = (result + (expired != null ? expired.hashCode() : 0)) * 31;
      result = (result + (id != null ? id.hashCode() : 0)) * 31;
      result = (result + (shortDescription != null ? shortDescription.hashCode() : 0)) * 31;
      result = (result + (type != null ? type.hashCode() : 0)) * 31;
      result = (result + (typeEventCoupon != null ? typeEventCoupon.hashCode() : 0)) * 31;
      return result + (used != null ? used.hashCode() : 0);
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      // The text starts with "Detail(" rather than the class name, so searches in logs must use
      // that prefix.
      builder.append("Detail(background=");
      builder.append(this.background);
      builder.append(", backgroundMobile=");
      builder.append(this.backgroundMobile);
      builder.append(", color=");
      builder.append(this.color);
      builder.append(", couponAmount=");
      builder.append(this.couponAmount);
      builder.append(", couponDescription=");
      builder.append(this.couponDescription);
      builder.append(", couponName=");
      builder.append(this.couponName);
      builder.append(", dateExpires=");
      builder.append(this.dateExpires);
      builder.append(", datetimeExpires=");
      builder.append(this.datetimeExpires);
      builder.append(", expired=");
      builder.append(this.expired);
      builder.append(", id=");
      builder.append(this.id);
      builder.append(", shortDescription=");
      builder.append(this.shortDescription);
      builder.append(", type=");
      builder.append(this.type);
      builder.append(", typeEventCoupon=");
      builder.append(this.typeEventCoupon);
      builder.append(", used=");
      builder.append(this.used);
      builder.append(")");
      return builder.toString();
   }
}
