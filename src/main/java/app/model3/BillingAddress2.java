/*
 * Holds one billing address as fifteen immutable strings, with the JSON key of each field given by
 * Gson's SerializedName, and passes it between Android components as a Parcelable. The nested
 * Creator rebuilds an instance by reading fifteen strings in the order writeToParcel writes them,
 * which is also the parameter order of the fifteen-argument constructor, so these three must
 * change together. The no-argument constructor goes through the bitmask constructor with every bit
 * set, so each field starts as an empty string. equals, hashCode and toString cover all fifteen
 * fields.
 */
package app.model3;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

public final class BillingAddress2 implements Parcelable {

    @SerializedName(value = "address_1")
    public final String billingAddress1;

    @SerializedName(value = "address_2")
    public final String billingAddress2;

    @SerializedName(value = "city")
    public final String billingCity;

    @SerializedName(value = "company")
    public final String billingCompany;

    /**
     * This field sits fourth among the fields, but companyNo is the fifteenth constructor argument
     * and the last string in the parcel, so field order here says nothing about parcel order.
     */
    @SerializedName(value = "company_no")
    public final String billingCompanyNo;

    @SerializedName(value = "country")
    public final String billingCountry;

    @SerializedName(value = "email")
    public final String billingEmail;

    @SerializedName(value = "first_name")
    public final String billingFirstName;

    @SerializedName(value = "last_name")
    public final String billingLastName;

    @SerializedName(value = "phone")
    public final String billingPhone;

    @SerializedName(value = "postcode")
    public final String billingPostcode;

    /**
     * Twelfth in constructor and parcel order, between nameTitle and state.
     */
    @SerializedName(value = "billing_id")
    public final String billingBillingId;

    @SerializedName(value = "state")
    public final String billingState;

    @SerializedName(value = "tax_id")
    public final String billingTaxId;

    @SerializedName(value = "name_title")
    public final String billingNameTitle;
    /**
     * Android looks up a public static field named CREATOR to unflatten this type, so it must keep
     * this name.
     */
    public static final Creator CREATOR = new BillingOrderCreator();

    public static final class BillingOrderCreator implements Creator<BillingAddress2> {
        public final BillingAddress2 createFromParcel(Parcel parcel) {
            u.d_2.k(parcel, "in");
            // Java evaluates the arguments left to right, so the fifteen reads happen in the order
            // written: address1, address2, city, company, country, email, firstName, lastName,
            // phone, postcode, nameTitle, billingId, state, taxId, companyNo. That matches
            // writeToParcel, and adding or moving a field in only one of the two shifts every
            // later value.
            return new BillingAddress2(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
        }

        /**
         * Used when Android needs a typed array of this class; the slots start as null.
         */
        public final BillingAddress2[] newArray(int i) {
            return new BillingAddress2[i];
        }
    }

    /**
     * Returns 0 because nothing in the flattened form carries a file descriptor.
     */
    public int describeContents() {
        return 0;
    }

    public BillingAddress2() {
        // 32767 is 2^15 - 1, so all fifteen bits from 1 to 16384 are set and the bitmask
        // constructor replaces every one of these nulls with an empty string.
        this(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 32767);
    }

    /**
     * The parameter order, not the field order, defines the parcel layout; firstName is stored in
     * billingFirstName, nameTitle in billingNameTitle and billingId in billingBillingId.
     */
    public BillingAddress2(String billingAddress1, String billingAddress2, String billingCity, String billingCompany, String billingCountry, String billingEmail, String firstName, String billingLastName, String billingPhone, String billingPostcode, String nameTitle, String billingId, String state, String billingTaxId, String companyNo) {
        u.d_2.k(billingAddress1, "address1");
        u.d_2.k(billingAddress2, "address2");
        u.d_2.k(billingCity, "city");
        u.d_2.k(billingCompany, "company");
        u.d_2.k(billingCountry, "country");
        u.d_2.k(billingEmail, "email");
        u.d_2.k(firstName, "firstName");
        u.d_2.k(billingLastName, "lastName");
        u.d_2.k(billingPhone, "phone");
        u.d_2.k(billingPostcode, "postcode");
        u.d_2.k(nameTitle, "nameTitle");
        u.d_2.k(billingId, "billingId");
        u.d_2.k(state, "state");
        u.d_2.k(billingTaxId, "taxId");
        u.d_2.k(companyNo, "companyNo");
        this.billingAddress1 = billingAddress1;
        this.billingAddress2 = billingAddress2;
        this.billingCity = billingCity;
        this.billingCompany = billingCompany;
        this.billingCountry = billingCountry;
        this.billingEmail = billingEmail;
        this.billingFirstName = firstName;
        this.billingLastName = billingLastName;
        this.billingPhone = billingPhone;
        this.billingPostcode = billingPostcode;
        this.billingNameTitle = nameTitle;
        this.billingBillingId = billingId;
        this.billingState = state;
        this.billingTaxId = billingTaxId;
        this.billingCompanyNo = companyNo;
    }

