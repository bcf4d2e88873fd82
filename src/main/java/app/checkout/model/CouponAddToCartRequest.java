/*
 * Holds the order, coupon and customer identifiers for adding a coupon. It is serialized to JSON
 * under the snake_case keys of its annotations and passed between Android components as a
 * Parcelable. The constructor hands all three values, each with its key, to
 * PairValidator.checkPairs before storing them, and the no-argument form sends empty strings
 * through the same path. writeToParcel and the nested creator both use the order orderId,
 * couponCode, customerId, because the parcel holds the strings without labels. equals, hashCode
 * and toString cover the same three fields.
 */
package app.checkout.model;

import com.google.gson.annotations.SerializedName;
import android.os.Parcel;
import android.os.Parcelable;
import app.delivery.ui.PairValidator;
import app.model3.ToStringHelper;
import u.d_2;

public final class CouponAddToCartRequest implements Parcelable {

    @SerializedName("order_id")
    public final String orderId;

    @SerializedName("coupon_code")
    public final String couponCode;

    @SerializedName("customer_id")
    public final String customerId;

    /**
     * Delegates to the three-argument constructor, so the default instance goes through the same
     * checkPairs call as any other.
     */
    public CouponAddToCartRequest() {
        this("","","");
    }

    public CouponAddToCartRequest(String orderId, String couponCode, String customerId) {
        PairValidator.checkPairs(orderId, "order_id", couponCode, "coupon_code", customerId, "customer_id");
        this.orderId = orderId;
        this.couponCode = couponCode;
        this.customerId = customerId;
    }


    /**
     * Android looks up a static field named exactly CREATOR to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator CREATOR = new CouponAddToCartRequestCreator();

    public static final class CouponAddToCartRequestCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel in) {
            d_2.k(in, "in");
            // Java evaluates arguments left to right, so the three reads fill orderId, couponCode
            // and customerId in the order writeToParcel wrote them.
            return new CouponAddToCartRequest(in.readString(), in.readString(), in.readString());
        }

        @Override
        public final Object[] newArray(int size) {
            return new CouponAddToCartRequest[size];
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        d_2.k(parcel, "parcel");
        parcel.writeString(this.orderId);
        parcel.writeString(this.couponCode);
        parcel.writeString(this.customerId);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof CouponAddToCartRequest) {
                CouponAddToCartRequest model = (CouponAddToCartRequest) other;
                return d_2.b(this.orderId, model.orderId) &&
                        d_2.b(this.couponCode, model.couponCode) &&
                        d_2.b(this.customerId, model.customerId);
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String orderId = this.orderId;
        // Works out to 961*hash(orderId) + 31*hash(couponCode) + hash(customerId) in wrapping int
        // arithmetic. A null field counts as 0, so with two null fields only the third field's
        // hash remains.
        int result = (orderId != null ? orderId.hashCode() : 0) * 31;
        String couponCode = this.couponCode;
        result = (result + (couponCode != null ? couponCode.hashCode() : 0)) * 31;
        String customerId = this.customerId;
        return result + (customerId != null ? customerId.hashCode() : 0);
    }

    @Override
    public String toString() {
        return ToStringHelper.build(new StringBuilder("CouponAddToCartRequestModel(order_id=")
                .append(orderId).append(", coupon_code=")
                .append(couponCode).append(", customer_id="), customerId, ")");
    }
}
