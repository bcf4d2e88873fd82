/*
 * Holds the sixteen string fields of a billing address save request, each mapped by Gson to the
 * snake_case key in its @SerializedName. Unlike the neighbouring models it has no CREATOR or
 * writeToParcel, so it is built only through its constructors. The main constructor passes every
 * argument to d_2.k under its field name before any field is set. equals, hashCode and toString
 * each walk all sixteen fields in declaration order, so a new field must be added to the
 * constructor and to all three methods.
 */
package app.checkout.model;


import com.google.gson.annotations.SerializedName;
import app.model3.ToStringHelper;
import u.d_2;

public final class BillingAddressSaveRequest {
    /**
     * Each annotation fixes the JSON key Gson uses, so renaming a Java field does not change the
     * wire format.
     */
    @SerializedName("address_1")
    public final String address1;
    @SerializedName("address_2")
    public final String address2;
    @SerializedName("city")
    public final String city;
    @SerializedName("company")
    public final String company;
    @SerializedName("company_number")
    public final String companyNumber;
    @SerializedName("country")
    public final String country;
    @SerializedName("email")
    public final String email;
    @SerializedName("first_name")
    public final String firstName;
    @SerializedName("google_address")
    public final String googleAddress;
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
    @SerializedName("type")
    public final String type;



    /**
     * Passes an empty string for each of the sixteen parameters: nine on the first line, six on
     * the second and one on the third.
     */
    public BillingAddressSaveRequest() {
        this("", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "",
                "");
    }

    public boolean equals(Object obj) {
        // An identical reference returns true at once; a different type or any unequal field falls
        // through to false.
        if (this != obj) {
            if (obj instanceof BillingAddressSaveRequest) {
                BillingAddressSaveRequest billingAddressSaveRequest = (BillingAddressSaveRequest) obj;
                // The first eight fields, address1 through firstName, are compared here, each
                // through d_2.b. Both this block and the nested one must hold, so all sixteen
                // fields take part.
                if (d_2.b(this.address1, billingAddressSaveRequest.address1) &&
                        d_2.b(this.address2, billingAddressSaveRequest.address2) &&
                        d_2.b(this.city, billingAddressSaveRequest.city) &&
                        d_2.b(this.company, billingAddressSaveRequest.company) &&
                        d_2.b(this.companyNumber, billingAddressSaveRequest.companyNumber) &&
                        d_2.b(this.country, billingAddressSaveRequest.country)
                        && d_2.b(this.email, billingAddressSaveRequest.email)
                        && d_2.b(this.firstName, billingAddressSaveRequest.firstName)
                ) {
                    // The second eight fields, googleAddress through type, are checked only when
                    // the first eight already matched.
                    if (d_2.b(this.googleAddress, billingAddressSaveRequest.googleAddress) && d_2.b(this.lastName, billingAddressSaveRequest.lastName) && d_2.b(this.nameTitle, billingAddressSaveRequest.nameTitle) && d_2.b(this.phone, billingAddressSaveRequest.phone) && d_2.b(this.postcode, billingAddressSaveRequest.postcode) && d_2.b(this.state, billingAddressSaveRequest.state) && d_2.b(this.taxId, billingAddressSaveRequest.taxId) && d_2.b(this.type, billingAddressSaveRequest.type)) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        String str = this.address1;
        int i = 0;
        // Each step adds a field's hash, or 0 when the field is null, and then multiplies by 31. A
        // field's weight therefore depends on its position: address1 ends up multiplied by 31
        // fifteen times and type not at all. Int overflow wraps, which does not matter for a hash
        // code.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        str = this.address2;
        hashCode = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        str = this.city;
        hashCode = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        str = this.company;
        hashCode = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        str = this.companyNumber;
        hashCode = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        str = this.country;
        hashCode = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        str = this.email;
        hashCode = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        str = this.firstName;
        hashCode = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        str = this.googleAddress;
        hashCode = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        str = this.lastName;
        hashCode = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        str = this.nameTitle;
        hashCode = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        str = this.phone;
        hashCode = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        str = this.postcode;
        hashCode = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        str = this.state;
        hashCode = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        str = this.taxId;
        hashCode = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        str = this.type;
        // type is added last with no trailing multiply, and a null type leaves i at 0.
        if (str != null) {
            i = str.hashCode();
        }
        // For example, if every field except type is null, the running total stays 0 through all
        // fifteen multiplies and the result is type's own hash.
        return hashCode + i;
    }

    public String toString() {
        // The labels use the Java field names rather than the JSON keys. The prefix carries a
        // Model suffix that the class name lacks, so log searches must use the prefix as written
        // here.
        StringBuilder stringBuilder = new StringBuilder("BillingAddressSaveRequestModel(address1=");
        stringBuilder.append(this.address1);
        stringBuilder.append(", address2=");
        stringBuilder.append(this.address2);
        stringBuilder.append(", city=");
        stringBuilder.append(this.city);
        stringBuilder.append(", company=");
        stringBuilder.append(this.company);
        stringBuilder.append(", companyNumber=");
        stringBuilder.append(this.companyNumber);
        stringBuilder.append(", country=");
        stringBuilder.append(this.country);
        stringBuilder.append(", email=");
        stringBuilder.append(this.email);
        stringBuilder.append(", firstName=");
        stringBuilder.append(this.firstName);
        stringBuilder.append(", googleAddress=");
        stringBuilder.append(this.googleAddress);
        stringBuilder.append(", lastName=");
        stringBuilder.append(this.lastName);
        stringBuilder.append(", nameTitle=");
        stringBuilder.append(this.nameTitle);
        stringBuilder.append(", phone=");
        stringBuilder.append(this.phone);
        stringBuilder.append(", postcode=");
        stringBuilder.append(this.postcode);
        stringBuilder.append(", state=");
        stringBuilder.append(this.state);
        stringBuilder.append(", taxId=");
        stringBuilder.append(this.taxId);
        stringBuilder.append(", type=");
        // The builder, the last field and the closing parenthesis go to ToStringHelper.build, and
        // its return value becomes the result.
        return ToStringHelper.build(stringBuilder, this.type, ")");
    }

    public BillingAddressSaveRequest(String address1, String address2, String city, String company, String companyNumber, String country, String email,
                                     String firstName, String googleAddress, String lastName, String nameTitle, String phone, String postcode, String state,
                                     String taxId, String type) {
        // Every argument is passed to d_2.k with its parameter name, and all sixteen calls
        // complete before the object holds any state.
        d_2.k(address1, "address1");
        d_2.k(address2, "address2");
        d_2.k(city, "city");
        d_2.k(company, "company");
        d_2.k(companyNumber, "companyNumber");
        d_2.k(country, "country");
        d_2.k(email, "email");
        d_2.k(firstName, "firstName");
        d_2.k(googleAddress, "googleAddress");
        d_2.k(lastName, "lastName");
        d_2.k(nameTitle, "nameTitle");
        d_2.k(phone, "phone");
        d_2.k(postcode, "postcode");
        d_2.k(state, "state");
        d_2.k(taxId, "taxId");
        d_2.k(type, "type");
        this.address1 = address1;
        this.address2 = address2;
        this.city = city;
        this.company = company;
        this.companyNumber = companyNumber;
        this.country = country;
        this.email = email;
        this.firstName = firstName;
        this.googleAddress = googleAddress;
        this.lastName = lastName;
        this.nameTitle = nameTitle;
        this.phone = phone;
        this.postcode = postcode;
        this.state = state;
        this.taxId = taxId;
        this.type = type;
    }
}
