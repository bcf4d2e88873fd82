/*
 * Holds one saved shipping address as 28 string fields that Gson fills from JSON keys and that an
 * Android Parcel carries between components. The no-arg constructor goes through the masked
 * constructor with all 28 bits set, so each field starts as an empty string, while the 28-argument
 * constructor stores whatever it is given, null included. createFromParcel and writeToParcel both
 * walk the fields in constructor parameter order, which therefore fixes the parcel layout. equals,
 * hashCode and toString cover all 28 fields, and a block of getters at the end exposes them under
 * the names screens use.
 */
package app.model3;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import util.Intrinsics;

public final class ShippingAddressResponse implements Parcelable {
    /**
     * address_1 and address_2 are the two free-text lines; they are the first two values in the
     * parcel and the first two bits of the mask.
     */
    @SerializedName("address_1")
    public final String address1;
    @SerializedName("address_2")
    public final String address2;
    /**
     * Android finds this field by the name CREATOR when unmarshalling, so it must stay public,
     * static and named this way.
     */
    public static final Creator CREATOR = new ShippingAddressResponseCreator();
    @SerializedName("city")
    public final String city;
    @SerializedName("company")
    public final String company;
    @SerializedName("country")
    public final String country;
    /**
     * create_date and update_date stay strings; nothing in this class parses them, so their format
     * is whatever the JSON holds.
     */
    @SerializedName("create_date")
    public final String createDate;
    @SerializedName("customer_note")
    public final String customerNote;
    /**
     * email is one of the fields toString prints in full.
     */
    @SerializedName("email")
    public final String email;
    @SerializedName("first_name")
    public final String firstName;
    @SerializedName("google_address")
    public final String googleAddress;
    /**
     * house_no is the value getPropertyName hands back.
     */
    @SerializedName("house_no")
    public final String houseNo;
    @SerializedName("last_name")
    public final String lastName;
    /**
     * Coordinates are kept as strings; a caller that needs numbers must parse them and deal with
     * the empty string a default instance holds.
     */
    @SerializedName("latitude")
    public final String latitude;
    @SerializedName("longitude")
    public final String longitude;
    @SerializedName("phone")
    public final String phone;
    @SerializedName("postcode")
    public final String postcode;
    /**
     * The only non-final field, so it can be reassigned after construction; because it takes part
     * in equals and hashCode, reassigning it on an instance held in a HashSet or used as a HashMap
     * key leaves the entry under its old hash.
     */
    @SerializedName("primary_address")
    public String primaryAddress;
    @SerializedName("shipping_id")
    public final String shippingId;
    @SerializedName("state")
    public final String state;
    /**
     * The three store fields use keys with a cpfm_store_ prefix, so their JSON names differ from
     * the field names.
     */
    @SerializedName("cpfm_store_id")
    public final String storeId;
    @SerializedName("cpfm_store_name")
    public final String storeName;
    @SerializedName("cpfm_store_tel")
    public final String storeTel;
    /**
     * tax_id is compared, hashed, printed and parcelled like every other field.
     */
    @SerializedName("tax_id")
    public final String taxId;
    /**
     * type and type_shipping are separate values; the getters block returns type as info and
     * type_shipping as the ship-to value.
     */
    @SerializedName("type")
    public final String type;
    @SerializedName("update_date")
    public final String updateDate;
    @SerializedName("name_title")
    public final String nameTitle;
    @SerializedName("type_title")
    public final String typeTitle;
    @SerializedName("type_shipping")
    public final String typeShipping;

    /**
     * Rebuilds an instance by reading 28 strings in the order writeToParcel writes them; adding,
     * removing or reordering a field means changing this call, writeToParcel and the 28-argument
     * constructor together.
     */
    public static final class ShippingAddressResponseCreator implements Creator {

        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "in");
            // Arguments evaluate left to right, so each readString lands in the parameter at the
            // position it was written from; a string written as null reads back as null, and the
            // 28-argument constructor stores it without a check.
            return new ShippingAddressResponse(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public final Object[] newArray(int size) {
            // Parcel calls this when it needs a typed array of this class; every slot starts as
            // null.
            return new ShippingAddressResponse[size];
        }
    }