    // Each set bit in defaults selects an empty string for that field; unset ones keep the passed value.
    public BillingAddress2(String address1, String address2, String city, String company, String country, String email, String firstName, String lastName, String phone, String postcode, String nameTitle, String billingId, String state, String taxId, String companyNo, int defaults) {
        // The bit worth 2^n picks the parameter at position n+1. For example, 1 is address1, 16 is
        // country, 1024 is nameTitle and 16384 is companyNo. The last test is written the other
        // way round but works the same. defaults 3 makes address1 and address2 empty strings and
        // keeps the other thirteen as passed.
        this((defaults & 1) != 0 ? "" : address1, (defaults & 2) != 0 ? "" : address2, (defaults & 4) != 0 ? "" : city, (defaults & 8) != 0 ? "" : company, (defaults & 16) != 0 ? "" : country, (defaults & 32) != 0 ? "" : email, (defaults & 64) != 0 ? "" : firstName, (defaults & 128) != 0 ? "" : lastName, (defaults & 256) != 0 ? "" : phone, (defaults & 512) != 0 ? "" : postcode, (defaults & 1024) != 0 ? "" : nameTitle, (defaults & 2048) != 0 ? "" : billingId, (defaults & 4096) != 0 ? "" : state, (defaults & 8192) != 0 ? "" : taxId, (defaults & 16384) == 0 ? companyNo : "");
    }

    /**
     * No getter exists for email, billingId or companyNo; those values are read through the public
     * final fields.
     */
    public final String getAddress1() {
        return this.billingAddress1;
    }

    public final String getAddress2() {
        return this.billingAddress2;
    }

    public final String getCity() {
        return this.billingCity;
    }

    public final String getCompany() {
        return this.billingCompany;
    }

    public final String getCountry() {
        return this.billingCountry;
    }

    public final String getFirstName() {
        return this.billingFirstName;
    }

    public final String getLastName() {
        return this.billingLastName;
    }

    public final String getNameTitle() {
        return this.billingNameTitle;
    }

    public final String getPhone() {
        return this.billingPhone;
    }

    public final String getPostcode() {
        return this.billingPostcode;
    }

    public final String getState() {
        return this.billingState;
    }

