/*
 * Holds the billing contact and address for an order as fifteen string fields, with Gson
 * serialized names for JSON mapping and a Parcelable form for passing it between Android
 * components. Every instance is built through the full constructor, which passes each value to
 * d_2.k before storing it. The masked constructor and the no-arg constructor reach it with empty
 * strings for the fields they pick. The parcel carries the strings without names, so writeToParcel
 * and Creator.createFromParcel must use the same order. equals and hashCode cover all fifteen
 * fields in that order.
 */
package app.model3;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import app.model3.ToStringHelper;
import u.d_2;

public final class BillingCreateOrder implements Parcelable {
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
    /**
     * Android's Parcel machinery looks this static field up by name to rebuild instances. It is
     * raw-typed, so createFromParcel returns Object and callers cast the result.
     */
    public static final Parcelable.Creator CREATOR = new Creator();

    public static final class Creator implements Parcelable.Creator {
        @Override // android.os.Parcelable.Creator
        public final Object createFromParcel(Parcel parcel) {
            d_2.k(parcel, "in");
            // Java evaluates these fifteen readString calls left to right, in argument order. They
            // must keep the sequence writeToParcel writes: firstName, lastName, company, address1,
            // address2, city, state, postcode, country, email, phone, nameTitle, billingId, taxId,
            // companyNo. Reordering either side moves values into the wrong fields without any
            // error.
            return new BillingCreateOrder(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override // android.os.Parcelable.Creator
        public final Object[] newArray(int size) {
            // Returns a typed array of the requested size with every slot null, for Parcel code
            // that reads arrays of this type.
            return new BillingCreateOrder[size];
        }
    }

    public BillingCreateOrder() {
        // 32767 is 0x7FFF, so bits 0 through 14 are all set. The masked constructor therefore
        // replaces all fifteen nulls with "", and a default instance starts with every field
        // empty.
        this(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 32767);
    }

    /**
     * The parameter order here is the order the parcel uses, not the order the fields are declared
     * in.
     */
    public BillingCreateOrder(String firstName, String lastName, String company, String address1, String address2, String city, String state, String postcode, String country, String email, String phone, String nameTitle, String billingId, String taxId, String companyNo) {
        // Each argument goes to d_2.k together with its parameter name before any field is
        // assigned.
        d_2.k(firstName, "firstName");
        d_2.k(lastName, "lastName");
        d_2.k(company, "company");
        d_2.k(address1, "address1");
        d_2.k(address2, "address2");
        d_2.k(city, "city");
        d_2.k(state, "state");
        d_2.k(postcode, "postcode");
        d_2.k(country, "country");
        d_2.k(email, "email");
        d_2.k(phone, "phone");
        d_2.k(nameTitle, "nameTitle");
        d_2.k(billingId, "billingId");
        d_2.k(taxId, "taxId");
        d_2.k(companyNo, "companyNo");
        this.firstName = firstName;
        this.lastName = lastName;
        this.company = company;
        this.address1 = address1;
        this.address2 = address2;
        this.city = city;
        this.state = state;
        this.postcode = postcode;
        this.country = country;
        this.email = email;
        this.phone = phone;
        this.nameTitle = nameTitle;
        this.billingId = billingId;
        this.taxId = taxId;
        this.companyNo = companyNo;
    }

    // Each set bit in the mask yields an empty string for that position, else the passed value
    public BillingCreateOrder(String firstName, String lastName, String company, String address1, String address2, String city, String state, String postcode, String country, String email, String phone, String nameTitle, String billingId, String taxId, String companyNo, int mask) {
        // Bit values double in parameter order, from 1 for firstName up to 16384 for companyNo.
        // For example, mask 5 (1 + 4) blanks firstName and company and keeps the other thirteen
        // arguments as given.
        this((mask & 1) != 0 ? "" : firstName, (mask & 2) != 0 ? "" : lastName, (mask & 4) != 0 ? "" : company, (mask & 8) != 0 ? "" : address1, (mask & 16) != 0 ? "" : address2, (mask & 32) != 0 ? "" : city, (mask & 64) != 0 ? "" : state, (mask & 128) != 0 ? "" : postcode, (mask & 256) != 0 ? "" : country, (mask & 512) != 0 ? "" : email, (mask & 1024) != 0 ? "" : phone, (mask & 2048) != 0 ? "" : nameTitle, (mask & 4096) != 0 ? "" : billingId, (mask & 8192) != 0 ? "" : taxId, (mask & 16384) != 0 ? "" : companyNo);
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        // The parcel holds only strings, so no content flags are reported.
        return 0;
    }

    @Override
    public final boolean equals(Object other) {
        // A reference to the same object skips the field checks. Otherwise a different type, or
        // the first field where d_2.b fails, returns false.
        if (this != other) {
            if (!(other instanceof BillingCreateOrder) || !d_2.b(this.firstName, ((BillingCreateOrder) other).firstName) || !d_2.b(this.lastName, ((BillingCreateOrder) other).lastName) || !d_2.b(this.company, ((BillingCreateOrder) other).company) || !d_2.b(this.address1, ((BillingCreateOrder) other).address1) || !d_2.b(this.address2, ((BillingCreateOrder) other).address2) || !d_2.b(this.city, ((BillingCreateOrder) other).city) || !d_2.b(this.state, ((BillingCreateOrder) other).state) || !d_2.b(this.postcode, ((BillingCreateOrder) other).postcode) || !d_2.b(this.country, ((BillingCreateOrder) other).country) || !d_2.b(this.email, ((BillingCreateOrder) other).email) || !d_2.b(this.phone, ((BillingCreateOrder) other).phone) || !d_2.b(this.nameTitle, ((BillingCreateOrder) other).nameTitle) || !d_2.b(this.billingId, ((BillingCreateOrder) other).billingId) || !d_2.b(this.taxId, ((BillingCreateOrder) other).taxId) || !d_2.b(this.companyNo, ((BillingCreateOrder) other).companyNo)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String firstName = this.firstName;
        int companyNoHash = 0;
        // Each step adds the next field's hash, 0 when null, to the running value and multiplies
        // by 31. The result is 31^14·h(firstName) + 31^13·h(lastName) + … + h(companyNo), and int
        // overflow wraps silently.
        int firstNameHash = (firstName != null ? firstName.hashCode() : 0) * 31;
        String lastName = this.lastName;
        int lastNameHash = ((lastName != null ? lastName.hashCode() : 0) + firstNameHash) * 31;
        String company = this.company;
        int companyHash = ((company != null ? company.hashCode() : 0) + lastNameHash) * 31;
        String address1 = this.address1;
        int address1Hash = ((address1 != null ? address1.hashCode() : 0) + companyHash) * 31;
        String address2 = this.address2;
        int address2Hash = ((address2 != null ? address2.hashCode() : 0) + address1Hash) * 31;
        String city = this.city;
        int cityHash = ((city != null ? city.hashCode() : 0) + address2Hash) * 31;
        String state = this.state;
        int stateHash = ((state != null ? state.hashCode() : 0) + cityHash) * 31;
        String postcode = this.postcode;
        int postcodeHash = ((postcode != null ? postcode.hashCode() : 0) + stateHash) * 31;
        String country = this.country;
        int countryHash = ((country != null ? country.hashCode() : 0) + postcodeHash) * 31;
        String email = this.email;
        int emailHash = ((email != null ? email.hashCode() : 0) + countryHash) * 31;
        String phone = this.phone;
        int phoneHash = ((phone != null ? phone.hashCode() : 0) + emailHash) * 31;
        String nameTitle = this.nameTitle;
        int nameTitleHash = ((nameTitle != null ? nameTitle.hashCode() : 0) + phoneHash) * 31;
        String billingId = this.billingId;
        int billingIdHash = ((billingId != null ? billingId.hashCode() : 0) + nameTitleHash) * 31;
        String taxId = this.taxId;
        int taxIdHash = ((taxId != null ? taxId.hashCode() : 0) + billingIdHash) * 31;
        String companyNo = this.companyNo;
        if (companyNo != null) {
            companyNoHash = companyNo.hashCode();
        }
        return taxIdHash + companyNoHash;
    }

    @Override
    public final String toString() {
        // The fields appear in constructor order. The last field and the closing parenthesis go to
        // ToStringHelper.appendWithSuffix, whose result is returned.
        StringBuilder builder = new StringBuilder("BillingCreateOrder(firstName=");
        builder.append(this.firstName);
        builder.append(", lastName=");
        builder.append(this.lastName);
        builder.append(", company=");
        builder.append(this.company);
        builder.append(", address1=");
        builder.append(this.address1);
        builder.append(", address2=");
        builder.append(this.address2);
        builder.append(", city=");
        builder.append(this.city);
        builder.append(", state=");
        builder.append(this.state);
        builder.append(", postcode=");
        builder.append(this.postcode);
        builder.append(", country=");
        builder.append(this.country);
        builder.append(", email=");
        builder.append(this.email);
        builder.append(", phone=");
        builder.append(this.phone);
        builder.append(", nameTitle=");
        builder.append(this.nameTitle);
        builder.append(", billingId=");
        builder.append(this.billingId);
        builder.append(", taxId=");
        builder.append(this.taxId);
        builder.append(", companyNo=");
        return ToStringHelper.appendWithSuffix(builder, this.companyNo, ")");
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        d_2.k(parcel, "parcel");
        // This write order must match the read order in Creator.createFromParcel. The flags
        // argument is not used here, because no field is itself Parcelable.
        parcel.writeString(this.firstName);
        parcel.writeString(this.lastName);
        parcel.writeString(this.company);
        parcel.writeString(this.address1);
        parcel.writeString(this.address2);
        parcel.writeString(this.city);
        parcel.writeString(this.state);
        parcel.writeString(this.postcode);
        parcel.writeString(this.country);
        parcel.writeString(this.email);
        parcel.writeString(this.phone);
        parcel.writeString(this.nameTitle);
        parcel.writeString(this.billingId);
        parcel.writeString(this.taxId);
        parcel.writeString(this.companyNo);
    }
}
