/*
 * Carries a user id and a coupon id as a request body under the JSON keys user_id and coupon_id,
 * and parcels them as two strings. writeToParcel and createFromParcel share the order userId then
 * couponId. equals, hashCode and toString cover the same two fields in that order.
 */
package app.checkout.model;

import com.google.gson.annotations.SerializedName;
import android.os.Parcel;
import android.os.Parcelable;
import u.d_2;

public final class CouponAddRequestModel implements Parcelable {

    public static final Parcelable.Creator CREATOR = new ParcelCreator();

    @SerializedName("user_id")
    public final String userId;

    @SerializedName("coupon_id")
    public final String couponId;

    public CouponAddRequestModel() {
        // Both fields default to the empty string.
        this("", "");
    }

    public CouponAddRequestModel(
            String userId,
            String couponId) {
        // The names passed to d_2.k here are the JSON keys, unlike the models that pass their
        // parameter names.
        d_2.k(userId, "user_id");
        d_2.k(couponId, "coupon_id");
        this.userId = userId;
        this.couponId = couponId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof CouponAddRequestModel) {
                CouponAddRequestModel couponAddRequestModel = (CouponAddRequestModel) other;
                // Two instances are equal only when both d_2.b calls return true, userId first.
                if (d_2.b(this.userId, couponAddRequestModel.userId) && d_2.b(this.couponId, couponAddRequestModel.couponId)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.userId;
        int i = 0;
        // The result is userHash*31 + couponHash, with null counting as 0. Example: userId "a"
        // (hash 97) and an empty couponId give 97*31 = 3007.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.couponId;

        if (str2 != null) {
            i = str2.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public String toString() {

        StringBuilder sb = new StringBuilder();
        // The labels use the JSON key names user_id and coupon_id rather than the field names.
        sb.append("CouponAddRequestModel(user_id=");
        sb.append(this.userId);
        sb.append(", coupon_id=");
        sb.append(this.couponId);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        d_2.k(parcel, "parcel");
        parcel.writeString(this.userId);
        parcel.writeString(this.couponId);
    }

    public static final class ParcelCreator implements android.os.Parcelable.Creator{

        @Override
        public final Object createFromParcel(Parcel in) {
            d_2.k(in, "in");
            // The first string read becomes userId and the second couponId, matching the write
            // order.
            return new CouponAddRequestModel(in.readString(), in.readString());
        }

        @Override
        public final Object[] newArray(int size) {
            return new CouponAddRequestModel[size];
        }
    }
}
