/*
 * Holds one coupon record as eighteen string fields, each tagged with the JSON key Gson uses for
 * it. The no-arg constructor passes every field name to d_2.k and then sets each field to an empty
 * string, so Gson has an instance to fill in; a key missing from the JSON leaves that field as the
 * constructor set it. equals, hashCode and toString each walk the fields in the same declared
 * order, so a new field has to be added to all three as well as to the constructor.
 */
package app.model3;

import com.google.gson.annotations.SerializedName;
import app.model3.ToStringHelper;
import u.d_2;

public final class CouponSearchResponseModel {

    /**
     * Gson matches the JSON key in the annotation, not the Java name, and several keys below
     * differ from their field names (snake case against camel case), so renaming a field is safe
     * but changing a key is not.
     */
    @SerializedName(value = "background")
    public final String background;

    @SerializedName(value = "background_mobile")
    public final String backgroundMobile;

    @SerializedName(value = "color")
    public final String color;

    /**
     * Amounts, counts, dates and flags are all kept as strings here, exactly as mapped, so any
     * numeric or boolean reading of them is left to the code that uses this model.
     */
    @SerializedName(value = "coupon_amount")
    public final String couponAmount;

    @SerializedName(value = "coupon_description")
    public final String couponDescription;

    @SerializedName(value = "coupon_name")
    public final String couponName;

    @SerializedName(value = "date_expires")
    public final String dateExpires;

    @SerializedName(value = "datetime_expires")
    public final String datetimeExpires;

    @SerializedName(value = "expired")
    public final String expired;

    @SerializedName(value = "id")
    public final String id;

    @SerializedName(value = "keep_coupon")
    public final String keepCoupon;

    @SerializedName(value = "short_description")
    public final String shortDescription;

    @SerializedName(value = "type")
    public final String type;

    @SerializedName(value = "type_event_coupon")
    public final String typeEventCoupon;

    @SerializedName(value = "usage_count")
    public final String usageCount;

    @SerializedName(value = "usage_limit")
    public final String usageLimit;

    @SerializedName(value = "used")
    public final String used;

    @SerializedName(value = "coupon_image")
    public final String couponImage;

    /**
     * Gives every final field a value before Gson overwrites the ones present in the JSON; the
     * fields have no other writer in this class.
     */
    public CouponSearchResponseModel() {
        // The names passed to d_2.k are the Java field names, not the JSON keys, in the same order
        // as the assignments that follow.
        d_2.k("", "background");
        d_2.k("", "backgroundMobile");
        d_2.k("", "color");
        d_2.k("", "couponAmount");
        d_2.k("", "couponDescription");
        d_2.k("", "couponName");
        d_2.k("", "dateExpires");
        d_2.k("", "datetimeExpires");
        d_2.k("", "expired");
        d_2.k("", "id");
        d_2.k("", "keepCoupon");
        d_2.k("", "shortDescription");
        d_2.k("", "type");
        d_2.k("", "typeEventCoupon");
        d_2.k("", "usageCount");
        d_2.k("", "usageLimit");
        d_2.k("", "used");
        d_2.k("", "couponImage");
        // All eighteen fields receive the same empty-string start value, so two instances built
        // here and left untouched have equal field values.
        this.background = "";
        this.backgroundMobile = "";
        this.color = "";
        this.couponAmount = "";
        this.couponDescription = "";
        this.couponName = "";
        this.dateExpires = "";
        this.datetimeExpires = "";
        this.expired = "";
        this.id = "";
        this.keepCoupon = "";
        this.shortDescription = "";
        this.type = "";
        this.typeEventCoupon = "";
        this.usageCount = "";
        this.usageLimit = "";
        this.used = "";
        this.couponImage = "";
    }

