/*
 * Immutable holder for a JSON response with a current_time string and a delivery_available list,
 * mapped by Gson through the SerializedName keys. Its only constructor starts with an empty time
 * and a new, empty list. Equality and hashing cover both fields, and the list is compared element
 * by element through its own equals.
 */
package app.model3;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class DeliveryTimeAvailableResponseModel {
    @SerializedName("current_time")
    public final String currentTime;
    @SerializedName("delivery_available")
    public final List<DeliveryAvailable> deliveryAvailable;

    /**
     * With no other constructor, any filled values come from Gson writing the annotated fields
     * after this runs. The checks on a literal and a freshly created list cannot fail.
     */
    public DeliveryTimeAvailableResponseModel() {
        ArrayList arrayList = new ArrayList();
        Intrinsics.checkNotNullParameter("", "currentTime");
        Intrinsics.checkNotNullParameter(arrayList, "deliveryAvailable");
        this.currentTime = "";
        this.deliveryAvailable = arrayList;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof DeliveryTimeAvailableResponseModel) {
                DeliveryTimeAvailableResponseModel deliveryTimeAvailableResponseModel = (DeliveryTimeAvailableResponseModel) obj;
                if (Intrinsics.areEqual(this.currentTime, deliveryTimeAvailableResponseModel.currentTime) && Intrinsics.areEqual(this.deliveryAvailable, deliveryTimeAvailableResponseModel.deliveryAvailable)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String currentTime = this.currentTime;
        int i = 0;
        // With an empty time ("" hashes to 0) and an empty list (hash 1 under the List contract),
        // the result is 0*31 + 1 = 1.
        int hashCode = (currentTime != null ? currentTime.hashCode() : 0) * 31;
        List<DeliveryAvailable> list = this.deliveryAvailable;
        if (list != null) {
            i = list.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("DeliveryTimeAvailableResponseModel(currentTime=");
        sb.append(this.currentTime);
        sb.append(", deliveryAvailable=");
        return ToStringHelper.build(sb, this.deliveryAvailable, ")");
    }
}
