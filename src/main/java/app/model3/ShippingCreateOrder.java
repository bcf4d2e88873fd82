/*
 * Holds a twelve-field shipping address that Gson maps from snake_case JSON keys and that can
 * travel in an Android Parcel. The no-argument constructor goes through the bit-mask constructor
 * with all twelve bits set. That constructor hands its values to the twelve-argument constructor,
 * which passes each one with its name to d_2.k before storing it. writeToParcel writes the fields
 * in declaration order, and the nested creator reads them back in that order into the
 * twelve-argument constructor.
 */
package app.model3;

import com.google.gson.annotations.SerializedName;
import android.os.Parcel;
import android.os.Parcelable;
import app.model3.ToStringHelper;
import u.d_2;

public final class ShippingCreateOrder implements Parcelable {
    /**
     * The Parcelable framework finds the creator through this public static field named CREATOR.
     */
    public static final Creator CREATOR = new ShippingCreateOrderCreator();

    /**
     * The field order here is the order used by equals, hashCode, toString and the parcel. It
     * differs from the field order in AddressItem, so values cannot be copied between the two
     * classes by position.
     */
    @SerializedName("first_name")
    public final String firstName;

    @SerializedName("last_name")
    public final String lastName;

    @SerializedName("company")
    public final String company;

    @SerializedName("address_1")
    public final String address1;

    @SerializedName("address_2")
    public final String address2;

    @SerializedName("city")
    public final String city;

    @SerializedName("state")
    public final String state;

    @SerializedName("postcode")
    public final String postcode;

    @SerializedName("country")
    public final String country;

    @SerializedName("name_title")
    public final String nameTitle;

    @SerializedName("phone")
    public final String phone;

    /**
     * houseNo, under the JSON key house_no, has no counterpart among the AddressItem fields.
     */
    @SerializedName("house_no")
    public final String houseNo;

    public ShippingCreateOrder() {
        // 4095 is 0xFFF, the low twelve bits, one per field, so all twelve nulls become empty
        // strings before the twelve-argument constructor sees them.
        this(null, null, null,
                null, null, null,
                null, null, null,
                null, null, null, 4095);
    }

    public ShippingCreateOrder(String firstName, String lastName, String company, String address1, String address2, String city, String state,
            String postcode, String country, String nameTitle, String phone, String houseNo) {
        // Every argument goes to d_2.k with its parameter name, and all twelve calls run before
        // any field is assigned.
        d_2.k(firstName, "firstName");
        d_2.k(lastName, "lastName");
        d_2.k(company, "company");
        d_2.k(address1, "address1");
        d_2.k(address2, "address2");
        d_2.k(city, "city");
        d_2.k(state, "state");
        d_2.k(postcode, "postcode");
        d_2.k(country, "country");
        d_2.k(nameTitle, "nameTitle");
        d_2.k(phone, "phone");
        d_2.k(houseNo, "houseNo");
        this.firstName = firstName;
        this.lastName = lastName;
        this.company = company;
        this.address1 = address1;
        this.address2 = address2;
        this.city = city;
        this.state = state;
        this.postcode = postcode;
        this.country = country;
        this.nameTitle = nameTitle;
        this.phone = phone;
        this.houseNo = houseNo;
    }

