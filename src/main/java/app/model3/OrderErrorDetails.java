/*
 * Carries an error code, reason and order id from a Gson-decoded response, and passes them between
 * Android components as a Parcelable. Both constructors run the three values, with their names,
 * through PairValidator.checkPairs; the no-arg one supplies empty strings. writeToParcel and
 * Creator.createFromParcel must keep the same code, reason, orderId order, because the parcel
 * holds the strings unlabeled.
 */
package app.model3;

import android.os.Parcel;
import android.os.Parcelable;
import app.delivery.ui.PairValidator;
import com.google.gson.annotations.SerializedName;
import util.NullChecks;

public final class OrderErrorDetails implements Parcelable {
   @SerializedName("code")
   public final String code;
   @SerializedName("reason")
   public final String reason;
   @SerializedName("order_id")
   public final String orderId;
   public static final Parcelable.Creator CREATOR = new Creator();

   public OrderErrorDetails() {
      this("", "", "");
   }

   public OrderErrorDetails(String code, String reason, String orderId) {
      super();
      PairValidator.checkPairs(code, "code", reason, "reason", orderId, "orderId");
      this.code = code;
      this.reason = reason;
      this.orderId = orderId;
   }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      NullChecks.checkNotNull(parcel, "parcel");
      parcel.writeString(this.code);
      parcel.writeString(this.reason);
      parcel.writeString(this.orderId);
   }

   @Override
   public int describeContents() {
      return 0;
   }

   public static final class Creator implements android.os.Parcelable.Creator {
      @Override
      public final Object createFromParcel(Parcel in) {
         NullChecks.checkNotNull(in, "in");
         // Java evaluates arguments left to right, so the three reads land in code, reason,
         // orderId order.
         return new OrderErrorDetails(in.readString(), in.readString(), in.readString());
      }

      @Override
      public final Object[] newArray(int size) {
         return new OrderErrorDetails[size];
      }
   }
}
