/*
 * Holds a billing record of twenty string fields, each tied by @SerializedName to a JSON key for
 * Gson, and lets the record travel between Android components as a Parcelable. writeToParcel emits
 * the fields in the exact order the full constructor takes them. CREATOR's createFromParcel reads
 * them back in that same order straight into that constructor, so the constructor, the writer and
 * the reader must change together. The no-argument constructor fills every field with an empty
 * string. equals, hashCode and toString all walk the same twenty fields in constructor order.
 */
package app.model3;

import com.google.gson.annotations.SerializedName;
import android.os.Parcel;
import android.os.Parcelable;
import app.model3.ToStringHelper;
import u.d_2;

/**
 * Final, with public final String fields, so an instance never changes after construction; a
 * different billing record means a new object.
 */
public final class BillingResult implements Parcelable {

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
    @SerializedName("company_number")
    public final String companyNumber;
    @SerializedName("country")
    public final String country;
    @SerializedName("create_date")
    public final String createDate;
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
    @SerializedName("primary_address")
    public final String primaryAddress;
    @SerializedName("state")
    public final String state;
    @SerializedName("tax_id")
    public final String taxId;
    @SerializedName("type")
    public final String type;
    @SerializedName("update_date")
    public final String updateDate;
    /**
     * Android looks up this static field by the name CREATOR when unparcelling, so it must stay
     * public, static and named exactly CREATOR for a BillingResult to be read back from a Parcel.
     */
    public static final Parcelable.Creator<BillingResult> CREATOR = new BillingAddressSaveResponseCreator();

    public static final class BillingAddressSaveResponseCreator implements Parcelable.Creator<BillingResult> {
        public BillingResult createFromParcel(Parcel parcel) {
            d_2.k(parcel, "in");
            // Java evaluates arguments left to right, so the first readString lands in address1
            // and the twentieth in updateDate; this only works while the order mirrors
            // writeToParcel field for field.
            return new BillingResult(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
        }

        /**
         * Android calls this to size arrays of the type; the new array holds i null slots, not
         * records.
         */
        public BillingResult[] newArray(int i) {
            return new BillingResult[i];
        }
    }


    /**
     * Default record with all twenty fields set to the empty string rather than null. Such an
     * instance hashes to 0, since "".hashCode() is 0 and every step of hashCode adds 0 before
     * multiplying.
     */
    public BillingResult() {

        this("", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "");
    }


    /**
     * Arguments are positional, in the same order writeToParcel writes and createFromParcel reads.
     * The createDate field is fed from the parameter named create_date.
     */
    public BillingResult(String address1, String address2, String billingId, String city, String company, String companyNumber, String country, String create_date, String email, String firstName, String googleAddress, String lastName, String nameTitle, String phone, String postcode, String primaryAddress, String state, String taxId, String type, String updateDate) {
        this.address1 = address1;
        this.address2 = address2;
        this.billingId = billingId;
        this.city = city;
        this.company = company;
        this.companyNumber = companyNumber;
        this.country = country;
        this.createDate = create_date;
        this.email = email;
        this.firstName = firstName;
        this.googleAddress = googleAddress;
        this.lastName = lastName;
        this.nameTitle = nameTitle;
        this.phone = phone;
        this.postcode = postcode;
        this.primaryAddress = primaryAddress;
        this.state = state;
        this.taxId = taxId;
        this.type = type;
        this.updateDate = updateDate;
        // Each argument is passed with its field name to d_2.k only after all twenty fields have
        // been assigned.
        d_2.k(address1, "address1");
        d_2.k(address2, "address2");
        d_2.k(billingId, "billingId");
        d_2.k(city, "city");
        d_2.k(company, "company");
        d_2.k(companyNumber, "companyNumber");
        d_2.k(country, "country");
        d_2.k(create_date, "createDate");
        d_2.k(email, "email");
        d_2.k(firstName, "firstName");
        d_2.k(googleAddress, "googleAddress");
        d_2.k(lastName, "lastName");
        d_2.k(nameTitle, "nameTitle");
        d_2.k(phone, "phone");
        d_2.k(postcode, "postcode");
        d_2.k(primaryAddress, "primaryAddress");
        d_2.k(state, "state");
        d_2.k(taxId, "taxId");
        d_2.k(type, "type");
        d_2.k(updateDate, "updateDate");
    }

