/*
 * Holds one coupon record deserialized by Gson, with every JSON value kept as a String under the
 * key named in its SerializedName annotation. The no-argument constructor passes through the mask
 * constructor with all twenty bits set, so a fresh instance starts with every field empty rather
 * than null. Gson calls such a constructor first and then overwrites only the keys present in the
 * JSON. equals, hashCode and toString cover the same twenty fields in the same order. The two
 * non-final fields, type and used, can change after construction, and their current values feed
 * all three methods.
 */
package app.model3;

import kotlin.jvm.internal.Intrinsics;

public final class CouponMyResponseModel {
    @com.google.gson.annotations.SerializedName("background")
    public final java.lang.String background;
    @com.google.gson.annotations.SerializedName("background_expire")
    public final java.lang.String backgroundExpire;
    @com.google.gson.annotations.SerializedName("background_mobile")
    public final java.lang.String backgroundMobile;
    @com.google.gson.annotations.SerializedName("color")
    public final java.lang.String color;
    @com.google.gson.annotations.SerializedName("coupon_amount")
    public final java.lang.String couponAmount;
    @com.google.gson.annotations.SerializedName("coupon_created")
    public final java.lang.String couponCreated;
    @com.google.gson.annotations.SerializedName("coupon_description")
    public final java.lang.String couponDescription;
    @com.google.gson.annotations.SerializedName("coupon_image")
    public final java.lang.String couponImage;
    @com.google.gson.annotations.SerializedName("coupon_name")
    public final java.lang.String couponName;
    @com.google.gson.annotations.SerializedName("date_expires")
    public final java.lang.String dateExpires;
    @com.google.gson.annotations.SerializedName("datetime_expires")
    public final java.lang.String datetimeExpires;
    @com.google.gson.annotations.SerializedName("expired")
    public final java.lang.String expired;
    @com.google.gson.annotations.SerializedName("id")
    public final java.lang.String id;
    @com.google.gson.annotations.SerializedName("keep_coupon")
    public final java.lang.String keepCoupon;
    @com.google.gson.annotations.SerializedName("short_description")
    public final java.lang.String shortDescription;
    /**
     * Left non-final, unlike most fields, so it can be reassigned after construction; with no
     * setter here, writes go straight to the public field.
     */
    @com.google.gson.annotations.SerializedName("type")
    public java.lang.String type;
    @com.google.gson.annotations.SerializedName("type_event_coupon")
    public final java.lang.String typeEventCoupon;
    @com.google.gson.annotations.SerializedName("usage_count")
    public final java.lang.String usageCount;
    @com.google.gson.annotations.SerializedName("usage_limit")
    public final java.lang.String usageLimit;
    /**
     * Non-final and changed through setUsed. Because equals and hashCode read it, changing it on
     * an instance already used as a hash set element or map key leaves that instance filed under
     * its old hash.
     */
    @com.google.gson.annotations.SerializedName("used")
    public java.lang.String used;

    /**
     * Replaces used in place; the argument is annotated NotNull, and the call changes this
     * instance's hash and its equality with any copy taken earlier.
     */
    public final void setUsed(@org.jetbrains.annotations.NotNull()
    java.lang.String used) {
        this.used = used;
    }

    @java.lang.Override()
    public boolean equals(@org.jetbrains.annotations.Nullable()
    java.lang.Object other) {
        // The same reference short-circuits to true; otherwise other must be a
        // CouponMyResponseModel whose twenty fields all match pairwise.
        if (this != other) {
            if (other instanceof app.model3.CouponMyResponseModel) {
                app.model3.CouponMyResponseModel that = (app.model3.CouponMyResponseModel) other;
                // Intrinsics.areEqual counts two nulls as equal and otherwise calls equals on the
                // first value. So a null field matches only another null, never the empty string
                // that the default constructor stores.
                if (Intrinsics.areEqual(background, that.background)
                        && Intrinsics.areEqual(backgroundExpire, that.backgroundExpire)
                        && Intrinsics.areEqual(backgroundMobile, that.backgroundMobile)
                        && Intrinsics.areEqual(color, that.color)
                        && Intrinsics.areEqual(couponAmount, that.couponAmount)
                        && Intrinsics.areEqual(couponCreated, that.couponCreated)
                        && Intrinsics.areEqual(couponDescription, that.couponDescription)
                        && Intrinsics.areEqual(couponImage, that.couponImage)
                        && Intrinsics.areEqual(couponName, that.couponName)
                        && Intrinsics.areEqual(dateExpires, that.dateExpires)
                        && Intrinsics.areEqual(datetimeExpires, that.datetimeExpires)
                        && Intrinsics.areEqual(expired, that.expired)
                        && Intrinsics.areEqual(id, that.id)
                        && Intrinsics.areEqual(keepCoupon, that.keepCoupon)
                        && Intrinsics.areEqual(shortDescription, that.shortDescription)
                        && Intrinsics.areEqual(type, that.type)
                        && Intrinsics.areEqual(typeEventCoupon, that.typeEventCoupon)
                        && Intrinsics.areEqual(usageCount, that.usageCount)
                        && Intrinsics.areEqual(usageLimit, that.usageLimit)
                        && Intrinsics.areEqual(used, that.used)) {
                    return true;
                }
            }
            // Reached both when other is not this type, including null, and when any field
            // differs.
            return false;
        }
        return true;
    }

