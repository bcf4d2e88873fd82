/*
 * Holds one coupon record as twenty String fields, each tied by @SerializedName to a snake_case
 * JSON key so Gson can fill it from a response. The full constructor takes every value plus a bit
 * mask that swaps chosen arguments for "", hands each resulting value with its field name to
 * u.d_2.k, and only then stores the fields. The no-arg constructor routes through it with every
 * bit set. equals, hashCode and toString all walk the same twenty fields in declaration order, so
 * a new field has to be added to each of them as well as to the constructor.
 */
package app.model3;

import com.google.gson.annotations.SerializedName;

public final class CouponAllResponseModel {
    /**
     * All twenty fields are typed String, including ones whose keys read as amounts, counts or
     * flags, such as coupon_amount, usage_count and expired; this class does no parsing of them.
     */
    @SerializedName("background")
    public final String background;
    @SerializedName("background_expire")
    public final String backgroundExpire;
    @SerializedName("background_mobile")
    public final String backgroundMobile;
    @SerializedName("color")
    public final String color;
    @SerializedName("coupon_amount")
    public final String couponAmount;
    @SerializedName("coupon_created")
    public final String couponCreated;
    @SerializedName("coupon_description")
    public final String couponDescription;
    @SerializedName("coupon_image")
    public final String couponImage;
    @SerializedName("coupon_name")
    public final String couponName;
    @SerializedName("date_expires")
    public final String dateExpires;
    @SerializedName("datetime_expires")
    public final String datetimeExpires;
    @SerializedName("expired")
    public final String expired;
    @SerializedName("id")
    public final String id;
    /**
     * keepCoupon is the only field not declared final, so it can be reassigned after construction,
     * and doing so changes what equals and hashCode return for that object.
     */
    @SerializedName("keep_coupon")
    public String keepCoupon;
    @SerializedName("point_per_unit")
    public final String pointPerUnit;
    @SerializedName("short_description")
    public final String shortDescription;
    @SerializedName("type")
    public final String type;
    @SerializedName("type_event_coupon")
    public final String typeEventCoupon;
    @SerializedName("usage_count")
    public final String usageCount;
    @SerializedName("usage_limit")
    public final String usageLimit;

    // Each set bit in defaultsMask replaces the matching argument with "".
    public CouponAllResponseModel(String background, String backgroundExpire, String backgroundMobile, String color, String couponAmount, String couponCreated, String couponDescription, String couponImage, String couponName, String dateExpires, String datetimeExpires, String expired, String id, String keepCoupon, String pointPerUnit, String shortDescription, String type, String typeEventCoupon, String usageCount, String usageLimit, int defaultsMask) {
        // Bit n of the mask, counting from 0, matches the n-th parameter in order, from 0x1 for
        // background up to 0x80000 for usageLimit; for example a mask of 0x3 blanks background and
        // backgroundExpire and keeps the other eighteen arguments as passed.
        background = (defaultsMask & 0x1) != 0 ? "" : background;
        backgroundExpire = (defaultsMask & 0x2) != 0 ? "" : backgroundExpire;
        backgroundMobile = (defaultsMask & 0x4) != 0 ? "" : backgroundMobile;
        color = (defaultsMask & 0x8) != 0 ? "" : color;
        couponAmount = (defaultsMask & 0x10) != 0 ? "" : couponAmount;
        couponCreated = (defaultsMask & 0x20) != 0 ? "" : couponCreated;
        couponDescription = (defaultsMask & 0x40) != 0 ? "" : couponDescription;
        couponImage = (defaultsMask & 0x80) != 0 ? "" : couponImage;
        couponName = (defaultsMask & 0x100) != 0 ? "" : couponName;
        dateExpires = (defaultsMask & 0x200) != 0 ? "" : dateExpires;
        datetimeExpires = (defaultsMask & 0x400) != 0 ? "" : datetimeExpires;
        expired = (defaultsMask & 0x800) != 0 ? "" : expired;
        id = (defaultsMask & 0x1000) != 0 ? "" : id;
        keepCoupon = (defaultsMask & 0x2000) != 0 ? "" : keepCoupon;
        pointPerUnit = (defaultsMask & 0x4000) != 0 ? "" : pointPerUnit;
        shortDescription = (defaultsMask & 0x8000) != 0 ? "" : shortDescription;
        type = (defaultsMask & 0x10000) != 0 ? "" : type;
        typeEventCoupon = (defaultsMask & 0x20000) != 0 ? "" : typeEventCoupon;
        usageCount = (defaultsMask & 0x40000) != 0 ? "" : usageCount;
        usageLimit = (defaultsMask & 0x80000) != 0 ? "" : usageLimit;
        // These calls come after masking, so they receive the "" substitutes.
        u.d_2.k(background, "background");
        u.d_2.k(backgroundExpire, "backgroundExpire");
        u.d_2.k(backgroundMobile, "backgroundMobile");
        u.d_2.k(color, "color");
        u.d_2.k(couponAmount, "couponAmount");
        u.d_2.k(couponCreated, "couponCreated");
        u.d_2.k(couponDescription, "couponDescription");
        u.d_2.k(couponImage, "couponImage");
        u.d_2.k(couponName, "couponName");
        u.d_2.k(dateExpires, "dateExpires");
        u.d_2.k(datetimeExpires, "datetimeExpires");
        u.d_2.k(expired, "expired");
        u.d_2.k(id, "id");
        u.d_2.k(keepCoupon, "keepCoupon");
        u.d_2.k(pointPerUnit, "pointPerUnit");
        u.d_2.k(shortDescription, "shortDescription");
        u.d_2.k(type, "type");
        u.d_2.k(typeEventCoupon, "typeEventCoupon");
        u.d_2.k(usageCount, "usageCount");
        u.d_2.k(usageLimit, "usageLimit");
        // The parameters shadow the fields, so every bare name above refers to the possibly masked
        // parameter, and only these this.-prefixed lines store values into the object.
        this.background = background;
        this.backgroundExpire = backgroundExpire;
        this.backgroundMobile = backgroundMobile;
        this.color = color;
        this.couponAmount = couponAmount;
        this.couponCreated = couponCreated;
        this.couponDescription = couponDescription;
        this.couponImage = couponImage;
        this.couponName = couponName;
        this.dateExpires = dateExpires;
        this.datetimeExpires = datetimeExpires;
        this.expired = expired;
        this.id = id;
        this.keepCoupon = keepCoupon;
        this.pointPerUnit = pointPerUnit;
        this.shortDescription = shortDescription;
        this.type = type;
        this.typeEventCoupon = typeEventCoupon;
        this.usageCount = usageCount;
        this.usageLimit = usageLimit;
    }