    /**
     * Returns true only when every one of the eighteen d_2.b calls on a pair of matching fields
     * returns true; the chain stops at the first false.
     */
    public boolean equals(Object other) {
        // Same reference is equal without checking any field.
        if (this != other) {
            // A null argument or an object of any other class fails instanceof and falls through
            // to false.
            if (other instanceof CouponSearchResponseModel) {
                CouponSearchResponseModel o = (CouponSearchResponseModel) other;
                if (d_2.b(this.background, o.background) && d_2.b(this.backgroundMobile, o.backgroundMobile) && d_2.b(this.color, o.color) && d_2.b(this.couponAmount, o.couponAmount) && d_2.b(this.couponDescription, o.couponDescription) && d_2.b(this.couponName, o.couponName) && d_2.b(this.dateExpires, o.dateExpires) && d_2.b(this.datetimeExpires, o.datetimeExpires) && d_2.b(this.expired, o.expired) && d_2.b(this.id, o.id) && d_2.b(this.keepCoupon, o.keepCoupon) && d_2.b(this.shortDescription, o.shortDescription) && d_2.b(this.type, o.type) && d_2.b(this.typeEventCoupon, o.typeEventCoupon) && d_2.b(this.usageCount, o.usageCount) && d_2.b(this.usageLimit, o.usageLimit) && d_2.b(this.used, o.used) && d_2.b(this.couponImage, o.couponImage)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Builds a base-31 polynomial over the fields in declared order, with a null field adding 0;
     * int overflow wraps silently and is harmless for hashing. For example, if only couponImage is
     * non-null with hash h the result is h, and if only used is non-null it is 31*h.
     */
    public int hashCode() {
        String str = this.background;
        // i stays 0 when couponImage is null and otherwise takes its hash.
        int i = 0;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.backgroundMobile;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.color;
        int hashCode3 = (hashCode2 + (str3 != null ? str3.hashCode() : 0)) * 31;
        String str4 = this.couponAmount;
        int hashCode4 = (hashCode3 + (str4 != null ? str4.hashCode() : 0)) * 31;
        String str5 = this.couponDescription;
        int hashCode5 = (hashCode4 + (str5 != null ? str5.hashCode() : 0)) * 31;
        String str6 = this.couponName;
        int hashCode6 = (hashCode5 + (str6 != null ? str6.hashCode() : 0)) * 31;
        String str7 = this.dateExpires;
        int hashCode7 = (hashCode6 + (str7 != null ? str7.hashCode() : 0)) * 31;
        String str8 = this.datetimeExpires;
        int hashCode8 = (hashCode7 + (str8 != null ? str8.hashCode() : 0)) * 31;
        String str9 = this.expired;
        int hashCode9 = (hashCode8 + (str9 != null ? str9.hashCode() : 0)) * 31;
        String str10 = this.id;
        int hashCode10 = (hashCode9 + (str10 != null ? str10.hashCode() : 0)) * 31;
        String str11 = this.keepCoupon;
        int hashCode11 = (hashCode10 + (str11 != null ? str11.hashCode() : 0)) * 31;
        String str12 = this.shortDescription;
        int hashCode12 = (hashCode11 + (str12 != null ? str12.hashCode() : 0)) * 31;
        String str13 = this.type;
        int hashCode13 = (hashCode12 + (str13 != null ? str13.hashCode() : 0)) * 31;
        String str14 = this.typeEventCoupon;
        int hashCode14 = (hashCode13 + (str14 != null ? str14.hashCode() : 0)) * 31;
        String str15 = this.usageCount;
        int hashCode15 = (hashCode14 + (str15 != null ? str15.hashCode() : 0)) * 31;
        String str16 = this.usageLimit;
        int hashCode16 = (hashCode15 + (str16 != null ? str16.hashCode() : 0)) * 31;
        String str17 = this.used;
        int hashCode17 = (hashCode16 + (str17 != null ? str17.hashCode() : 0)) * 31;
        String str18 = this.couponImage;
        if (str18 != null) {
            i = str18.hashCode();
        }
        // The last field is added without the extra multiply by 31, matching the usual polynomial
        // form.
        return hashCode17 + i;
    }

    /**
     * Lists every field in declared order as name=value; the builder, the last field and the
     * closing parenthesis are handed to ToStringHelper.appendAndToString, whose result is
     * returned.
     */
    public String toString() {
        return ToStringHelper.appendAndToString(new StringBuilder("CouponSearchResponseModel(background=").append(this.background)
                .append(", backgroundMobile=").append(this.backgroundMobile)
                .append(", color=").append(this.color)
                .append(", couponAmount=").append(this.couponAmount)
                .append(", couponDescription=").append(this.couponDescription)
                .append(", couponName=").append(this.couponName)
                .append(", dateExpires=").append(this.dateExpires)
                .append(", datetimeExpires=").append(this.datetimeExpires)
                .append(", expired=").append(this.expired)
                .append(", id=").append(this.id)
                .append(", keepCoupon=").append(this.keepCoupon)
                .append(", shortDescription=").append(this.shortDescription)
                .append(", type=").append(this.type)
                .append(", typeEventCoupon=").append(this.typeEventCoupon)
                .append(", usageCount=").append(this.usageCount)
                .append(", usageLimit=").append(this.usageLimit)
                .append(", used=").append(this.used)
                .append(", couponImage="), this.couponImage, ")");
    }
}