    @java.lang.Override()
    public int hashCode() {
        // A 31-multiplier fold over the same fields that equals compares, with null counting as 0,
        // so equal instances get equal hashes and int overflow simply wraps. A default instance
        // hashes to 0, because every field is the empty string, whose hash is 0.
        int result = background != null ? background.hashCode() : 0;
        result = result * 31 + (backgroundExpire != null ? backgroundExpire.hashCode() : 0);
        result = result * 31 + (backgroundMobile != null ? backgroundMobile.hashCode() : 0);
        result = result * 31 + (color != null ? color.hashCode() : 0);
        result = result * 31 + (couponAmount != null ? couponAmount.hashCode() : 0);
        result = result * 31 + (couponCreated != null ? couponCreated.hashCode() : 0);
        result = result * 31 + (couponDescription != null ? couponDescription.hashCode() : 0);
        result = result * 31 + (couponImage != null ? couponImage.hashCode() : 0);
        result = result * 31 + (couponName != null ? couponName.hashCode() : 0);
        result = result * 31 + (dateExpires != null ? dateExpires.hashCode() : 0);
        result = result * 31 + (datetimeExpires != null ? datetimeExpires.hashCode() : 0);
        result = result * 31 + (expired != null ? expired.hashCode() : 0);
        result = result * 31 + (id != null ? id.hashCode() : 0);
        result = result * 31 + (keepCoupon != null ? keepCoupon.hashCode() : 0);
        result = result * 31 + (shortDescription != null ? shortDescription.hashCode() : 0);
        result = result * 31 + (type != null ? type.hashCode() : 0);
        result = result * 31 + (typeEventCoupon != null ? typeEventCoupon.hashCode() : 0);
        result = result * 31 + (usageCount != null ? usageCount.hashCode() : 0);
        result = result * 31 + (usageLimit != null ? usageLimit.hashCode() : 0);
        result = result * 31 + (used != null ? used.hashCode() : 0);
        return result;
    }

    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public java.lang.String toString() {
        // Labels each field by its Java name rather than its JSON key, and prints a null field as
        // the text null.
        return "CouponMyResponseModel(background=" + background
                + ", backgroundExpire=" + backgroundExpire
                + ", backgroundMobile=" + backgroundMobile
                + ", color=" + color
                + ", couponAmount=" + couponAmount
                + ", couponCreated=" + couponCreated
                + ", couponDescription=" + couponDescription
                + ", couponImage=" + couponImage
                + ", couponName=" + couponName
                + ", dateExpires=" + dateExpires
                + ", datetimeExpires=" + datetimeExpires
                + ", expired=" + expired
                + ", id=" + id
                + ", keepCoupon=" + keepCoupon
                + ", shortDescription=" + shortDescription
                + ", type=" + type
                + ", typeEventCoupon=" + typeEventCoupon
                + ", usageCount=" + usageCount
                + ", usageLimit=" + usageLimit
                + ", used=" + used
                + ")";
    }

    // Each set bit of defaultsMask replaces the matching argument with an empty string.
    public CouponMyResponseModel(java.lang.String background, java.lang.String backgroundExpire,
    java.lang.String backgroundMobile, java.lang.String color, java.lang.String couponAmount,
    java.lang.String couponCreated, java.lang.String couponDescription, java.lang.String couponImage,
    java.lang.String couponName, java.lang.String dateExpires, java.lang.String datetimeExpires,
    java.lang.String expired, java.lang.String id, java.lang.String keepCoupon,
    java.lang.String shortDescription, java.lang.String type, java.lang.String typeEventCoupon,
    java.lang.String usageCount, java.lang.String usageLimit, java.lang.String used, int defaultsMask) {
        super();
        // Mask bits map to parameters in declaration order, from 0x1 for background up to 0x80000
        // for used. For example, a mask of 0x3 empties background and backgroundExpire and keeps
        // the other eighteen arguments as passed, nulls included. A mask of 0 stores every
        // argument unchanged.
        this.background = (defaultsMask & 0x1) != 0 ? "" : background;
        this.backgroundExpire = (defaultsMask & 0x2) != 0 ? "" : backgroundExpire;
        this.backgroundMobile = (defaultsMask & 0x4) != 0 ? "" : backgroundMobile;
        this.color = (defaultsMask & 0x8) != 0 ? "" : color;
        this.couponAmount = (defaultsMask & 0x10) != 0 ? "" : couponAmount;
        this.couponCreated = (defaultsMask & 0x20) != 0 ? "" : couponCreated;
        this.couponDescription = (defaultsMask & 0x40) != 0 ? "" : couponDescription;
        this.couponImage = (defaultsMask & 0x80) != 0 ? "" : couponImage;
        this.couponName = (defaultsMask & 0x100) != 0 ? "" : couponName;
        this.dateExpires = (defaultsMask & 0x200) != 0 ? "" : dateExpires;
        this.datetimeExpires = (defaultsMask & 0x400) != 0 ? "" : datetimeExpires;
        this.expired = (defaultsMask & 0x800) != 0 ? "" : expired;
        this.id = (defaultsMask & 0x1000) != 0 ? "" : id;
        this.keepCoupon = (defaultsMask & 0x2000) != 0 ? "" : keepCoupon;
        this.shortDescription = (defaultsMask & 0x4000) != 0 ? "" : shortDescription;
        this.type = (defaultsMask & 0x8000) != 0 ? "" : type;
        this.typeEventCoupon = (defaultsMask & 0x10000) != 0 ? "" : typeEventCoupon;
        this.usageCount = (defaultsMask & 0x20000) != 0 ? "" : usageCount;
        this.usageLimit = (defaultsMask & 0x40000) != 0 ? "" : usageLimit;
        // 0x80000 is the twentieth and highest bit read; any higher mask bits are ignored.
        this.used = (defaultsMask & 0x80000) != 0 ? "" : used;
    }

    public CouponMyResponseModel() {
        // 1048575 is 0xFFFFF, which has all twenty low bits set, so every null argument is
        // replaced and all fields start as empty strings.
        this(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, 1048575);
    }
}
