/*
 * Holds one coupon line from an order: its id, its code, the discount, the tax on that discount
 * and a list of metadata entries, with JSON keys given by SerializedName. Its only constructor
 * fills fixed defaults, so any other values reach these final fields only by reflective writes
 * such as Gson's field-by-field filling. equals and hashCode compare and hash the two doubles by
 * their bit patterns, which keeps the two methods consistent.
 */
package app.model3;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class CouponLine {

    @SerializedName(value = "code")
    public final String code;

    @SerializedName(value = "discount")
    public final double discount;

    @SerializedName(value = "discount_tax")
    public final double discountTax;

    @SerializedName(value = "meta_data")
    public final List<MetaDataCouponOrder> couponLineOrderMetaData;

    @SerializedName(value = "id")
    public final String id;

    public CouponLine() {
        // Starts with a new, empty, mutable list for each instance, so two default coupon lines
        // never share one list.
        ArrayList<MetaDataCouponOrder> metaData = new ArrayList<>();
        u.d_2.k("", "id");
        u.d_2.k("", "code");
        u.d_2.k(metaData, "metaData");
        this.id = "";
        this.code = "";
        this.discount = 0.0;
        this.discountTax = 0.0;
        this.couponLineOrderMetaData = metaData;
    }

    public final List<MetaDataCouponOrder> getMetaData() {
        return this.couponLineOrderMetaData;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CouponLine)) {
            return false;
        }
        CouponLine couponLineOrder = (CouponLine) other;
        // Double.compare treats NaN as equal to NaN and tells 0.0 from -0.0, which matches the bit
        // patterns hashCode uses, so objects that are equal here also hash alike.
        return u.d_2.b(this.id, couponLineOrder.id) && u.d_2.b(this.code, couponLineOrder.code) && Double.compare(this.discount, couponLineOrder.discount) == 0 && Double.compare(this.discountTax, couponLineOrder.discountTax) == 0 && u.d_2.b(this.couponLineOrderMetaData, couponLineOrder.couponLineOrderMetaData);
    }

    public int hashCode() {
        String str = this.id;
        int i = 0;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.code;
        if (str2 != null) {
            i = str2.hashCode();
        }
        int firstRowDistance = (hashCode + i) * 31;
        long doubleToLongBits = Double.doubleToLongBits(this.discount);
        // Folds the 64-bit pattern of the double into an int by XOR of its high and low 32 bits,
        // the same folding Double.hashCode uses.
        int i2 = (firstRowDistance + ((int) ((doubleToLongBits >>> 32) ^ doubleToLongBits))) * 31;
        long doubleToLongBits2 = Double.doubleToLongBits(this.discountTax);
        int i3 = (i2 + ((int) ((doubleToLongBits2 >>> 32) ^ doubleToLongBits2))) * 31;
        List<MetaDataCouponOrder> list = this.couponLineOrderMetaData;
        return i3 + (list != null ? list.hashCode() : 0);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("CouponLineOrder(id=");
        sb.append(this.id);
        sb.append(", code=");
        sb.append(this.code);
        sb.append(", discount=");
        sb.append(this.discount);
        sb.append(", discountTax=");
        sb.append(this.discountTax);
        sb.append(", metaData=");
        sb.append(this.couponLineOrderMetaData);
        sb.append(")");
        return sb.toString();
    }
}
