/*
 * Holds the status and billing_id values that Gson reads by those keys, both defaulting to "", and
 * compares, hashes and prints them by value.
 */
package app.model3;

import com.google.gson.annotations.SerializedName;
import app.model3.ToStringHelper;
import util.Intrinsics;

public final class BillingAddressDeleteResponse {

    @SerializedName("status")
    public final String status;
    @SerializedName("billing_id")
    public final String billingId;

    /**
     * This is the only constructor, so any instance starts with both fields as "". Gson can then
     * overwrite the final fields by reflection from the JSON.
     */
    public BillingAddressDeleteResponse() {
        Intrinsics.checkNotNullParameter("", "status");
        Intrinsics.checkNotNullParameter("", "billing_id");
        this.status = "";
        this.billingId = "";
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof BillingAddressDeleteResponse) {
                BillingAddressDeleteResponse billingAddressDeleteResponse = (BillingAddressDeleteResponse) obj;
                if (Intrinsics.areEqual(this.status, billingAddressDeleteResponse.status) && Intrinsics.areEqual(this.billingId, billingAddressDeleteResponse.billingId)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String status = this.status;
        int lastHash = 0;
        // The result is status's hash times 31 plus billingId's hash, with each null counting as
        // 0.
        int afterStatus = (status != null ? status.hashCode() : 0) * 31;
        String billingId = this.billingId;
        if (billingId != null) {
            lastHash = billingId.hashCode();
        }
        return afterStatus + lastHash;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("BillingAddressDeleteResponseModel(status=");
        sb.append(this.status);
        // This label uses the JSON key billing_id, not the field name billingId.
        sb.append(", billing_id=");
        return ToStringHelper.appendAndSuffix(sb, this.billingId, ")");
    }
}
