/*
 * Holds a single status string read from JSON through Gson's @SerializedName mapping, and lets it
 * travel between Android components as a Parcelable. The constructor passes status to
 * NullChecks.checkNotNull before storing it. writeToParcel writes that one string, and
 * Creator.createFromParcel reads it back into a new instance. Equality and hashing both rest on
 * status alone.
 */
package app.model3;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import app.model3.ToStringHelper;
import util.NullChecks;

public final class DataErrorResponseModel implements Parcelable {
   @SerializedName("status")
   public final String status;
   public static final Parcelable.Creator CREATOR = new Creator();

   public DataErrorResponseModel(String status) {
      super();
      NullChecks.checkNotNull(status, "status");
      this.status = status;
   }

   @Override
   public String toString() {
      return ToStringHelper.build(new StringBuilder("DataErrorResponseModel(status="), this.status, ")");
   }

   @Override
   public int hashCode() {
      // A null status hashes to 0, which keeps hashCode usable alongside the null-tolerant
      // comparison in equals.
      return this.status != null ? this.status.hashCode() : 0;
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         return other instanceof DataErrorResponseModel ? NullChecks.areEqual(this.status, ((DataErrorResponseModel)other).status) : false;
      } else {
         return true;
      }
   }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      NullChecks.checkNotNull(parcel, "parcel");
      parcel.writeString(this.status);
   }

   @Override
   public int describeContents() {
      return 0;
   }

   public static final class Creator implements android.os.Parcelable.Creator {
      @Override
      public final Object createFromParcel(Parcel in) {
         NullChecks.checkNotNull(in, "in");
         // Reads back exactly the one string that writeToParcel wrote.
         return new DataErrorResponseModel(in.readString());
      }

      @Override
      public final Object[] newArray(int size) {
         return new DataErrorResponseModel[size];
      }
   }
}