    // A set bit in i gives the matching field an empty string; a clear bit keeps the passed value.
    public ShippingCreateOrder( String firstName,  String lastName,
             String company,  String address1,
             String address2,  String city,
             String state,  String postcode,
             String country,  String nameTitle,
              String phone,  String houseNo, int i) {
        // Bit n matches the nth parameter, from 0x1 for firstName to 0x800 for houseNo. A clear
        // bit passes the given value to the twelve-argument constructor. Example: i = 0x3 gives an empty
        // firstName and lastName and the passed values for the other ten fields.
        this((i & 1) != 0 ? "" : firstName, (i & 2) != 0 ? "" : lastName,
                (i & 4) != 0 ? "" : company,
                (i & 8) != 0 ? "" : address1,
                (i & 0x10) != 0 ? "" : address2,
                (i & 0x20) != 0 ? "" : city,
                (i & 0x40) != 0 ? "" : state,
                (i & 0x80) != 0 ? "" : postcode,
                (i & 0x100) != 0 ? "" : country,
                (i & 0x200) != 0 ? "" : nameTitle,
                (i & 0x400) != 0 ? "" : phone,
                (i & 0x800) != 0 ? "" : houseNo);
    }

    
    @Override
    public boolean equals( Object obj) {
        // The same reference falls through to true without comparing fields.
        if (this != obj) {
            
            // null and other classes fail instanceof and return false.
            if (!(obj instanceof ShippingCreateOrder)) {
                return false;
            }
            ShippingCreateOrder shippingCreateOrder = (ShippingCreateOrder) obj;
            // Pairs the twelve fields through d_2.b in declaration order; the first false result
            // ends the chain and returns false.
            if (!d_2.b(firstName, shippingCreateOrder.firstName) || !d_2.b(lastName,
                    shippingCreateOrder.lastName) || !d_2.b(company, shippingCreateOrder.company) || !d_2.b(
                            address1, shippingCreateOrder.address1) || !d_2.b(address2, shippingCreateOrder.address2) || !d_2.b(city, shippingCreateOrder.city) || !d_2.b(state, shippingCreateOrder.state) || !d_2.b(
                                    postcode, shippingCreateOrder.postcode) || !d_2.b(country,
                                            shippingCreateOrder.country) || !d_2.b(nameTitle,
                                                    shippingCreateOrder.nameTitle) || !d_2.b(phone, shippingCreateOrder.phone) || !d_2.b(
                                                            houseNo, shippingCreateOrder.houseNo)) {
                return false;
            }
        }
        return true;
    }

    
    @Override
    public int hashCode() {
        // A multiply-by-31 fold over the twelve fields in declaration order, with a null field
        // counting as 0. Example: with only lastName set, the result is lastName.hashCode() times
        // 31 to the 10th power, since ten fields follow it. With only houseNo set, it is
        // houseNo.hashCode() unchanged. Products wrap on int overflow.
        String firstName = this.firstName;
        int i = 0;
        int firstNameHash = (firstName != null ? firstName.hashCode() : 0) * 31;
        String lastName = this.lastName;
        int lastNameHash = (firstNameHash + (lastName != null ? lastName.hashCode() : 0)) * 31;
        String company = this.company;
        int companyHash = (lastNameHash + (company != null ? company.hashCode() : 0)) * 31;
        String address1 = this.address1;
        int address1Hash = (companyHash + (address1 != null ? address1.hashCode() : 0)) * 31;
        String address2 = this.address2;
        int address2Hash = (address1Hash + (address2 != null ? address2.hashCode() : 0)) * 31;
        String city = this.city;
        int cityHash = (address2Hash + (city != null ? city.hashCode() : 0)) * 31;
        String state = this.state;
        int stateHash = (cityHash + (state != null ? state.hashCode() : 0)) * 31;
        String postcode = this.postcode;
        int postcodeHash = (stateHash + (postcode != null ? postcode.hashCode() : 0)) * 31;
        String country = this.country;
        int countryHash = (postcodeHash + (country != null ? country.hashCode() : 0)) * 31;
        String nameTitle = this.nameTitle;
        int nameTitleHash = (countryHash + (nameTitle != null ? nameTitle.hashCode() : 0)) * 31;
        String phone = this.phone;
        int phoneHash = (nameTitleHash + (phone != null ? phone.hashCode() : 0)) * 31;
        String houseNo = this.houseNo;
        if (houseNo != null) {
            i = houseNo.hashCode();
        }
        return phoneHash + i;
    }

    
    @Override
    public String toString() {
        // Lists name=value pairs in declaration order; a null field appears as the word null.
        StringBuilder sb = new StringBuilder("ShippingCreateOrder(firstName=");
        sb.append(firstName);
        sb.append(", lastName=");
        sb.append(lastName);
        sb.append(", company=");
        sb.append(company);
        sb.append(", address1=");
        sb.append(address1);
        sb.append(", address2=");
        sb.append(address2);
        sb.append(", city=");
        sb.append(city);
        sb.append(", state=");
        sb.append(state);
        sb.append(", postcode=");
        sb.append(postcode);
        sb.append(", country=");
        sb.append(country);
        sb.append(", nameTitle=");
        sb.append(nameTitle);
        sb.append(", phone=");
        sb.append(phone);
        sb.append(", houseNo=");
        // ToStringHelper.appendAndBuild takes the last value and the closing parenthesis, and its
        // return value is the finished string.
        return ToStringHelper.appendAndBuild(sb, houseNo, ")");
    }

    
    @Override
    public int describeContents() {
        // Zero means no file descriptors are among the contents, which holds for these twelve
        // strings.
        return 0;
    }

    
    @Override
    public void writeToParcel( Parcel parcel, int i) {
        d_2.k(parcel, "parcel");
        // Twelve writes in declaration order. createFromParcel reads them by position, so both
        // lists must change together, or later values land in the wrong fields.
        parcel.writeString(firstName);
        parcel.writeString(lastName);
        parcel.writeString(company);
        parcel.writeString(address1);
        parcel.writeString(address2);
        parcel.writeString(city);
        parcel.writeString(state);
        parcel.writeString(postcode);
        parcel.writeString(country);
        parcel.writeString(nameTitle);
        parcel.writeString(phone);
        parcel.writeString(houseNo);
    }

    /**
     * Rebuilds instances from a parcel and makes typed arrays for the Parcelable framework.
     */
    public static final class ShippingCreateOrderCreator implements Creator {
        
        @Override
        public final Object createFromParcel( Parcel parcel) {
            d_2.k(parcel, "in");
            // Java evaluates the twelve readString calls left to right, so the nth string read
            // becomes the nth constructor argument, from firstName first to houseNo last. Each
            // value then passes through that constructor's d_2.k calls.
            return new ShippingCreateOrder(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readString(),
                    parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readString(),
                    parcel.readString());
        }

        
        @Override
        public final Object[] newArray(int i) {
            // Returns a ShippingCreateOrder[] of length i with every slot null.
            return new ShippingCreateOrder[i];
        }
    }
}
