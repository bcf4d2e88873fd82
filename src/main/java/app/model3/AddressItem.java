/*
 * Holds a billing address record of twenty string fields, which Gson maps from snake_case JSON
 * keys and which Android can pass between components as a Parcelable. The no-argument constructor
 * goes through the bit-mask constructor with every bit set, and that constructor hands empty
 * strings to the twenty-argument constructor, which stores them. equals, hashCode and toString
 * walk the fields in declaration order. writeToParcel writes them in that same order, so the
 * nested creator can read them back by position into the twenty-argument constructor.
 */
package app.model3;

import com.google.gson.annotations.SerializedName;
import android.os.Parcel;
import android.os.Parcelable;
import app.model3.ToStringHelper;
import u.d_2;

public final class AddressItem implements Parcelable {
    /**
     * Android's Parcelable contract looks up this public static field by the name CREATOR to
     * rebuild instances, so it must stay public, static and named CREATOR.
     */
    public static final Creator CREATOR = new BillingAddressResponseModelCreator();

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
     * 1048575 is 0xFFFFF, the lowest twenty bits, one per string field, so the mask constructor
     * replaces all twenty nulls with empty strings. A default instance therefore has no null
     * fields.
     */
    public AddressItem() {
        this(null, null, null, null, null, null, null, null, null, null, null,
                null, null, null,
                null, null, null, null, null, null, 1048575);
    }

    /**
     * Stores every argument as given, with no check, so a null passed here stays null in its
     * field; the null-aware hashCode and toString below handle that case.
     */
    public AddressItem( String address1,  String address2,
             String billingId,  String city,
             String company,  String companyNumber,
             String country,  String createDate,
             String email,  String firstName,
             String googleAddress,  String lastName,
             String nameTitle,  String phone,
             String postcode,  String primaryAddress,
             String state,  String taxId,
             String type,  String updateDate) {
        // Every field is final, so an instance cannot change after construction; a changed address
        // means building a new instance through a constructor.
        this.address1 = address1;
        this.address2 = address2;
        this.billingId = billingId;
        this.city = city;
        this.company = company;
        this.companyNumber = companyNumber;
        this.country = country;
        this.createDate = createDate;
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
    }

