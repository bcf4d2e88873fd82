/*
 * Holds an expiry, a token and a user id from a Gson-decoded response, and passes them between
 * Android components as a Parcelable. Both constructors route the three values, with their names,
 * through PairValidator.checkPairs; the no-arg one uses empty strings. Parcel writes and reads
 * follow expireIn, token, userId order, and equals and hashCode compare exactly those three
 * fields.
 */
package app.model3;

import android.os.Parcel;
import android.os.Parcelable;
import app.delivery.ui.PairValidator;
import com.google.gson.annotations.SerializedName;
import app.model3.ToStringHelper;
import util.NullChecks;

public final class RegisterResponseModel implements Parcelable {
   @SerializedName("expire_in")
   public final String expireIn;
   @SerializedName("token")
   public final String token;
   @SerializedName("user_id")
   public final String userId;
   public static final Parcelable.Creator CREATOR = new Creator();

   public RegisterResponseModel() {
      this("", "", "");
   }

   public RegisterResponseModel(String expireIn, String token, String userId) {
      super();
      PairValidator.checkPairs(expireIn, "expireIn", token, "token", userId, "userId");
      this.expireIn = expireIn;
      this.token = token;
      this.userId = userId;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("RegisterResponseModel(expireIn=").append(this.expireIn).append(", token=").append(this.token).append(", userId=");
      // The userId value and the closing parenthesis are finished by ToStringHelper.build.
      return ToStringHelper.build(builder, this.userId, ")");
   }

   @Override
   public int hashCode() {
      int expireInHash;
      if (this.expireIn != null) {
         expireInHash = this.expireIn.hashCode();
      } else {
         expireInHash = 0;
      }

      int tokenHash;
      if (this.token != null) {
         tokenHash = this.token.hashCode();
      } else {
         tokenHash = 0;
      }

      int userIdHash;
      if (this.userId != null) {
         userIdHash = this.userId.hashCode();
      } else {
         userIdHash = 0;
      }

      // Example: with expireIn and userId empty (hash 0) and token "a" (hash 97), the result is (0
      // * 31 + 97) * 31 + 0 = 3007.
      return (expireInHash * 31 + tokenHash) * 31 + userIdHash;
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof RegisterResponseModel) {
            RegisterResponseModel model = (RegisterResponseModel)other;
            if (NullChecks.areEqual(this.expireIn, model.expireIn) && NullChecks.areEqual(this.token, model.token) && NullChecks.areEqual(this.userId, model.userId)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      NullChecks.checkNotNull(parcel, "parcel");
      // This order must match the three positional reads in createFromParcel.
      parcel.writeString(this.expireIn);
      parcel.writeString(this.token);
      parcel.writeString(this.userId);
   }

   @Override
   public int describeContents() {
      return 0;
   }

   public static final class Creator implements android.os.Parcelable.Creator {
      @Override
      public final Object createFromParcel(Parcel in) {
         NullChecks.checkNotNull(in, "in");
         // Left-to-right argument evaluation maps the reads to expireIn, token and userId.
         return new RegisterResponseModel(in.readString(), in.readString(), in.readString());
      }

      @Override
      public final Object[] newArray(int size) {
         return new RegisterResponseModel[size];
      }
   }
}
