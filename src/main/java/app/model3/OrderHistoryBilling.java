/*
 * Holds one billing record as fifteen strings that Gson binds from snake_case JSON keys such as
 * address_1, company_no and tax_id. There are two constructors. The no-arg one forwards fifteen
 * nulls with mask 32767. The masked one swaps each masked argument for an empty string, passes
 * every value to u.d_2.k and then assigns the fields. equals, hashCode and toString all walk the
 * same fifteen fields in declaration order. The class does not implement Parcelable.
 */
package app.model3;

import com.google.gson.annotations.SerializedName;

public final class OrderHistoryBilling {

    /**
     * Java code sets these final fields only in the constructor, so an instance built there keeps
     * its values.
     */
    @SerializedName("address_1")
    public final String address1;
    @SerializedName("address_2")
    public final String address2;
    @SerializedName("billing_id")
    public final String billingId;
    @SerializedName("city")
    public final String city;
    @SerializedName("company")
    public final String company;
    @SerializedName("company_no")
    public final String companyNo;
    @SerializedName("country")
    public final String country;
    @SerializedName("email")
    public final String email;
    @SerializedName("first_name")
    public final String firstName;
    @SerializedName("last_name")
    public final String lastName;
    @SerializedName("name_title")
    public final String nameTitle;
    @SerializedName("phone")
    public final String phone;
    @SerializedName("postcode")
    public final String postcode;
    @SerializedName("state")
    public final String state;
    @SerializedName("tax_id")
    public final String taxId;

    public OrderHistoryBilling() {
        // 32767 is 2^15 - 1, which sets all fifteen mask bits, so every null here becomes an empty
        // string before u.d_2.k sees it.
        this(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 32767);
    }

    public OrderHistoryBilling(String address1, String address2, String billingId, String city, String company,
                               String companyNo, String country, String email, String firstName, String lastName,
                               String nameTitle, String phone, String postcode, String state, String taxId, int mask) {

        // Each set bit in mask replaces the matching argument with an empty string
        address1 = (mask & 1) != 0 ? "" : address1;
        // Bit value 2^n belongs to the n-th parameter counting from zero: address2 is 2 and taxId
        // is 16384. For example, mask 3 blanks address1 and address2 and keeps the other thirteen
        // arguments as passed.
        address2 = (mask & 2) != 0 ? "" : address2;
        billingId = (mask & 4) != 0 ? "" : billingId;
        city = (mask & 8) != 0 ? "" : city;
        company = (mask & 16) != 0 ? "" : company;
        companyNo = (mask & 32) != 0 ? "" : companyNo;
        country = (mask & 64) != 0 ? "" : country;
        // An unset bit keeps the argument as given, null included, so with mask 0 a null argument
        // reaches u.d_2.k unchanged.
        email = (mask & 128) != 0 ? "" : email;
        firstName = (mask & 256) != 0 ? "" : firstName;
        lastName = (mask & 512) != 0 ? "" : lastName;
        nameTitle = (mask & 1024) != 0 ? "" : nameTitle;
        phone = (mask & 2048) != 0 ? "" : phone;
        postcode = (mask & 4096) != 0 ? "" : postcode;
        state = (mask & 8192) != 0 ? "" : state;
        taxId = (mask & 16384) != 0 ? "" : taxId;

        // The masking above must run first, because these calls see the replaced values; with the
        // default mask 32767, none of them receives null.
        u.d_2.k(address1, "address1");
        u.d_2.k(address2, "address2");
        u.d_2.k(billingId, "billingId");
        u.d_2.k(city, "city");
        u.d_2.k(company, "company");
        u.d_2.k(companyNo, "companyNo");
        u.d_2.k(country, "country");
        u.d_2.k(email, "email");
        u.d_2.k(firstName, "firstName");
        u.d_2.k(lastName, "lastName");
        u.d_2.k(nameTitle, "nameTitle");
        u.d_2.k(phone, "phone");
        u.d_2.k(postcode, "postcode");
        u.d_2.k(state, "state");
        u.d_2.k(taxId, "taxId");

        // The parameters were reassigned in place, so these assignments store the masked values
        // rather than the raw arguments.
        this.address1 = address1;
        this.address2 = address2;
        this.billingId = billingId;
        this.city = city;
        this.company = company;
        this.companyNo = companyNo;
        this.country = country;
        this.email = email;
        this.firstName = firstName;
        this.lastName = lastName;
        this.nameTitle = nameTitle;
        this.phone = phone;
        this.postcode = postcode;
        this.state = state;
        this.taxId = taxId;
    }

