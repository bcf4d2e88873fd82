/*
 * Gson-mapped latitude and longitude pair kept as strings. A bitmask constructor can empty either
 * coordinate, and equals, hashCode and toString are value-based over both.
 */
package app.model3;

import com.google.gson.annotations.SerializedName;
import u.d_2;

public final class LocationGoogleMapPlace {
   @SerializedName("lat")
   public final String lat;
   @SerializedName("lng")
   public final String lng;

   /**
    * Bit 0x1 empties lat and bit 0x2 empties lng. The no-arg constructor passes 3, both bits, so
    * both coordinates start as empty strings.
    */
   public LocationGoogleMapPlace(String lat, String lng, int defaults) {
      // A set bit in defaults gives that field an empty string, otherwise it keeps the passed value
      lat = (defaults & 1) != 0 ? "" : lat;
      lng = (defaults & 2) != 0 ? "" : lng;
      d_2.k(lat, "lat");
      d_2.k(lng, "lng");
      this.lat = lat;
      this.lng = lng;
   }

   public LocationGoogleMapPlace() {
      this(null, null, 3);
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof LocationGoogleMapPlace) {
            LocationGoogleMapPlace place = (LocationGoogleMapPlace)other;
            // Identity short-circuits to true. Otherwise a LocationGoogleMapPlace argument must
            // match on both coordinates, and null or another type gives false.
            if (d_2.b(this.lat, place.lat) && d_2.b(this.lng, place.lng)) {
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
      String value = this.lat;
      int lngHash = 0;
      int result;
      if (value != null) {
         result = value.hashCode();
      } else {
         result = 0;
      }

      // Combines as hash(lat) * 31 + hash(lng), where a null coordinate contributes 0.
      result *= 31;
      value = this.lng;
      if (value != null) {
         lngHash = value.hashCode();
      }

      return result + lngHash;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("LocationGoogleMapPlace(lat=");
      builder.append(this.lat);
      builder.append(", lng=");
      builder.append(this.lng);
      builder.append(")");
      return builder.toString();
   }
}