    /**
     * Returning 0 flags no file descriptors among the parcelled contents; every field is a plain
     * string.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * The same reference gives true at once. Otherwise the other object must be a BillingResult
     * and all twenty fields must pass d_2.b pairwise, and && stops at the first field that fails.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof BillingResult) {
                BillingResult billingAddressSaveResponseModel = (BillingResult) obj;
                if (d_2.b(address1, billingAddressSaveResponseModel.address1) && d_2.b(address2, billingAddressSaveResponseModel.address2) && d_2.b(billingId, billingAddressSaveResponseModel.billingId) && d_2.b(city, billingAddressSaveResponseModel.city) && d_2.b(company, billingAddressSaveResponseModel.company) && d_2.b(companyNumber, billingAddressSaveResponseModel.companyNumber) && d_2.b(country, billingAddressSaveResponseModel.country) && d_2.b(createDate, billingAddressSaveResponseModel.createDate) && d_2.b(email, billingAddressSaveResponseModel.email) && d_2.b(firstName, billingAddressSaveResponseModel.firstName) && d_2.b(googleAddress, billingAddressSaveResponseModel.googleAddress) && d_2.b(lastName, billingAddressSaveResponseModel.lastName) && d_2.b(nameTitle, billingAddressSaveResponseModel.nameTitle) && d_2.b(phone, billingAddressSaveResponseModel.phone) && d_2.b(postcode, billingAddressSaveResponseModel.postcode) && d_2.b(primaryAddress, billingAddressSaveResponseModel.primaryAddress) && d_2.b(state, billingAddressSaveResponseModel.state) && d_2.b(taxId, billingAddressSaveResponseModel.taxId) && d_2.b(type, billingAddressSaveResponseModel.type) && d_2.b(updateDate, billingAddressSaveResponseModel.updateDate)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Polynomial hash with multiplier 31 over the fields in constructor order, where a null field
     * adds 0. For example, if only address1 were "a" (hash 97) and the rest empty, the result is
     * 97 times 31 to the 19th power, in wrapping int arithmetic.
     */
    public int hashCode() {
        String str = address1;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = address2;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = billingId;
        int hashCode3 = (hashCode2 + (str3 != null ? str3.hashCode() : 0)) * 31;
        String str4 = city;
        int hashCode4 = (hashCode3 + (str4 != null ? str4.hashCode() : 0)) * 31;
        String str5 = company;
        int hashCode5 = (hashCode4 + (str5 != null ? str5.hashCode() : 0)) * 31;
        String str6 = companyNumber;
        int hashCode6 = (hashCode5 + (str6 != null ? str6.hashCode() : 0)) * 31;
        String str7 = country;
        int hashCode7 = (hashCode6 + (str7 != null ? str7.hashCode() : 0)) * 31;
        String create_date = createDate;
        int hashCode8 = (hashCode7 + (create_date != null ? create_date.hashCode() : 0)) * 31;
        String str8 = email;
        int hashCode9 = (hashCode8 + (str8 != null ? str8.hashCode() : 0)) * 31;
        String str9 = firstName;
        int hashCode10 = (hashCode9 + (str9 != null ? str9.hashCode() : 0)) * 31;
        String str10 = googleAddress;
        int hashCode11 = (hashCode10 + (str10 != null ? str10.hashCode() : 0)) * 31;
        String str11 = lastName;
        int hashCode12 = (hashCode11 + (str11 != null ? str11.hashCode() : 0)) * 31;
        String str12 = nameTitle;
        int hashCode13 = (hashCode12 + (str12 != null ? str12.hashCode() : 0)) * 31;
        String str13 = phone;
        int hashCode14 = (hashCode13 + (str13 != null ? str13.hashCode() : 0)) * 31;
        String str14 = postcode;
        int hashCode15 = (hashCode14 + (str14 != null ? str14.hashCode() : 0)) * 31;
        String str15 = primaryAddress;
        int hashCode16 = (hashCode15 + (str15 != null ? str15.hashCode() : 0)) * 31;
        String str16 = state;
        int hashCode17 = (hashCode16 + (str16 != null ? str16.hashCode() : 0)) * 31;
        String str17 = taxId;
        int hashCode18 = (hashCode17 + (str17 != null ? str17.hashCode() : 0)) * 31;
        String str18 = type;
        int hashCode19 = (hashCode18 + (str18 != null ? str18.hashCode() : 0)) * 31;
        String str19 = updateDate;
        return hashCode19 + (str19 != null ? str19.hashCode() : 0);
    }

    /**
     * The text opens with the label BillingAddressSaveResponseModel( and then gives name=value
     * pairs in constructor order. A null field prints as null through StringBuilder.append.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder("BillingAddressSaveResponseModel(address1=");
        sb.append(address1);
        sb.append(", address2=");
        sb.append(address2);
        sb.append(", billingId=");
        sb.append(billingId);
        sb.append(", city=");
        sb.append(city);
        sb.append(", company=");
        sb.append(company);
        sb.append(", companyNumber=");
        sb.append(companyNumber);
        sb.append(", country=");
        sb.append(country);
        sb.append(", createDate=");
        sb.append(createDate);
        sb.append(", email=");
        sb.append(email);
        sb.append(", firstName=");
        sb.append(firstName);
        sb.append(", googleAddress=");
        sb.append(googleAddress);
        sb.append(", lastName=");
        sb.append(lastName);
        sb.append(", nameTitle=");
        sb.append(nameTitle);
        sb.append(", phone=");
        sb.append(phone);
        sb.append(", postcode=");
        sb.append(postcode);
        sb.append(", primaryAddress=");
        sb.append(primaryAddress);
        sb.append(", state=");
        sb.append(state);
        sb.append(", taxId=");
        sb.append(taxId);
        sb.append(", type=");
        sb.append(type);
        sb.append(", updateDate=");
        // The last value and the closing parenthesis go to ToStringHelper.build, and its return
        // value is the method's result.
        return ToStringHelper.build(sb, updateDate, ")");
    }

    /**
     * Writes the twenty strings in constructor order. Adding a field means adding it here, in
     * createFromParcel and in the constructor, all at the same position.
     */
    public void writeToParcel(Parcel parcel, int i) {
        d_2.k(parcel, "parcel");
        parcel.writeString(address1);
        parcel.writeString(address2);
        parcel.writeString(billingId);
        parcel.writeString(city);
        parcel.writeString(company);
        parcel.writeString(companyNumber);
        parcel.writeString(country);
        parcel.writeString(createDate);
        parcel.writeString(email);
        parcel.writeString(firstName);
        parcel.writeString(googleAddress);
        parcel.writeString(lastName);
        parcel.writeString(nameTitle);
        parcel.writeString(phone);
        parcel.writeString(postcode);
        parcel.writeString(primaryAddress);
        parcel.writeString(state);
        parcel.writeString(taxId);
        parcel.writeString(type);
        parcel.writeString(updateDate);
    }
}