    /**
     * Returns true for the same instance; otherwise it requires another OrderHistoryBilling with
     * u.d_2.b holding for all fifteen field pairs. The pairs are checked in declaration order, and
     * the check stops at the first one that fails.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof OrderHistoryBilling) {
                OrderHistoryBilling that = (OrderHistoryBilling) other;
                if (u.d_2.b(address1, that.address1) && u.d_2.b(address2, that.address2) && u.d_2.b(billingId, that.billingId) && u.d_2.b(city, that.city) && u.d_2.b(company, that.company) && u.d_2.b(companyNo, that.companyNo) && u.d_2.b(country, that.country) && u.d_2.b(email, that.email) && u.d_2.b(firstName, that.firstName) && u.d_2.b(lastName, that.lastName) && u.d_2.b(nameTitle, that.nameTitle) && u.d_2.b(phone, that.phone) && u.d_2.b(postcode, that.postcode) && u.d_2.b(state, that.state) && u.d_2.b(taxId, that.taxId)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Computes the 31-based polynomial over the fifteen field hashes, with null as 0: each step is
     * result = (result + fieldHash) * 31, except that the last field is only added. If only taxId
     * is non-null and hashes to 7, the result is 7; if only state hashes to 7, it is 217. The int
     * accumulator wraps silently.
     */
    @Override
    public int hashCode() {
        String value = address1;
        // taxIdHash starts at 0, so the last field needs no else branch.
        int taxIdHash = 0;
        int address1Hash;
        if (value != null) {
            address1Hash = value.hashCode();
        } else {
            address1Hash = 0;
        }

        int result = address1Hash * 31;
        value = address2;
        int address2Hash;
        if (value != null) {
            address2Hash = value.hashCode();
        } else {
            address2Hash = 0;
        }

        result = (result + address2Hash) * 31;
        value = billingId;
        int billingIdHash;
        if (value != null) {
            billingIdHash = value.hashCode();
        } else {
            billingIdHash = 0;
        }

        result = (result + billingIdHash) * 31;
        value = city;
        int cityHash;
        if (value != null) {
            cityHash = value.hashCode();
        } else {
            cityHash = 0;
        }

        result = (result + cityHash) * 31;
        value = company;
        int companyHash;
        if (value != null) {
            companyHash = value.hashCode();
        } else {
            companyHash = 0;
        }

        result = (result + companyHash) * 31;
        value = companyNo;
        int companyNoHash;
        if (value != null) {
            companyNoHash = value.hashCode();
        } else {
            companyNoHash = 0;
        }

        result = (result + companyNoHash) * 31;
        value = country;
        int countryHash;
        if (value != null) {
            countryHash = value.hashCode();
        } else {
            countryHash = 0;
        }

        result = (result + countryHash) * 31;
        value = email;
        int emailHash;
        if (value != null) {
            emailHash = value.hashCode();
        } else {
            emailHash = 0;
        }

        result = (result + emailHash) * 31;
        value = firstName;
        int firstNameHash;
        if (value != null) {
            firstNameHash = value.hashCode();
        } else {
            firstNameHash = 0;
        }

        result = (result + firstNameHash) * 31;
        value = lastName;
        int lastNameHash;
        if (value != null) {
            lastNameHash = value.hashCode();
        } else {
            lastNameHash = 0;
        }

        result = (result + lastNameHash) * 31;
        value = nameTitle;
        int nameTitleHash;
        if (value != null) {
            nameTitleHash = value.hashCode();
        } else {
            nameTitleHash = 0;
        }

        result = (result + nameTitleHash) * 31;
        value = phone;
        int phoneHash;
        if (value != null) {
            phoneHash = value.hashCode();
        } else {
            phoneHash = 0;
        }

        result = (result + phoneHash) * 31;
        value = postcode;
        int postcodeHash;
        if (value != null) {
            postcodeHash = value.hashCode();
        } else {
            postcodeHash = 0;
        }

        result = (result + postcodeHash) * 31;
        value = state;
        int stateHash;
        if (value != null) {
            stateHash = value.hashCode();
        } else {
            stateHash = 0;
        }

        result = (result + stateHash) * 31;
        value = taxId;
        if (value != null) {
            taxIdHash = value.hashCode();
        }

        return result + taxIdHash;
    }

    /**
     * Prints every field by name, including email, phone and taxId, so any log of this string
     * carries those values unaltered.
     */
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // The prefix names the class, and the fields follow in declaration order separated by a
        // comma and a space; a null field prints as the text null.
        builder.append("OrderHistoryBilling(address1=");
        builder.append((String) address1);
        builder.append(", address2=");
        builder.append((String) address2);
        builder.append(", billingId=");
        builder.append((String) billingId);
        builder.append(", city=");
        builder.append((String) city);
        builder.append(", company=");
        builder.append((String) company);
        builder.append(", companyNo=");
        builder.append((String) companyNo);
        builder.append(", country=");
        builder.append((String) country);
        builder.append(", email=");
        builder.append((String) email);
        builder.append(", firstName=");
        builder.append((String) firstName);
        builder.append(", lastName=");
        builder.append((String) lastName);
        builder.append(", nameTitle=");
        builder.append((String) nameTitle);
        builder.append(", phone=");
        builder.append((String) phone);
        builder.append(", postcode=");
        builder.append((String) postcode);
        builder.append(", state=");
        builder.append((String) state);
        builder.append(", taxId=");
        builder.append((String) taxId);
        builder.append(")");

        return builder.toString();
    }
}
