/*
 * Holds eleven strings, address1, address2, city, company, country, email, firstName, lastName,
 * phone, postcode and state, which Gson maps from the listed snake_case keys, with equality,
 * hashing and text output over all of them. The masked constructor swaps in an empty string for
 * each set bit before the d_2.k checks and the assignments. The no-argument form passes 2047,
 * which sets all eleven bits, so every field starts empty.
 */
package app.model3;

import com.google.gson.annotations.SerializedName;
import u.d_2;

public final class SyncAccountBilling {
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
    @SerializedName("email")
    public final String email;
    @SerializedName("first_name")
    public final String firstName;
    @SerializedName("last_name")
    public final String lastName;
    @SerializedName("phone")
    public final String phone;
    @SerializedName("postcode")
    public final String postcode;
    @SerializedName("state")
    public final String state;

    // A field whose bit is set becomes an empty string, any other field keeps the passed value
    public SyncAccountBilling(String address1, String address2, String city, String company, String country, String email, String firstName, String lastName, String phone, String postcode, String state, int defaults) {
        super();
        // Bits map to fields in declaration order, from 1 for address1 up to 1024 for state. For
        // example, a mask of 5 (1 + 4) makes address1 and city empty strings and keeps the other
        // nine as passed.
        if ((defaults & 1) != 0) {
            address1 = "";
        }

        if ((defaults & 2) != 0) {
            address2 = "";
        }

        if ((defaults & 4) != 0) {
            city = "";
        }

        if ((defaults & 8) != 0) {
            company = "";
        }

        if ((defaults & 16) != 0) {
            country = "";
        }

        if ((defaults & 32) != 0) {
            email = "";
        }

        if ((defaults & 64) != 0) {
            firstName = "";
        }

        if ((defaults & 128) != 0) {
            lastName = "";
        }

        if ((defaults & 256) != 0) {
            phone = "";
        }

        if ((defaults & 512) != 0) {
            postcode = "";
        }

        if ((defaults & 1024) != 0) {
            state = "";
        }

        // These checks run on the values picked from the mask or passed by the caller.
        d_2.k(address1, "address1");
        d_2.k(address2, "address2");
        d_2.k(city, "city");
        d_2.k(company, "company");
        d_2.k(country, "country");
        d_2.k(email, "email");
        d_2.k(firstName, "firstName");
        d_2.k(lastName, "lastName");
        d_2.k(phone, "phone");
        d_2.k(postcode, "postcode");
        d_2.k(state, "state");
        // Assignment starts only after all eleven d_2.k calls and follows the parameter order.
        this.address1 = address1;
        this.address2 = address2;
        this.city = city;
        this.company = company;
        this.country = country;
        this.email = email;
        this.firstName = firstName;
        this.lastName = lastName;
        this.phone = phone;
        this.postcode = postcode;
        this.state = state;
    }

    public SyncAccountBilling() {
        // 2047 equals 2^11 - 1, the sum of bits 1 through 1024, so all eleven fields take the
        // empty string and none of the null arguments is kept.
        this((String)null, (String)null, (String)null, (String)null, (String)null, (String)null, (String)null, (String)null, (String)null, (String)null, (String)null, 2047);
    }

    @Override
    public String toString() {
        return "SyncAccountBilling(address1=" + this.address1 + ", address2=" + this.address2 + ", city=" + this.city + ", company=" + this.company + ", country=" + this.country + ", email=" + this.email + ", firstName=" + this.firstName + ", lastName=" + this.lastName + ", phone=" + this.phone + ", postcode=" + this.postcode + ", state=" + this.state + ")";
    }

    @Override
    public int hashCode() {
        String firstField = this.address1;
        // Each step multiplies the running value by 31 through (sum << 5) - sum and adds the next
        // field's hash, with null counting as 0. address1 ends up weighted by 31^10, and state is
        // added last unweighted. With address1 hashing to 1 and all others to 0, the exact value
        // 819628286980801 does not fit an int and wraps to -1796951359.
        int result = (firstField != null ? firstField.hashCode() : 0) * 31;
        String field = this.address2;
        int sum = (field != null ? field.hashCode() : 0) + result;
        result = (sum << 5) - sum;
        field = this.city;
        sum = (field != null ? field.hashCode() : 0) + result;
        result = (sum << 5) - sum;
        field = this.company;
        sum = (field != null ? field.hashCode() : 0) + result;
        result = (sum << 5) - sum;
        field = this.country;
        sum = (field != null ? field.hashCode() : 0) + result;
        result = (sum << 5) - sum;
        field = this.email;
        sum = (field != null ? field.hashCode() : 0) + result;
        result = (sum << 5) - sum;
        field = this.firstName;
        sum = (field != null ? field.hashCode() : 0) + result;
        result = (sum << 5) - sum;
        field = this.lastName;
        sum = (field != null ? field.hashCode() : 0) + result;
        result = (sum << 5) - sum;
        field = this.phone;
        sum = (field != null ? field.hashCode() : 0) + result;
        result = (sum << 5) - sum;
        field = this.postcode;
        sum = (field != null ? field.hashCode() : 0) + result;
        result = (sum << 5) - sum;
        field = this.state;
        return result + (field != null ? field.hashCode() : 0);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof SyncAccountBilling) {
                SyncAccountBilling that = (SyncAccountBilling)other;
                // Compares all eleven pairs through d_2.b from address1 to state. It returns false
                // at the first rejected pair, or when other is not a SyncAccountBilling, which
                // includes null.
                if (d_2.b(this.address1, that.address1) && d_2.b(this.address2, that.address2) && d_2.b(this.city, that.city) && d_2.b(this.company, that.company) && d_2.b(this.country, that.country) && d_2.b(this.email, that.email) && d_2.b(this.firstName, that.firstName) && d_2.b(this.lastName, that.lastName) && d_2.b(this.phone, that.phone) && d_2.b(this.postcode, that.postcode) && d_2.b(this.state, that.state)) {
                    return true;
                }
            }

            return false;
        } else {
            // The same-reference case returns true without comparing any field.
            return true;
        }
    }
}
