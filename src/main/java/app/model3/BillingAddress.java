/*
 * Holds one billing address as eleven immutable strings, and the field annotations give Gson the
 * JSON key for each one. The masked constructor lets a caller choose, field by field, an empty
 * string in place of the passed value before the null checks run, and the no-argument form uses
 * this to default every field. Equality, hashing and printing all walk the fields in the same
 * declared order, so a new field has to be added to each of them and to the mask.
 */
package app.model3;

import com.google.gson.annotations.SerializedName;
import app.model3.ToStringHelper;
import util.Intrinsics;

public final class BillingAddress {

    /**
     * Gson reads and writes this field under the key address_1. Each annotation below pairs a
     * snake_case JSON key with its camelCase field in the same way, and only the key string
     * decides which JSON value is matched.
     */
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

    /**
     * Mask 2047 is the eleven low bits 1+2+4+...+1024 all set, so every null passed here becomes
     * "" before the checks. Gson can call this constructor, so a field whose key is absent from
     * the JSON keeps "".
     */
    public BillingAddress() {
        this(null, null, null, null, null, null, null, null, null, null, null, 2047);
    }

    // Each field becomes "" when its bit is set in the mask, otherwise it keeps the passed value.
    public BillingAddress(String address1, String address2, String city, String company, String country, String email, String firstName, String lastName, String phone, String postcode, String state, int mask) {
        // Example: mask 5 is 1|4, so address1 and city become "" while the other nine keep what
        // the caller passed.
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
            email = "";
        }
        if ((mask & 64) != 0) {
            firstName = "";
        }
        if ((mask & 128) != 0) {
            lastName = "";
        }
        if ((mask & 256) != 0) {
            phone = "";
        }
        if ((mask & 512) != 0) {
            postcode = "";
        }
        if ((mask & 1024) != 0) {
            state = "";
        }
        // These checks see the values the mask step chose or the caller passed.
        Intrinsics.checkNotNullParameter(address1, "address1");
        Intrinsics.checkNotNullParameter(address2, "address2");
        Intrinsics.checkNotNullParameter(city, "city");
        Intrinsics.checkNotNullParameter(company, "company");
        Intrinsics.checkNotNullParameter(country, "country");
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(firstName, "firstName");
        Intrinsics.checkNotNullParameter(lastName, "lastName");
        Intrinsics.checkNotNullParameter(phone, "phone");
        Intrinsics.checkNotNullParameter(postcode, "postcode");
        Intrinsics.checkNotNullParameter(state, "state");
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

    @Override
    public boolean equals(Object obj) {
        // The same object is equal at once. Otherwise the other object must be a BillingAddress,
        // and because the class is final instanceof admits only this exact type. All eleven fields
        // must then match pairwise, and the && chain stops at the first mismatch.
        if (this != obj) {
            if (obj instanceof BillingAddress) {
                BillingAddress billingAddress = (BillingAddress) obj;
                if (Intrinsics.areEqual(this.address1, billingAddress.address1) && Intrinsics.areEqual(this.address2, billingAddress.address2) && Intrinsics.areEqual(this.city, billingAddress.city) && Intrinsics.areEqual(this.company, billingAddress.company) && Intrinsics.areEqual(this.country, billingAddress.country) && Intrinsics.areEqual(this.email, billingAddress.email) && Intrinsics.areEqual(this.firstName, billingAddress.firstName) && Intrinsics.areEqual(this.lastName, billingAddress.lastName) && Intrinsics.areEqual(this.phone, billingAddress.phone) && Intrinsics.areEqual(this.postcode, billingAddress.postcode) && Intrinsics.areEqual(this.state, billingAddress.state)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // This is the usual 31-multiplier fold: each step adds the next field's hash, with 0 for
        // null, and then multiplies by 31. As a result address1 is weighted by 31 to the tenth
        // power and state by 1, and int overflow wraps.
        String address1 = this.address1;
        int lastHash = 0;
        int afterAddress1 = (address1 != null ? address1.hashCode() : 0) * 31;
        String address2 = this.address2;
        int afterAddress2 = (afterAddress1 + (address2 != null ? address2.hashCode() : 0)) * 31;
        String city = this.city;
        int afterCity = (afterAddress2 + (city != null ? city.hashCode() : 0)) * 31;
        String company = this.company;
        int afterCompany = (afterCity + (company != null ? company.hashCode() : 0)) * 31;
        String country = this.country;
        int afterCountry = (afterCompany + (country != null ? country.hashCode() : 0)) * 31;
        String email = this.email;
        int afterEmail = (afterCountry + (email != null ? email.hashCode() : 0)) * 31;
        String firstName = this.firstName;
        int afterFirstName = (afterEmail + (firstName != null ? firstName.hashCode() : 0)) * 31;
        String lastName = this.lastName;
        int afterLastName = (afterFirstName + (lastName != null ? lastName.hashCode() : 0)) * 31;
        String phone = this.phone;
        int afterPhone = (afterLastName + (phone != null ? phone.hashCode() : 0)) * 31;
        String postcode = this.postcode;
        int afterPostcode = (afterPhone + (postcode != null ? postcode.hashCode() : 0)) * 31;
        String state = this.state;
        // state is added without a final multiply, which closes the fold, so any reordering of
        // fields changes every hash.
        if (state != null) {
            lastHash = state.hashCode();
        }
        return afterPostcode + lastHash;
    }

    @Override
    public String toString() {
        // The printed prefix is "Billing(" rather than the class name, and each label uses the
        // Java field name. The last value and the closing parenthesis go through
        // ToStringHelper.appendAndSuffix, whose string is returned directly.
        StringBuilder sb = new StringBuilder("Billing(address1=");
        sb.append(this.address1);
        sb.append(", address2=");
        sb.append(this.address2);
        sb.append(", city=");
        sb.append(this.city);
        sb.append(", company=");
        sb.append(this.company);
        sb.append(", country=");
        sb.append(this.country);
        sb.append(", email=");
        sb.append(this.email);
        sb.append(", firstName=");
        sb.append(this.firstName);
        sb.append(", lastName=");
        sb.append(this.lastName);
        sb.append(", phone=");
        sb.append(this.phone);
        sb.append(", postcode=");
        sb.append(this.postcode);
        sb.append(", state=");
        return ToStringHelper.appendAndSuffix(sb, this.state, ")");
    }
}
