/*
 * Carries a delivery time window as two strings, which Gson maps from delivery_time_end and
 * delivery_time_start. Both default to an empty string in the no-arg constructor. equals, hashCode
 * and toString cover the two fields, with end first.
 */
package app.model3;

import com.google.gson.annotations.SerializedName;
import u.d_2;

public final class DeliveryAvailable {
  @SerializedName("delivery_time_end")
  public final String deliveryTimeEnd;

  @SerializedName("delivery_time_start")
  public final String deliveryTimeStart;

  public DeliveryAvailable() {
    d_2.k("", "deliveryTimeEnd");
    d_2.k("", "deliveryTimeStart");
    this.deliveryTimeEnd = "";
    this.deliveryTimeStart = "";
  }

  @Override
  public final boolean equals(Object obj) {
    if (this != obj) {
      if (obj instanceof DeliveryAvailable) {
        DeliveryAvailable deliveryAvailable = (DeliveryAvailable) obj;
        if (d_2.b(this.deliveryTimeEnd, deliveryAvailable.deliveryTimeEnd)
            && d_2.b(this.deliveryTimeStart, deliveryAvailable.deliveryTimeStart)) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    String str = this.deliveryTimeEnd;
    // End is folded in before start, and a null field counts as 0. For example, end "a" (97) with
    // start null gives 97·31 + 0 = 3007.
    int hashCode = (str != null ? str.hashCode() : 0) * 31;
    String str2 = this.deliveryTimeStart;
    return hashCode + (str2 != null ? str2.hashCode() : 0);
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder("DeliveryAvailable(deliveryTimeEnd=");
    sb.append(this.deliveryTimeEnd);
    sb.append(", deliveryTimeStart=");
    sb.append(this.deliveryTimeStart);
    sb.append(")");
    return sb.toString();
  }
}