    /**
     * Gson uses a no-arg constructor when one exists, so JSON keys that are missing keep the empty
     * strings set here.
     */
    public ShippingAddressResponse() {
        // 268435455 is 0x0FFFFFFF, the low 28 bits set, one per field, so the masked constructor
        // turns each of the 28 nulls into an empty string.
        this((String) null, (String) null, (String) null, (String) null, (String) null, (String) null, (String) null,
                (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, (String) null,
                (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, (String) null,
                (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, (String) null,
                268435455);
    }

    /**
     * Stores each argument unchanged, with no null check; createFromParcel and the masked
     * constructor both end here. Parameter order, not field declaration order, defines the parcel
     * layout and the bit positions of the mask.
     */
    public ShippingAddressResponse(String address1, String address2, String city, String company, String country, String storeId, String storeName, String storeTel, String houseNo, String createDate, String email, String firstName, String lastName, String latitude, String longitude, String phone, String postcode, String primaryAddress, String shippingId, String state, String taxId, String type, String updateDate, String googleAddress, String nameTitle, String typeTitle, String typeShipping, String customerNote) {
        this.address1 = address1;
        this.address2 = address2;
        this.city = city;
        this.company = company;
        this.country = country;
        this.storeId = storeId;
        this.storeName = storeName;
        this.storeTel = storeTel;
        this.houseNo = houseNo;
        this.createDate = createDate;
        this.email = email;
        this.firstName = firstName;
        this.lastName = lastName;
        this.latitude = latitude;
        this.longitude = longitude;
        this.phone = phone;
        this.postcode = postcode;
        this.primaryAddress = primaryAddress;
        this.shippingId = shippingId;
        this.state = state;
        this.taxId = taxId;
        this.type = type;
        this.updateDate = updateDate;
        this.googleAddress = googleAddress;
        this.nameTitle = nameTitle;
        this.typeTitle = typeTitle;
        this.typeShipping = typeShipping;
        this.customerNote = customerNote;
    }

    /**
     * Returns 0 because the parcel holds only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Compares all 28 fields through Intrinsics.areEqual and stops at the first mismatch; the
     * same-reference check comes first, and a null or foreign obj fails instanceof and returns
     * false.
     */
    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ShippingAddressResponse) {
                ShippingAddressResponse shippingAddressResponse = (ShippingAddressResponse) obj;
                if (Intrinsics.areEqual(this.address1, shippingAddressResponse.address1) && Intrinsics.areEqual(this.address2, shippingAddressResponse.address2) && Intrinsics.areEqual(this.city, shippingAddressResponse.city) && Intrinsics.areEqual(this.company, shippingAddressResponse.company) && Intrinsics.areEqual(this.country, shippingAddressResponse.country) && Intrinsics.areEqual(this.storeId, shippingAddressResponse.storeId) && Intrinsics.areEqual(this.storeName, shippingAddressResponse.storeName) && Intrinsics.areEqual(this.storeTel, shippingAddressResponse.storeTel) && Intrinsics.areEqual(this.houseNo, shippingAddressResponse.houseNo) && Intrinsics.areEqual(this.createDate, shippingAddressResponse.createDate) && Intrinsics.areEqual(this.email, shippingAddressResponse.email) && Intrinsics.areEqual(this.firstName, shippingAddressResponse.firstName) && Intrinsics.areEqual(this.lastName, shippingAddressResponse.lastName) && Intrinsics.areEqual(this.latitude, shippingAddressResponse.latitude) && Intrinsics.areEqual(this.longitude, shippingAddressResponse.longitude) && Intrinsics.areEqual(this.phone, shippingAddressResponse.phone) && Intrinsics.areEqual(this.postcode, shippingAddressResponse.postcode) && Intrinsics.areEqual(this.primaryAddress, shippingAddressResponse.primaryAddress) && Intrinsics.areEqual(this.shippingId, shippingAddressResponse.shippingId) && Intrinsics.areEqual(this.state, shippingAddressResponse.state) && Intrinsics.areEqual(this.taxId, shippingAddressResponse.taxId) && Intrinsics.areEqual(this.type, shippingAddressResponse.type) && Intrinsics.areEqual(this.updateDate, shippingAddressResponse.updateDate) && Intrinsics.areEqual(this.googleAddress, shippingAddressResponse.googleAddress) && Intrinsics.areEqual(this.nameTitle, shippingAddressResponse.nameTitle) && Intrinsics.areEqual(this.typeTitle, shippingAddressResponse.typeTitle) && Intrinsics.areEqual(this.typeShipping, shippingAddressResponse.typeShipping) && Intrinsics.areEqual(this.customerNote, shippingAddressResponse.customerNote)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Folds the 28 field hashes in constructor order with multiplier 31 and uses 0 for null, so an
     * empty string and null add the same amount while equals still tells them apart; int overflow
     * just wraps. Example: in a default instance every field is "", whose hash is 0, so each step
     * gives 0*31 + 0 and the result is 0.
     */
    @Override
    public int hashCode() {
        String address1 = this.address1;
        // i receives the last field's hash and stays 0 when customerNote is null.
        int i = 0;
        int hashCode = (address1 != null ? address1.hashCode() : 0) * 31;
        String address2 = this.address2;
        int hashCode2 = (hashCode + (address2 != null ? address2.hashCode() : 0)) * 31;
        String city = this.city;
        int hashCode3 = (hashCode2 + (city != null ? city.hashCode() : 0)) * 31;
        String company = this.company;
        int hashCode4 = (hashCode3 + (company != null ? company.hashCode() : 0)) * 31;
        String country = this.country;
        int hashCode5 = (hashCode4 + (country != null ? country.hashCode() : 0)) * 31;
        String storeId = this.storeId;
        int hashCode6 = (hashCode5 + (storeId != null ? storeId.hashCode() : 0)) * 31;
        String storeName = this.storeName;
        int hashCode7 = (hashCode6 + (storeName != null ? storeName.hashCode() : 0)) * 31;
        String storeTel = this.storeTel;
        int hashCode8 = (hashCode7 + (storeTel != null ? storeTel.hashCode() : 0)) * 31;
        String houseNo = this.houseNo;
        int hashCode9 = (hashCode8 + (houseNo != null ? houseNo.hashCode() : 0)) * 31;
        String createDate = this.createDate;
        int hashCode10 = (hashCode9 + (createDate != null ? createDate.hashCode() : 0)) * 31;
        String email = this.email;
        int hashCode11 = (hashCode10 + (email != null ? email.hashCode() : 0)) * 31;
        String firstName = this.firstName;
        int hashCode12 = (hashCode11 + (firstName != null ? firstName.hashCode() : 0)) * 31;
        String lastName = this.lastName;
        int hashCode13 = (hashCode12 + (lastName != null ? lastName.hashCode() : 0)) * 31;
        String latitude = this.latitude;
        int hashCode14 = (hashCode13 + (latitude != null ? latitude.hashCode() : 0)) * 31;
        String longitude = this.longitude;
        int hashCode15 = (hashCode14 + (longitude != null ? longitude.hashCode() : 0)) * 31;
        String phone = this.phone;
        int hashCode16 = (hashCode15 + (phone != null ? phone.hashCode() : 0)) * 31;
        String postcode = this.postcode;
        int hashCode17 = (hashCode16 + (postcode != null ? postcode.hashCode() : 0)) * 31;
        String primaryAddress = this.primaryAddress;
        int hashCode18 = (hashCode17 + (primaryAddress != null ? primaryAddress.hashCode() : 0)) * 31;
        String shippingId = this.shippingId;
        int hashCode19 = (hashCode18 + (shippingId != null ? shippingId.hashCode() : 0)) * 31;
        String state = this.state;
        int hashCode20 = (hashCode19 + (state != null ? state.hashCode() : 0)) * 31;
        String taxId = this.taxId;
        int hashCode21 = (hashCode20 + (taxId != null ? taxId.hashCode() : 0)) * 31;
        String type = this.type;
        int hashCode22 = (hashCode21 + (type != null ? type.hashCode() : 0)) * 31;
        String updateDate = this.updateDate;
        int hashCode23 = (hashCode22 + (updateDate != null ? updateDate.hashCode() : 0)) * 31;
        String googleAddress = this.googleAddress;
        int hashCode24 = (hashCode23 + (googleAddress != null ? googleAddress.hashCode() : 0)) * 31;
        String nameTitle = this.nameTitle;
        int hashCode25 = (hashCode24 + (nameTitle != null ? nameTitle.hashCode() : 0)) * 31;
        String typeTitle = this.typeTitle;
        int hashCode26 = (hashCode25 + (typeTitle != null ? typeTitle.hashCode() : 0)) * 31;
        String typeShipping = this.typeShipping;
        int hashCode27 = (hashCode26 + (typeShipping != null ? typeShipping.hashCode() : 0)) * 31;
        String customerNote = this.customerNote;
        if (customerNote != null) {
            i = customerNote.hashCode();
        }
        return hashCode27 + i;
    }

    /**
     * Prints every field in constructor order under the label ShippingAddressResponseModel rather
     * than the class name; a null field appears as the text null and an empty one as nothing after
     * the equals sign.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("ShippingAddressResponseModel(address1=");
        sb.append(this.address1);
        sb.append(", address2=");
        sb.append(this.address2);
        sb.append(", city=");
        sb.append(this.city);
        sb.append(", company=");
        sb.append(this.company);
        sb.append(", country=");
        sb.append(this.country);
        sb.append(", storeId=");
        sb.append(this.storeId);
        sb.append(", storeName=");
        sb.append(this.storeName);
        sb.append(", storeTel=");
        sb.append(this.storeTel);
        sb.append(", houseNo=");
        sb.append(this.houseNo);
        sb.append(", createDate=");
        sb.append(this.createDate);
        sb.append(", email=");
        sb.append(this.email);
        sb.append(", firstName=");
        sb.append(this.firstName);
        sb.append(", lastName=");
        sb.append(this.lastName);
        sb.append(", latitude=");
        sb.append(this.latitude);
        sb.append(", longitude=");
        sb.append(this.longitude);
        sb.append(", phone=");
        sb.append(this.phone);
        sb.append(", postcode=");
        sb.append(this.postcode);
        sb.append(", primaryAddress=");
        sb.append(this.primaryAddress);
        sb.append(", shippingId=");
        sb.append(this.shippingId);
        sb.append(", state=");
        sb.append(this.state);
        sb.append(", taxId=");
        sb.append(this.taxId);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", updateDate=");
        sb.append(this.updateDate);
        sb.append(", googleAddress=");
        sb.append(this.googleAddress);
        sb.append(", nameTitle=");
        sb.append(this.nameTitle);
        sb.append(", typeTitle=");
        sb.append(this.typeTitle);
        sb.append(", typeShipping=");
        sb.append(this.typeShipping);
        sb.append(", customerNote=");
        sb.append(this.customerNote);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Writes the 28 fields in constructor parameter order, which createFromParcel reads back
     * position by position; flags is not used.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(this.address1);
        parcel.writeString(this.address2);
        parcel.writeString(this.city);
        parcel.writeString(this.company);
        parcel.writeString(this.country);
        parcel.writeString(this.storeId);
        parcel.writeString(this.storeName);
        parcel.writeString(this.storeTel);
        parcel.writeString(this.houseNo);
        parcel.writeString(this.createDate);
        parcel.writeString(this.email);
        parcel.writeString(this.firstName);
        parcel.writeString(this.lastName);
        parcel.writeString(this.latitude);
        parcel.writeString(this.longitude);
        parcel.writeString(this.phone);
        parcel.writeString(this.postcode);
        parcel.writeString(this.primaryAddress);
        parcel.writeString(this.shippingId);
        parcel.writeString(this.state);
        parcel.writeString(this.taxId);
        parcel.writeString(this.type);
        parcel.writeString(this.updateDate);
        parcel.writeString(this.googleAddress);
        parcel.writeString(this.nameTitle);
        parcel.writeString(this.typeTitle);
        parcel.writeString(this.typeShipping);
        parcel.writeString(this.customerNote);
    }

    /**
     * Bit k stands for parameter k counted from 0, so 0x20000 is primaryAddress, the eighteenth.
     * Example: mask 0x3 with address1 "A" and address2 "B" yields "" for both, while any parameter
     * whose bit is clear, such as city here, passes through unchanged, even when it is null.
     */
    public ShippingAddressResponse(String address1, String address2, String city, String company, String country, String storeId, String storeName, String storeTel, String houseNo, String createDate, String email, String firstName, String lastName, String latitude, String longitude, String phone, String postcode, String primaryAddress, String shippingId, String state, String taxId, String type, String updateDate, String googleAddress, String nameTitle, String typeTitle, String typeShipping, String customerNote, int mask) {
        // Each set bit of mask makes the matching field an empty string, otherwise it keeps the passed value
        this((mask & 1) != 0 ? "" : address1, (mask & 2) != 0 ? "" : address2, (mask & 4) != 0 ? "" : city,
                (mask & 8) != 0 ? "" : company, (mask & 0x10) != 0 ? "" : country, (mask & 0x20) != 0 ? "" : storeId,
                (mask & 0x40) != 0 ? "" : storeName, (mask & 0x80) != 0 ? "" : storeTel, (mask & 0x100) != 0 ? "" : houseNo,
                (mask & 0x200) != 0 ? "" : createDate, (mask & 0x400) != 0 ? "" : email, (mask & 0x800) != 0 ? "" : firstName,
                (mask & 0x1000) != 0 ? "" : lastName, (mask & 0x2000) != 0 ? "" : latitude, (mask & 0x4000) != 0 ? "" : longitude,
                (mask & 0x8000) != 0 ? "" : phone, (mask & 0x10000) != 0 ? "" : postcode, (mask & 0x20000) != 0 ? "" : primaryAddress,
                (mask & 0x40000) != 0 ? "" : shippingId, (mask & 0x80000) != 0 ? "" : state,
                (mask & 0x100000) != 0 ? "" : taxId, (mask & 0x200000) != 0 ? "" : type,
                (mask & 0x400000) != 0 ? "" : updateDate, (mask & 0x800000) != 0 ? "" : googleAddress,
                (mask & 0x1000000) != 0 ? "" : nameTitle, (mask & 0x2000000) != 0 ? "" : typeTitle,
                (mask & 0x4000000) != 0 ? "" : typeShipping, (mask & 0x8000000) != 0 ? "" : customerNote);
    }

    // Getters under the names the saved-addresses screen reads them by: the house number is the
    // property name, the store name fills the store slot's name, "type_shipping" is where the
    // address ships to and "type" the address kind it sends back as info.
    public String getShippingId() { return shippingId; }
    /**
     * Every getter returns the field as stored with no fallback, so values are empty strings for a
     * default instance and may be null after the 28-argument constructor or a parcel round trip of
     * null values.
     */
    public String getShipTo() { return typeShipping; }
    public String getPropertyName() { return houseNo; }
    public String getAddressOne() { return address1; }
    public String getAddressTwo() { return address2; }
    public String getCity() { return city; }
    public String getState() { return state; }
    public String getCountry() { return country; }
    public String getPostCode() { return postcode; }
    public String getGoogleAddress() { return googleAddress; }
    /**
     * Latitude and longitude come back as the same raw strings the fields hold; no conversion
     * happens here.
     */
    public String getLatitude() { return latitude; }
    public String getLongitude() { return longitude; }
    public String getMinShoppingLimit() { return storeName; }
    /**
     * getStoreId and getStorePhone read the values from the cpfm_store_id and cpfm_store_tel keys.
     */
    public String getStoreId() { return storeId; }
    public String getStorePhone() { return storeTel; }
    public String getNameTitle() { return nameTitle; }
    public String getLastName() { return lastName; }
    public String getFirstName() { return firstName; }
    public String getInfo() { return type; }
    public String getEmail() { return email; }
    public String getPhone() { return phone; }
    public String getCustomerNote() { return customerNote; }
    /**
     * company is returned as received from the JSON key company, without trimming or defaulting.
     */
    public String getCompanyName() { return company; }
}
