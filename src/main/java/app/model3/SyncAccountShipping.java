/*
 * Holds a nine-field shipping address decoded by Gson. Its main constructor takes a trailing int
 * mask that selects which arguments are replaced by empty strings; the values are then passed to
 * NullChecks.checkNotNull and stored. The no-arg constructor calls it with all nulls and mask 511,
 * so every field starts as an empty string. All fields are final, and toString, hashCode and
 * equals each read all nine.
 */
package app.model3;

import com.google.gson.annotations.SerializedName;
import app.model3.ToStringHelper;
import util.NullChecks;

public final class SyncAccountShipping {
   @SerializedName("address_1")
   public final String address1;
   @SerializedName("address_2")
   public final String address2;
   @SerializedName("city")
   public final String city;
   @SerializedName("company")
   public final String company;
   @SerializedName("country")
   public final String country;
   @SerializedName("first_name")
   public final String firstName;
   @SerializedName("last_name")
   public final String lastName;
   @SerializedName("postcode")
   public final String postcode;
   @SerializedName("state")
   public final String state;

   /**
    * Bit positions follow parameter order: 1 is address1, 2 address2, 4 city, 8 company, 16
    * country, 32 firstName, 64 lastName, 128 postcode and 256 state; bits above 256 are ignored.
    * Example: mask 5 (1 + 4) blanks address1 and city and keeps the other seven arguments as
    * passed.
    */
   public SyncAccountShipping(String address1, String address2, String city, String company, String country, String firstName, String lastName, String postcode, String state, int mask) {
      super();
      // Each set bit in mask replaces the matching argument with an empty string.
      if ((mask & 1) != 0) {
         address1 = "";
      }

      if ((mask & 2) != 0) {
         address2 = "";
      }

      if ((mask & 4) != 0) {
         city = "";
      }

      if ((mask & 8) != 0) {
         company = "";
      }

      if ((mask & 16) != 0) {
         country = "";
      }

      if ((mask & 32) != 0) {
         firstName = "";
      }

      if ((mask & 64) != 0) {
         lastName = "";
      }

      if ((mask & 128) != 0) {
         postcode = "";
      }

      if ((mask & 256) != 0) {
         state = "";
      }

      // The mask is applied before these checks, so nulls replaced above never reach
      // NullChecks.checkNotNull. An argument that is null with its bit clear does reach it.
      NullChecks.checkNotNull(address1, "address1");
      NullChecks.checkNotNull(address2, "address2");
      NullChecks.checkNotNull(city, "city");
      NullChecks.checkNotNull(company, "company");
      NullChecks.checkNotNull(country, "country");
      NullChecks.checkNotNull(firstName, "firstName");
      NullChecks.checkNotNull(lastName, "lastName");
      NullChecks.checkNotNull(postcode, "postcode");
      NullChecks.checkNotNull(state, "state");
      this.address1 = address1;
      this.address2 = address2;
      this.city = city;
      this.company = company;
      this.country = country;
      this.firstName = firstName;
      this.lastName = lastName;
      this.postcode = postcode;
      this.state = state;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("SyncAccountShipping(address1=").append(this.address1).append(", address2=").append(this.address2).append(", city=").append(this.city).append(", company=").append(this.company).append(", country=").append(this.country).append(", firstName=").append(this.firstName).append(", lastName=").append(this.lastName).append(", postcode=").append(this.postcode).append(", state=");
      // The state value and the closing parenthesis are finished by ToStringHelper.build.
      return ToStringHelper.build(builder, this.state, ")");
   }

   @Override
   public int hashCode() {
      // Each field adds its hashCode, or 0 when null, so an all-empty address hashes to 0.
      int address1Hash;
      if (this.address1 != null) {
         address1Hash = this.address1.hashCode();
      } else {
         address1Hash = 0;
      }

      int address2Hash;
      if (this.address2 != null) {
         address2Hash = this.address2.hashCode();
      } else {
         address2Hash = 0;
      }

      int cityHash;
      if (this.city != null) {
         cityHash = this.city.hashCode();
      } else {
         cityHash = 0;
      }

      int companyHash;
      if (this.company != null) {
         companyHash = this.company.hashCode();
      } else {
         companyHash = 0;
      }

      int countryHash;
      if (this.country != null) {
         countryHash = this.country.hashCode();
      } else {
         countryHash = 0;
      }

      int firstNameHash;
      if (this.firstName != null) {
         firstNameHash = this.firstName.hashCode();
      } else {
         firstNameHash = 0;
      }

      int lastNameHash;
      if (this.lastName != null) {
         lastNameHash = this.lastName.hashCode();
      } else {
         lastNameHash = 0;
      }

      int postcodeHash;
      if (this.postcode != null) {
         postcodeHash = this.postcode.hashCode();
      } else {
         postcodeHash = 0;
      }

      int stateHash;
      if (this.state != null) {
         stateHash = this.state.hashCode();
      } else {
         stateHash = 0;
      }

      // Folds the nine hashes in declaration order, multiplying by 31 before each addition and
      // wrapping on int overflow. Swapping two field values, such as city and state, generally
      // changes the result.
      return (((((((address1Hash * 31 + address2Hash) * 31 + cityHash) * 31 + companyHash) * 31 + countryHash) * 31 + firstNameHash) * 31 + lastNameHash) * 31 + postcodeHash) * 31 + stateHash;
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof SyncAccountShipping) {
            SyncAccountShipping shipping = (SyncAccountShipping)other;
            // All nine fields must pass NullChecks.areEqual, and the first mismatch ends the
            // chain.
            if (NullChecks.areEqual(this.address1, shipping.address1) && NullChecks.areEqual(this.address2, shipping.address2) && NullChecks.areEqual(this.city, shipping.city) && NullChecks.areEqual(this.company, shipping.company) && NullChecks.areEqual(this.country, shipping.country) && NullChecks.areEqual(this.firstName, shipping.firstName) && NullChecks.areEqual(this.lastName, shipping.lastName) && NullChecks.areEqual(this.postcode, shipping.postcode) && NullChecks.areEqual(this.state, shipping.state)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   public SyncAccountShipping() {
      // 511 is 2^9 - 1, which sets all nine mask bits, so every null passed here is replaced by an
      // empty string.
      this((String)null, (String)null, (String)null, (String)null, (String)null, (String)null, (String)null, (String)null, (String)null, 511);
   }
}