    public final String getTaxId() {
        return this.billingTaxId;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BillingAddress2)) {
            return false;
        }
        BillingAddress2 billingOrder = (BillingAddress2) other;
        // After the identity and type checks, each of the fifteen field pairs goes to u.d_2.b in
        // turn, and the && chain stops at the first pair for which it returns false.
        return u.d_2.b(this.billingAddress1, billingOrder.billingAddress1) && u.d_2.b(this.billingAddress2, billingOrder.billingAddress2) && u.d_2.b(this.billingCity, billingOrder.billingCity) && u.d_2.b(this.billingCompany, billingOrder.billingCompany) && u.d_2.b(this.billingCountry, billingOrder.billingCountry) && u.d_2.b(this.billingEmail, billingOrder.billingEmail) && u.d_2.b(this.billingFirstName, billingOrder.billingFirstName) && u.d_2.b(this.billingLastName, billingOrder.billingLastName) && u.d_2.b(this.billingPhone, billingOrder.billingPhone) && u.d_2.b(this.billingPostcode, billingOrder.billingPostcode) && u.d_2.b(this.billingNameTitle, billingOrder.billingNameTitle) && u.d_2.b(this.billingBillingId, billingOrder.billingBillingId) && u.d_2.b(this.billingState, billingOrder.billingState) && u.d_2.b(this.billingTaxId, billingOrder.billingTaxId) && u.d_2.b(this.billingCompanyNo, billingOrder.billingCompanyNo);
    }

    /**
     * Builds the usual running hash: after each field the total is multiplied by 31 before the
     * next field's hash is added, and a null field adds 0. address1 passes through fourteen such
     * multiplications, so its hash is weighted by 31^14 in wrapping int arithmetic, while
     * companyNo is added last with weight 1.
     */
    public int hashCode() {
        String str = this.billingAddress1;
        int i = 0;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.billingAddress2;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.billingCity;
        int hashCode3 = (hashCode2 + (str3 != null ? str3.hashCode() : 0)) * 31;
        String str4 = this.billingCompany;
        int hashCode4 = (hashCode3 + (str4 != null ? str4.hashCode() : 0)) * 31;
        String str5 = this.billingCountry;
        int hashCode5 = (hashCode4 + (str5 != null ? str5.hashCode() : 0)) * 31;
        String str6 = this.billingEmail;
        int hashCode6 = (hashCode5 + (str6 != null ? str6.hashCode() : 0)) * 31;
        String str7 = this.billingFirstName;
        int hashCode7 = (hashCode6 + (str7 != null ? str7.hashCode() : 0)) * 31;
        String str8 = this.billingLastName;
        int hashCode8 = (hashCode7 + (str8 != null ? str8.hashCode() : 0)) * 31;
        String str9 = this.billingPhone;
        int hashCode9 = (hashCode8 + (str9 != null ? str9.hashCode() : 0)) * 31;
        String str10 = this.billingPostcode;
        int hashCode10 = (hashCode9 + (str10 != null ? str10.hashCode() : 0)) * 31;
        String str11 = this.billingNameTitle;
        int hashCode11 = (hashCode10 + (str11 != null ? str11.hashCode() : 0)) * 31;
        String str12 = this.billingBillingId;
        int hashCode12 = (hashCode11 + (str12 != null ? str12.hashCode() : 0)) * 31;
        String str13 = this.billingState;
        int hashCode13 = (hashCode12 + (str13 != null ? str13.hashCode() : 0)) * 31;
        String str14 = this.billingTaxId;
        int hashCode14 = (hashCode13 + (str14 != null ? str14.hashCode() : 0)) * 31;
        String str15 = this.billingCompanyNo;
        if (str15 != null) {
            i = str15.hashCode();
        }
        return hashCode14 + i;
    }

    /**
     * Prints each field's label and value in constructor order; a null field appears as the text
     * null.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("BillingOrder(address1=");
        sb.append(this.billingAddress1);
        sb.append(", address2=");
        sb.append(this.billingAddress2);
        sb.append(", city=");
        sb.append(this.billingCity);
        sb.append(", company=");
        sb.append(this.billingCompany);
        sb.append(", country=");
        sb.append(this.billingCountry);
        sb.append(", email=");
        sb.append(this.billingEmail);
        sb.append(", firstName=");
        sb.append(this.billingFirstName);
        sb.append(", lastName=");
        sb.append(this.billingLastName);
        sb.append(", phone=");
        sb.append(this.billingPhone);
        sb.append(", postcode=");
        sb.append(this.billingPostcode);
        sb.append(", nameTitle=");
        sb.append(this.billingNameTitle);
        sb.append(", billingId=");
        sb.append(this.billingBillingId);
        sb.append(", state=");
        sb.append(this.billingState);
        sb.append(", taxId=");
        sb.append(this.billingTaxId);
        sb.append(", companyNo=");
        sb.append(this.billingCompanyNo);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Writes the fifteen strings in the exact order createFromParcel reads them back; the flags
     * argument is not used.
     */
    public void writeToParcel(Parcel parcel, int i) {
        u.d_2.k(parcel, "parcel");
        parcel.writeString(this.billingAddress1);
        parcel.writeString(this.billingAddress2);
        parcel.writeString(this.billingCity);
        parcel.writeString(this.billingCompany);
        parcel.writeString(this.billingCountry);
        parcel.writeString(this.billingEmail);
        parcel.writeString(this.billingFirstName);
        parcel.writeString(this.billingLastName);
        parcel.writeString(this.billingPhone);
        parcel.writeString(this.billingPostcode);
        parcel.writeString(this.billingNameTitle);
        parcel.writeString(this.billingBillingId);
        parcel.writeString(this.billingState);
        parcel.writeString(this.billingTaxId);
        parcel.writeString(this.billingCompanyNo);
    }
}
