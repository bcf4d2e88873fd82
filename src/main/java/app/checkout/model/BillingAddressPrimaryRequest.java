/*
 * Carries one billing id under the JSON key billing_id and can be passed between Android
 * components as a Parcelable. The creator rebuilds an instance by reading back the single string
 * that writeToParcel writes, so the two must stay in step. Equality and hashing both use that one
 * field only.
 */
package app.checkout.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import app.model3.ToStringHelper;
import u.d_2;

public final class BillingAddressPrimaryRequest implements Parcelable {
    @SerializedName("billing_id")
    public final String billingId;
    public static final Parcelable.Creator CREATOR = new BillingAddressPrimaryRequestCreator();

    public static final class BillingAddressPrimaryRequestCreator implements Parcelable.Creator {
        public Object createFromParcel(Parcel parcel) {
            d_2.k(parcel, "in");
            return new BillingAddressPrimaryRequest(parcel.readString());
        }

        public Object[] newArray(int i) {
            return new BillingAddressPrimaryRequest[i];
        }
    }

    /**
     * Delegates to the one-argument constructor with an empty id, so the default also goes through
     * that constructor's d_2.k call.
     */
    public BillingAddressPrimaryRequest() {
        this("");
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof BillingAddressPrimaryRequest) {
                if (d_2.b(this.billingId, ((BillingAddressPrimaryRequest) obj).billingId)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        String str = this.billingId;
        // A null id contributes 0, so hashing never dereferences it.
        return str != null ? str.hashCode() : 0;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("BillingAddressPrimaryRequestModel(billing_id=");
        return ToStringHelper.build(sb, this.billingId, ")");
    }

    public void writeToParcel(Parcel parcel, int i) {
        d_2.k(parcel, "parcel");
        // This is the only value written, and the creator above reads exactly one string back.
        parcel.writeString(this.billingId);
    }

    public BillingAddressPrimaryRequest(String billingId) {
        d_2.k(billingId, "billing_id");
        this.billingId = billingId;
    }
}
