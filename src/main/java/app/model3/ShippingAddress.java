/*
 * Models an address that Gson reads from JSON, with nine string fields mapped to snake_case keys.
 * The no-argument constructor passes mask 511 to the ten-argument one, which substitutes "" per
 * set bit before passing every value to d_2.k and storing it. toString, hashCode and equals use
 * the nine fields in declaration order, which is also the order of the mask bits.
 */
package app.model3;

import com.google.gson.annotations.SerializedName;
import u.d_2;

/**
 * Nine-field address without Parcelable support. The ten-argument constructor sets "" for each
 * field whose mask bit is set and keeps the given value for the rest.
 */
public final class ShippingAddress {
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

    // Each set bit of i selects "" for that field, otherwise the given value is used
    public ShippingAddress(String address1, String address2, String city, String company, String country, String firstName, String lastName, String postcode, String state, int i) {
        // Bit values follow declaration order: 1 address1, 2 address2, 4 city, 8 company, 16
        // country, 32 firstName, 64 lastName, 128 postcode and 256 state. For example, i = 36 (4 +
        // 32) blanks city and firstName and keeps the other seven arguments.
        address1 = (i & 1) != 0 ? "" : address1;
        address2 = (i & 2) != 0 ? "" : address2;
        city = (i & 4) != 0 ? "" : city;
        company = (i & 8) != 0 ? "" : company;
        country = (i & 16) != 0 ? "" : country;
        firstName = (i & 32) != 0 ? "" : firstName;
        lastName = (i & 64) != 0 ? "" : lastName;
        postcode = (i & 128) != 0 ? "" : postcode;
        state = (i & 256) != 0 ? "" : state;
        // Each check runs after masking, so a masked argument passed as null reaches d_2.k as ""
        // rather than null.
        d_2.k(address1, "address1");
        d_2.k(address2, "address2");
        d_2.k(city, "city");
        d_2.k(company, "company");
        d_2.k(country, "country");
        d_2.k(firstName, "firstName");
        d_2.k(lastName, "lastName");
        d_2.k(postcode, "postcode");
        d_2.k(state, "state");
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

    public ShippingAddress() {
        // 511 is 2^9 - 1, which covers all nine bits, so every field becomes "" and none of the
        // null arguments is read. Gson then overwrites only the keys present in the JSON.
        this(null, null, null, null, null, null, null, null, null, 511);
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Shipping(");
        stringBuilder.append("address1=");
        stringBuilder.append(this.address1);
        stringBuilder.append(", ");
        stringBuilder.append("address2=");
        stringBuilder.append(this.address2);
        stringBuilder.append(", ");
        stringBuilder.append("city=");
        stringBuilder.append(this.city);
        stringBuilder.append(", ");
        stringBuilder.append("company=");
        stringBuilder.append(this.company);
        stringBuilder.append(", ");
        stringBuilder.append("country=");
        stringBuilder.append(this.country);
        stringBuilder.append(", ");
        stringBuilder.append("firstName=");
        stringBuilder.append(this.firstName);
        stringBuilder.append(", ");
        stringBuilder.append("lastName=");
        stringBuilder.append(this.lastName);
        stringBuilder.append(", ");
        stringBuilder.append("postcode=");
        stringBuilder.append(this.postcode);
        stringBuilder.append(", ");
        stringBuilder.append("state=");
        stringBuilder.append(this.state);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // Folds the nine field hashes with multiplier 31, with null counting as 0. hashCode2 takes
        // over the running total after postcode, just before state is added. For example, if every
        // field but state were null and state were "a", the result would be 97.
        int hashCode;
        int i = 0;
        String str = this.address1;
        int hashCode2 = (str != null ? str.hashCode() : 0) * 31;
        str = this.address2;
        hashCode = (hashCode2 + (str != null ? str.hashCode() : 0)) * 31;
        str = this.city;
        hashCode = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        str = this.company;
        hashCode = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        str = this.country;
        hashCode = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        str = this.firstName;
        hashCode = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        str = this.lastName;
        hashCode = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        str = this.postcode;
        hashCode2 = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        str = this.state;
        if (str != null) {
            i = str.hashCode();
        }
        return hashCode2 + i;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ShippingAddress) {
                ShippingAddress shippingAddress = (ShippingAddress) other;
                // A same-reference check returns true first. Otherwise all nine field pairs must
                // pass d_2.b, checked left to right and stopping at the first failure.
                if (d_2.b(this.address1, shippingAddress.address1) && d_2.b(this.address2, shippingAddress.address2) && d_2.b(this.city, shippingAddress.city) && d_2.b(this.company, shippingAddress.company) && d_2.b(this.country, shippingAddress.country) && d_2.b(this.firstName, shippingAddress.firstName) && d_2.b(this.lastName, shippingAddress.lastName) && d_2.b(this.postcode, shippingAddress.postcode) && d_2.b(this.state, shippingAddress.state)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
}