    /**
     * 1048575 is 0xFFFFF, the twenty low bits, so every argument is replaced and all fields start
     * as "" rather than null. Gson calls a no-arg constructor when one exists, so a key missing
     * from the JSON keeps its "" default.
     */
    public CouponAllResponseModel() {
        this(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 1048575);
    }

    /**
     * Returns true at once for the same reference, and false for null or any other type because
     * instanceof fails for both. Otherwise it compares the twenty fields pairwise with u.d_2.b in
     * declaration order, and the && chain stops at the first call that returns false.
     */
    @Override
    public boolean equals(final Object obj) {
        if (this != obj) {
            if (obj instanceof CouponAllResponseModel) {
                final CouponAllResponseModel couponAllResponseModel = (CouponAllResponseModel) obj;
                if (u.d_2.b(this.background, couponAllResponseModel.background) && u.d_2.b(this.backgroundExpire, couponAllResponseModel.backgroundExpire) && u.d_2.b(this.backgroundMobile, couponAllResponseModel.backgroundMobile) && u.d_2.b(this.color, couponAllResponseModel.color) && u.d_2.b(this.couponAmount, couponAllResponseModel.couponAmount) && u.d_2.b(this.couponCreated, couponAllResponseModel.couponCreated) && u.d_2.b(this.couponDescription, couponAllResponseModel.couponDescription) && u.d_2.b(this.couponImage, couponAllResponseModel.couponImage) && u.d_2.b(this.couponName, couponAllResponseModel.couponName) && u.d_2.b(this.dateExpires, couponAllResponseModel.dateExpires) && u.d_2.b(this.datetimeExpires, couponAllResponseModel.datetimeExpires) && u.d_2.b(this.expired, couponAllResponseModel.expired) && u.d_2.b(this.id, couponAllResponseModel.id) && u.d_2.b(this.keepCoupon, couponAllResponseModel.keepCoupon) && u.d_2.b(this.pointPerUnit, couponAllResponseModel.pointPerUnit) && u.d_2.b(this.shortDescription, couponAllResponseModel.shortDescription) && u.d_2.b(this.type, couponAllResponseModel.type) && u.d_2.b(this.typeEventCoupon, couponAllResponseModel.typeEventCoupon) && u.d_2.b(this.usageCount, couponAllResponseModel.usageCount) && u.d_2.b(this.usageLimit, couponAllResponseModel.usageLimit)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    /**
     * Uses the usual multiply-by-31 fold. Each field's hash, or 0 for null, is added and the
     * running total is multiplied by 31, except for the last field, usageLimit, which is added
     * without a further multiply. With only two fields hashing to 2 and 3 the fold would give 2 *
     * 31 + 3 = 65, and int overflow wraps around silently.
     */
    @Override
    public int hashCode() {
        String str = this.background;
        // n stays 0 when usageLimit is null, so a null last field adds nothing to the result.
        int n = 0;
        int hashCode = ((str != null) ? str.hashCode() : 0) * 31;
        hashCode = (hashCode + ((this.backgroundExpire != null) ? this.backgroundExpire.hashCode() : 0)) * 31;
        hashCode = (hashCode + ((this.backgroundMobile != null) ? this.backgroundMobile.hashCode() : 0)) * 31;
        hashCode = (hashCode + ((this.color != null) ? this.color.hashCode() : 0)) * 31;
        hashCode = (hashCode + ((this.couponAmount != null) ? this.couponAmount.hashCode() : 0)) * 31;
        hashCode = (hashCode + ((this.couponCreated != null) ? this.couponCreated.hashCode() : 0)) * 31;
        hashCode = (hashCode + ((this.couponDescription != null) ? this.couponDescription.hashCode() : 0)) * 31;
        hashCode = (hashCode + ((this.couponImage != null) ? this.couponImage.hashCode() : 0)) * 31;
        hashCode = (hashCode + ((this.couponName != null) ? this.couponName.hashCode() : 0)) * 31;
        hashCode = (hashCode + ((this.dateExpires != null) ? this.dateExpires.hashCode() : 0)) * 31;
        hashCode = (hashCode + ((this.datetimeExpires != null) ? this.datetimeExpires.hashCode() : 0)) * 31;
        hashCode = (hashCode + ((this.expired != null) ? this.expired.hashCode() : 0)) * 31;
        hashCode = (hashCode + ((this.id != null) ? this.id.hashCode() : 0)) * 31;
        hashCode = (hashCode + ((this.keepCoupon != null) ? this.keepCoupon.hashCode() : 0)) * 31;
        hashCode = (hashCode + ((this.pointPerUnit != null) ? this.pointPerUnit.hashCode() : 0)) * 31;
        hashCode = (hashCode + ((this.shortDescription != null) ? this.shortDescription.hashCode() : 0)) * 31;
        hashCode = (hashCode + ((this.type != null) ? this.type.hashCode() : 0)) * 31;
        hashCode = (hashCode + ((this.typeEventCoupon != null) ? this.typeEventCoupon.hashCode() : 0)) * 31;
        hashCode = (hashCode + ((this.usageCount != null) ? this.usageCount.hashCode() : 0)) * 31;
        final String usageLimit = this.usageLimit;
        if (usageLimit != null) {
            n = usageLimit.hashCode();
        }
        return hashCode + n;
    }

    /**
     * Prints every field in declaration order as name=value inside CouponAllResponseModel(...).
     * StringBuilder.append writes a null as the text null, so a blanked field shows as name= and a
     * null one shows as name=null.
     */
    @Override
    public String toString() {
        final StringBuilder sb2 = new StringBuilder();
        sb2.append("CouponAllResponseModel(background=");
        sb2.append(this.background);
        sb2.append(", backgroundExpire=");
        sb2.append(this.backgroundExpire);
        sb2.append(", backgroundMobile=");
        sb2.append(this.backgroundMobile);
        sb2.append(", color=");
        sb2.append(this.color);
        sb2.append(", couponAmount=");
        sb2.append(this.couponAmount);
        sb2.append(", couponCreated=");
        sb2.append(this.couponCreated);
        sb2.append(", couponDescription=");
        sb2.append(this.couponDescription);
        sb2.append(", couponImage=");
        sb2.append(this.couponImage);
        sb2.append(", couponName=");
        sb2.append(this.couponName);
        sb2.append(", dateExpires=");
        sb2.append(this.dateExpires);
        sb2.append(", datetimeExpires=");
        sb2.append(this.datetimeExpires);
        sb2.append(", expired=");
        sb2.append(this.expired);
        sb2.append(", id=");
        sb2.append(this.id);
        sb2.append(", keepCoupon=");
        sb2.append(this.keepCoupon);
        sb2.append(", pointPerUnit=");
        sb2.append(this.pointPerUnit);
        sb2.append(", shortDescription=");
        sb2.append(this.shortDescription);
        sb2.append(", type=");
        sb2.append(this.type);
        sb2.append(", typeEventCoupon=");
        sb2.append(this.typeEventCoupon);
        sb2.append(", usageCount=");
        sb2.append(this.usageCount);
        sb2.append(", usageLimit=");
        sb2.append(this.usageLimit);
        sb2.append(")");
        return sb2.toString();
    }
}
