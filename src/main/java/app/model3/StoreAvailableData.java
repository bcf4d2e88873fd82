/*
 * Wraps one status string from JSON, mapped by Gson, and compares, hashes and prints instances by
 * that single value.
 */
package app.model3;

import app.model3.ToStringHelper;
import com.google.gson.annotations.SerializedName;
import u.d_2;

public final class StoreAvailableData {

  @SerializedName("status")
  public final String status;

  // Bit 0 of mask selects the default status.
  public StoreAvailableData(String status, int mask) {
    // With mask 1 the passed status is ignored and replaced by an empty string; with mask 0 the
    // argument is kept.
    if ((mask & 0x1) != 0)
      status = "";
    d_2.k(status, "status");
    this.status = status;
  }

  /**
   * Produces the same state as the masked constructor with bit 0 set.
   */
  public StoreAvailableData() {

    this.status = "";
  }

  public boolean equals(Object other) {
    if (this != other) {
      if (other instanceof StoreAvailableData) {
        StoreAvailableData storeAvailableModel = (StoreAvailableData) other;
        if (d_2.b(this.status, storeAvailableModel.status))
          return true;
      }
      return false;
    }
    return true;
  }

  /**
   * A null status, possible only through Gson writing an explicit JSON null, hashes to 0.
   */
  public int hashCode() {
    String str = this.status;
    return (str != null) ? str.hashCode() : 0;
  }

  public String toString() {
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append("StoreAvailableData(status=");
    return ToStringHelper.appendAndBuild(stringBuilder, this.status, ")");
  }
}