    // A set bit in i gives the matching field an empty string; otherwise the field keeps the
    // passed value.
    public AddressItem( String address1,  String address2,
             String billingId,  String city,
             String company,  String companyNumber,
             String country,  String createDate,
             String email,  String firstName,
             String googleAddress,  String lastName,
             String nameTitle,  String phone,
             String postcode,  String primaryAddress,
             String state,  String taxId,
             String type,  String updateDate, int i) {
        // Bit order follows parameter order: 0x1 address1, 0x80 createDate, 0x100 email, 0x400
        // googleAddress, 0x8000 primaryAddress, 0x80000 updateDate. Example: i = 0x81 makes
        // address1 and createDate empty. The other fields keep the passed value.
        this((i & 1) != 0 ? "" : address1, (i & 2) != 0 ? "" : address2,
                (i & 4) != 0 ? "" : billingId,
                (i & 8) != 0 ? "" : city,
                (i & 0x10) != 0 ? "" : company,
                (i & 0x20) != 0 ? "" : companyNumber,
                (i & 0x40) != 0 ? "" : country,
                (i & 0x80) != 0 ? "" : createDate,
                (i & 0x100) != 0 ? "" : email,
                (i & 0x200) != 0 ? "" : firstName,
                (i & 0x400) != 0 ? "" : googleAddress,
                (i & 0x800) != 0 ? "" : lastName,
                (i & 0x1000) != 0 ? "" : nameTitle,
                (i & 0x2000) != 0 ? "" : phone,
                (i & 0x4000) != 0 ? "" : postcode,
                (i & 0x8000) != 0 ? "" : primaryAddress,
                (i & 0x10000) != 0 ? "" : state,
                (i & 0x20000) != 0 ? "" : taxId,
                (i & 0x40000) != 0 ? "" : type,
                (i & 0x80000) != 0 ? "" : updateDate);
    }

    
    @Override
    public boolean equals( Object obj) {
        // A reference to the same object skips the field comparison and falls through to return
        // true.
        if (this != obj) {
            
            // instanceof is false both for null and for any other class, so those cases return
            // false before the cast.
            if (!(obj instanceof AddressItem)) {
                return false;
            }
            AddressItem billingAddressResponseModel = (AddressItem) obj;
            // Compares the twenty fields pairwise through d_2.b in declaration order and returns
            // false at the first pair where d_2.b gives false; the || chain stops there, so later
            // fields are not compared.
            if (!d_2.b(address1, billingAddressResponseModel.address1) || !d_2.b(address2,
                    billingAddressResponseModel.address2) || !d_2.b(billingId,
                            billingAddressResponseModel.billingId) || !d_2.b(city,
                                    billingAddressResponseModel.city) || !d_2.b(company,
                                            billingAddressResponseModel.company) || !d_2.b(companyNumber,
                                                    billingAddressResponseModel.companyNumber) || !d_2.b(country,
                                                            billingAddressResponseModel.country) || !d_2.b(createDate,
                                                                    billingAddressResponseModel.createDate) || !d_2.b(email,
                                                                            billingAddressResponseModel.email) || !d_2.b(firstName,
                                                                                    billingAddressResponseModel.firstName) || !d_2.b(googleAddress,
                                                                                            billingAddressResponseModel.googleAddress) || !d_2.b(lastName,
                                                                                                    billingAddressResponseModel.lastName) || !d_2.b(nameTitle,
                                                                                                            billingAddressResponseModel.nameTitle) || !d_2.b(phone,
                                                                                                                    billingAddressResponseModel.phone) || !d_2.b(postcode,
                                                                                                                            billingAddressResponseModel.postcode) || !d_2.b(primaryAddress,
                                                                                                                                    billingAddressResponseModel.primaryAddress) || !d_2.b(state,
                                                                                                                                            billingAddressResponseModel.state) || !d_2.b(taxId,
                                                                                                                                                    billingAddressResponseModel.taxId) || !d_2.b(type,
                                                                                                                                                            billingAddressResponseModel.type) || !d_2.b(updateDate,
                                                                                                                                                                    billingAddressResponseModel.updateDate)) {
                return false;
            }
        }
        // Reached either for the same reference or when all twenty field pairs passed.
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with the multiply-by-31 scheme, counting a null
        // field as 0, so each field's hash is multiplied by 31 raised to the number of fields
        // after it. Example: with only address1 set, the result is address1.hashCode() times 31 to
        // the 19th power, wrapping on int overflow; with only type set, it is type.hashCode()
        // times 31.
        String address1 = this.address1;
        int i = 0;
        int address1Hash = (address1 != null ? address1.hashCode() : 0) * 31;
        String address2 = this.address2;
        int address2Hash = (address1Hash + (address2 != null ? address2.hashCode() : 0)) * 31;
        String billingId = this.billingId;
        int billingIdHash = (address2Hash + (billingId != null ? billingId.hashCode() : 0)) * 31;
        String city = this.city;
        int cityHash = (billingIdHash + (city != null ? city.hashCode() : 0)) * 31;
        String company = this.company;
        int companyHash = (cityHash + (company != null ? company.hashCode() : 0)) * 31;
        String companyNumber = this.companyNumber;
        int companyNumberHash = (companyHash + (companyNumber != null ? companyNumber.hashCode() : 0)) * 31;
        String country = this.country;
        int countryHash = (companyNumberHash + (country != null ? country.hashCode() : 0)) * 31;
        String createDate = this.createDate;
        int createDateHash = (countryHash + (createDate != null ? createDate.hashCode() : 0)) * 31;
        String email = this.email;
        int emailHash = (createDateHash + (email != null ? email.hashCode() : 0)) * 31;
        String firstName = this.firstName;
        int firstNameHash = (emailHash + (firstName != null ? firstName.hashCode() : 0)) * 31;
        String googleAddress = this.googleAddress;
        int googleAddressHash = (firstNameHash + (googleAddress != null ? googleAddress.hashCode() : 0)) * 31;
        String lastName = this.lastName;
        int lastNameHash = (googleAddressHash + (lastName != null ? lastName.hashCode() : 0)) * 31;
        String nameTitle = this.nameTitle;
        int nameTitleHash = (lastNameHash + (nameTitle != null ? nameTitle.hashCode() : 0)) * 31;
        String phone = this.phone;
        int phoneHash = (nameTitleHash + (phone != null ? phone.hashCode() : 0)) * 31;
        String postcode = this.postcode;
        int postcodeHash = (phoneHash + (postcode != null ? postcode.hashCode() : 0)) * 31;
        String primaryAddress = this.primaryAddress;
        int primaryAddressHash = (postcodeHash + (primaryAddress != null ? primaryAddress.hashCode() : 0)) * 31;
        String state = this.state;
        int stateHash = (primaryAddressHash + (state != null ? state.hashCode() : 0)) * 31;
        String taxId = this.taxId;
        int taxIdHash = (stateHash + (taxId != null ? taxId.hashCode() : 0)) * 31;
        String type = this.type;
        int typeHash = (taxIdHash + (type != null ? type.hashCode() : 0)) * 31;
        String updateDate = this.updateDate;
        // i stays 0 when updateDate is null and otherwise takes its hash; this last field is added
        // without the trailing multiply by 31, so with only updateDate set the result is just its
        // hash.
        if (updateDate != null) {
            i = updateDate.hashCode();
        }
        return typeHash + i;
    }

    @Override
    public String toString() {
        // The text starts with the BillingAddressResponseModel label and lists name=value pairs in
        // declaration order; StringBuilder.append writes a null field as the word null.
        StringBuilder sb = new StringBuilder("BillingAddressResponseModel(address1=");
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
        // The last field and the closing parenthesis go to ToStringHelper.appendAndBuild, whose
        // return value is the finished string.
        return ToStringHelper.appendAndBuild(sb, updateDate, ")");
    }

    
    @Override
    public int describeContents() {
        // Zero declares that no file descriptors are among the parcel contents, which fits a
        // record made only of strings.
        return 0;
    }

    
    @Override
    public void writeToParcel( Parcel parcel, int i) {
        d_2.k(parcel, "parcel");
        // Write order must match the readString order in createFromParcel exactly, because the
        // parcel carries no field names. Moving, adding or dropping a write on one side only would
        // shift every later value into the wrong field.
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

    /**
     * Rebuilds an AddressItem from a parcel and makes typed arrays for the Parcelable framework;
     * CREATOR above holds the one instance.
     */
    public static final class BillingAddressResponseModelCreator implements Creator {
        
        @Override
        public final Object createFromParcel( Parcel parcel) {
            d_2.k(parcel, "in");
            // Java evaluates the twenty readString calls left to right, so the nth string read
            // becomes the nth constructor parameter, matching the write order in writeToParcel.
            // Values go straight into the fields, since this constructor does no checking.
            return new AddressItem(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readString(),
                    parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readString(),
                    parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readString());
        }

        @Override
        public final Object[] newArray(int i) {
            // Returns an AddressItem[] of length i with every slot null.
            return new AddressItem[i];
        }
    }
}
