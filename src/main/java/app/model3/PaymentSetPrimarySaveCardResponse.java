/*
 * Gson-mapped status response that can also travel between Android components as a Parcelable.
 * writeToParcel stores only the status string, and the nested creator rebuilds an instance by
 * reading that one string back. If fields are added, the write order and read order must stay in
 * step. equals, hashCode and toString all rest on the status alone.
 */
package app.model3;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import u.d_2;

public final class PaymentSetPrimarySaveCardResponse implements Parcelable {
	   /**
	    * Android finds this public static CREATOR by name to unparcel instances, so renaming it
	    * breaks unparcelling.
	    */
	   public static final Creator CREATOR = new PaymentSetPrimarySaveCardResponseCreator();
	   @SerializedName("status")
	   public final String status;

	   public PaymentSetPrimarySaveCardResponse() {
	      this("");
	   }

	   public PaymentSetPrimarySaveCardResponse(String status) {
	      d_2.k(status, "status");
	      this.status = status;
	   }

	   @Override
	   public int describeContents() {
	      // 0 means the parcel carries no file descriptors or other special objects.
	      return 0;
	   }

	   @Override
	   public boolean equals(Object other) {
	      if (this != other) {
	         if (other instanceof PaymentSetPrimarySaveCardResponse) {
	            PaymentSetPrimarySaveCardResponse response = (PaymentSetPrimarySaveCardResponse)other;
	            if (d_2.b(this.status, response.status)) {
	               return true;
	            }
	         }

	         return false;
	      } else {
	         return true;
	      }
	   }

	   @Override
	   public int hashCode() {
	      String value = this.status;
	      int result;
	      if (value != null) {
	         result = value.hashCode();
	      } else {
	         result = 0;
	      }

	      return result;
	   }

	   @Override
	   public String toString() {
	      StringBuilder builder = new StringBuilder();
	      builder.append("PaymentSetPrimarySaveCardResponseModel(status=");
	      builder.append(this.status);
	      builder.append(")");
	      return builder.toString();
	   }

	   @Override
	   public void writeToParcel(Parcel parcel, int flags) {
	      d_2.k(parcel, "parcel");
	      parcel.writeString(this.status);
	   }

	   public static final class PaymentSetPrimarySaveCardResponseCreator implements Creator {
	      @Override
	      public final Object createFromParcel(Parcel in) {
	         d_2.k(in, "in");
	         String status = in.readString();
	         // The read goes through the one-argument constructor, so parcelled instances pass the
	         // same d_2.k step as instances built directly.
	         return new PaymentSetPrimarySaveCardResponse(status);
	      }

	      @Override
	      public final Object[] newArray(int size) {
	         return new PaymentSetPrimarySaveCardResponse[size];
	      }
	   }
	}
