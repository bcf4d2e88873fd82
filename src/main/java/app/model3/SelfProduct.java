/*
 * Gson-mapped holder for a single href link that is also Parcelable. writeToParcel writes the
 * href, and the nested creator reads it back into a new instance through the one-argument
 * constructor. Equality and hashing use only the href, and the no-arg constructor starts it as an
 * empty string.
 */
package app.model3;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import u.d_2;

public final class SelfProduct implements Parcelable {
	   /**
	    * The Android Parcel machinery looks this up by name, so it must stay public, static and
	    * named CREATOR.
	    */
	   public static final Creator CREATOR = new SelfProductCreator();
	   @SerializedName("href")
	   public final String href;

	   public SelfProduct() {
	      this("");
	   }

	   public SelfProduct(String href) {
	      d_2.k(href, "href");
	      this.href = href;
	   }

	   @Override
	   public int describeContents() {
	      return 0;
	   }

	   @Override
	   public boolean equals(Object other) {
	      if (this != other) {
	         if (other instanceof SelfProduct) {
	            SelfProduct product = (SelfProduct)other;
	            if (d_2.b(this.href, product.href)) {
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
	      String value = this.href;
	      int result;
	      if (value != null) {
	         result = value.hashCode();
	      } else {
	         result = 0;
	      }

	      // Matches equals, which also compares href alone, so equal objects share a hash.
	      return result;
	   }

	   @Override
	   public String toString() {
	      StringBuilder builder = new StringBuilder();
	      builder.append("SelfProduct(href=");
	      builder.append(this.href);
	      builder.append(")");
	      return builder.toString();
	   }

	   @Override
	   public void writeToParcel(Parcel parcel, int flags) {
	      d_2.k(parcel, "parcel");
	      parcel.writeString(this.href);
	   }

	   public static final class SelfProductCreator implements Creator {
	      @Override
	      public final Object createFromParcel(Parcel in) {
	         d_2.k(in, "in");
	         String href = in.readString();
	         return new SelfProduct(href);
	      }

	      @Override
	      public final Object[] newArray(int size) {
	         // Typed array so Parcel can return SelfProduct[] rather than Object[].
	         return new SelfProduct[size];
	      }
	   }
	}
