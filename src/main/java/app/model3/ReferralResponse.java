/*
 * Carries a referral code result from JSON via Gson and lets Android pass it between components as
 * a Parcelable. writeToParcel writes the four strings in a fixed order, and ReferralCreator reads
 * them back in that same order into the four-argument constructor.
 */
package app.model3;

import com.google.gson.annotations.SerializedName;
import android.os.Parcel;
import android.os.Parcelable;
import u.d_2;

public final class ReferralResponse implements Parcelable {

  /**
   * Android rebuilds instances through this creator; it must stay reachable through the public
   * static CREATOR field.
   */
  public static final class ReferralCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
      d_2.k(parcel, "in");
      // Each readString result is passed positionally, so the read order here must match the write
      // order in writeToParcel exactly.
      return new ReferralResponse(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
    }

    @Override
    public final Object[] newArray(int size) {
      return new ReferralResponse[size];
    }
  }

  public static final Parcelable.Creator CREATOR = new ReferralCreator();


  @SerializedName("ref_code")
  public String refCode;
  @SerializedName("expired_in")
  public String expiredIn;
  @SerializedName("message")
  public String message;
  @SerializedName("status")
  public String status;


  /**
   * Returns 0 because the parcel carries only strings and no file descriptors.
   */
  public int describeContents() {
    return 0;
  }

  public void writeToParcel(Parcel parcel, int flags) {
    d_2.k(parcel, "parcel");
    parcel.writeString(this.refCode);
    parcel.writeString(this.expiredIn);
    parcel.writeString(this.message);
    parcel.writeString(this.status);
  }

  public ReferralResponse() {
    // The mask 15 is 0x1 | 0x2 | 0x4 | 0x8, so every bit is set and all four fields start as empty
    // strings, whatever the nulls passed alongside it.
    this(null, null, null, null, 15);
  }

  /**
   * Passes each argument to d_2.k with its own name before any field is assigned.
   */
  public ReferralResponse(String refCode, String expiredIn, String message, String status) {
    d_2.k(refCode, "refCode");
    d_2.k(expiredIn, "expiredIn");
    d_2.k(message, "message");
    d_2.k(status, "status");
    this.refCode = refCode;
    this.expiredIn = expiredIn;
    this.message = message;
    this.status = status;
  }

  // Each set bit of mask replaces the matching argument with an empty string.
  public ReferralResponse(String refCode, String expiredIn, String message, String status, int mask) {
    this(((mask & 0x1) != 0) ? "" : refCode,
        ((mask & 0x2) != 0) ? "" : expiredIn,
        ((mask & 0x4) != 0) ? "" : message,
        ((mask & 0x8) != 0) ? "" : status);
  }


}
