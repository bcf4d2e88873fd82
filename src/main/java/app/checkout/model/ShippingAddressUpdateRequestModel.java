/*
 * Gathers 23 address, contact, location and store strings into one request body, each under the
 * JSON key in its SerializedName annotation, and parcels them as 23 strings in a fixed order.
 * Every constructor ends in the 23-string constructor. The no-argument one passes an all-ones mask
 * through the mask constructor, and ParcelCreator passes strings read back from the parcel. That
 * shared parameter order is the contract for writeToParcel, createFromParcel, equals, hashCode and
 * toString, so a new field must be added to each at the same position.
 */
package app.checkout.model;

import com.google.gson.annotations.SerializedName;
import android.os.Parcel;
import android.os.Parcelable;
import u.d_2;

public final class ShippingAddressUpdateRequestModel implements Parcelable {

    public static final Parcelable.Creator CREATOR = new ParcelCreator();

    @SerializedName("address_1")
    public final String address1;
    @SerializedName("address_2")
    public final String address2;
    @SerializedName("city")
    public final String city;
    @SerializedName("country")
    public final String country;
    @SerializedName("email")
    public final String email;
    @SerializedName("first_name")
    public final String firstName;
    @SerializedName("google_address")
    public final String googleAddress;
    @SerializedName("house_no")
    public final String houseNo;
    @SerializedName("last_name")
    public final String lastName;
    /**
     * Latitude and longitude are kept as strings; nothing here parses or range-checks them.
     */
    @SerializedName("latitude")
    public final String latitude;
    @SerializedName("longitude")
    public final String longitude;
    @SerializedName("name_title")
    public final String nameTitle;
    @SerializedName("phone")
    public final String phone;
    @SerializedName("postcode")
    public final String postcode;
    @SerializedName("shipping_id")
    public final String shippingId;
    @SerializedName("state")
    public final String state;
    @SerializedName("type")
    public final String type;
    /**
     * Unlike the fields above, typeShipping is not final and can be reassigned after construction.
     * equals and hashCode read it, so changing it on an instance held in a hash-based collection
     * leaves the instance filed under its old hash.
     */
    @SerializedName("type_shipping")
    public String typeShipping;
    /**
     * The three cpfm fields are filled from the constructor parameters storeId, storeName and
     * storeTel. Those are also the names d_2.k and toString use for them.
     */
    @SerializedName("cpfm_store_id")
    public final String cpfmStoreId;
    @SerializedName("cpfm_store_name")
    public final String cpfmStoreName;
    @SerializedName("cpfm_store_tel")
    public final String cpfmStoreTel;

    /**
     * customerNote and company are also non-final, and changing them after an instance is placed
     * in a hash-based collection has the same effect as changing typeShipping.
     */
    @SerializedName("customer_note")
    public String customerNote;
    @SerializedName("company")
    public String company;


    public ShippingAddressUpdateRequestModel() {
        // 8388607 is 2^23 - 1, which sets bits 0 through 22. All 23 nulls are replaced, and every
        // field starts as the empty string.
        this(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,null, null, null, 8388607);
    }

    public ShippingAddressUpdateRequestModel(
            String address1,
            String address2,
            String city,
            String country,
            String email,
            String firstName,
            String googleAddress,
            String houseNo,
            String lastName,
            String latitude,
            String longitude,
            String nameTitle,
            String phone,
            String postcode,
            String shippingId,
            String state,
            String type,
            String typeShipping,
            String storeId,
            String storeName,
            String storeTel,
            String customerNote,
            String company) {
        // Each argument goes to d_2.k under its parameter name before any field is assigned. When
        // called through the mask constructor, d_2.k sees the already-resolved values, so a masked
        // argument has already become the empty string.
        d_2.k(address1, "address1");
        d_2.k(address2, "address2");
        d_2.k(city, "city");
        d_2.k(country, "country");
        d_2.k(email, "email");
        d_2.k(firstName, "firstName");
        d_2.k(googleAddress, "googleAddress");
        d_2.k(houseNo, "houseNo");
        d_2.k(lastName, "lastName");
        d_2.k(latitude, "latitude");
        d_2.k(longitude, "longitude");
        d_2.k(nameTitle, "nameTitle");
        d_2.k(phone, "phone");
        d_2.k(postcode, "postcode");
        d_2.k(shippingId, "shippingId");
        d_2.k(state, "state");
        d_2.k(type, "type");
        d_2.k(typeShipping, "typeShipping");
        d_2.k(storeId, "storeId");
        d_2.k(storeName, "storeName");
        d_2.k(storeTel, "storeTel");
        d_2.k(customerNote, "customerNote");
        d_2.k(company, "company");

        // Assignments follow parameter order; only the three store parameters land in fields with
        // different, cpfm-prefixed names.
        this.address1 = address1;
        this.address2 = address2;
        this.city = city;
        this.country = country;
        this.email = email;
        this.firstName = firstName;
        this.googleAddress = googleAddress;
        this.houseNo = houseNo;
        this.lastName = lastName;
        this.latitude = latitude;
        this.longitude = longitude;
        this.nameTitle = nameTitle;
        this.phone = phone;
        this.postcode = postcode;
        this.shippingId = shippingId;
        this.state = state;
        this.type = type;
        this.typeShipping = typeShipping;
        this.cpfmStoreId = storeId;
        this.cpfmStoreName = storeName;
        this.cpfmStoreTel = storeTel;
        this.customerNote = customerNote;
        this.company = company;
    }

    // A set bit in mask selects the empty-string default for that field
    public ShippingAddressUpdateRequestModel(
            String address1,
            String address2,
            String city,
            String country,
            String email,
            String firstName,
            String googleAddress,
            String houseNo,
            String lastName,
            String latitude,
            String longitude,
            String nameTitle,
            String phone,
            String postcode,
            String shippingId,
            String state,
            String type,
            String typeShipping,
            String storeId,
            String storeName,
            String storeTel,
            String customerNote,
            String company,
            int mask) {
        // Bit n matches parameter n, counting from zero. So 1 is address1, 16 is email, 131072 is
        // typeShipping and 4194304 is company. When a bit is clear, the matching argument passes
        // through. Example: mask 8388591 (8388607 minus
        // 16) keeps the given email and empties the other 22 fields.
        this(
                (mask & 1)!=0?"": address1,
                (mask & 2)!=0?"": address2,
                (mask & 4)!=0?"": city,
                (mask & 8)!=0?"": country,
                (mask & 16)!=0?"": email,
                (mask & 32)!=0?"": firstName,
                (mask & 64)!=0?"": googleAddress,
                (mask & 128)!=0?"": houseNo,
                (mask & 256)!=0?"": lastName,
                (mask & 512)!=0?"": latitude,
                (mask & 1024)!=0?"": longitude,
                (mask & 2048)!=0?"": nameTitle,
                (mask & 4096)!=0?"": phone,
                (mask & 8192)!=0?"": postcode,
                (mask & 16384)!=0?"": shippingId,
                (mask & 32768)!=0?"": state,
                (mask & 65536)!=0?"": type,
                (mask & 131072)!=0?"": typeShipping,
                (mask & 262144)!=0?"": storeId,
                (mask & 524288)!=0?"": storeName,
                (mask & 1048576)!=0?"": storeTel,
                (mask & 2097152)!=0?"": customerNote,
                (mask & 4194304)!=0?"": company);
    }

    @Override
    public int describeContents() {
        // Returning 0 tells Android the parcel holds no special objects such as file descriptors;
        // only strings are written.
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        // The same reference returns true at once. Otherwise the other object must be this class,
        // and all 23 d_2.b calls must return true; they run in field order and stop at the first
        // false.
        if (this != other) {
            if (other instanceof ShippingAddressUpdateRequestModel) {
                ShippingAddressUpdateRequestModel shippingAddressUpdateRequestModel = (ShippingAddressUpdateRequestModel) other;
                if (d_2.b(this.address1, shippingAddressUpdateRequestModel.address1) && d_2.b(this.address2, shippingAddressUpdateRequestModel.address2) && d_2.b(this.city, shippingAddressUpdateRequestModel.city) && d_2.b(this.country, shippingAddressUpdateRequestModel.country) && d_2.b(this.email, shippingAddressUpdateRequestModel.email) && d_2.b(this.firstName, shippingAddressUpdateRequestModel.firstName) && d_2.b(this.googleAddress, shippingAddressUpdateRequestModel.googleAddress) && d_2.b(this.houseNo, shippingAddressUpdateRequestModel.houseNo) && d_2.b(this.lastName, shippingAddressUpdateRequestModel.lastName) && d_2.b(this.latitude, shippingAddressUpdateRequestModel.latitude) && d_2.b(this.longitude, shippingAddressUpdateRequestModel.longitude) && d_2.b(this.nameTitle, shippingAddressUpdateRequestModel.nameTitle) && d_2.b(this.phone, shippingAddressUpdateRequestModel.phone) && d_2.b(this.postcode, shippingAddressUpdateRequestModel.postcode) && d_2.b(this.shippingId, shippingAddressUpdateRequestModel.shippingId) && d_2.b(this.state, shippingAddressUpdateRequestModel.state) && d_2.b(this.type, shippingAddressUpdateRequestModel.type) && d_2.b(this.typeShipping, shippingAddressUpdateRequestModel.typeShipping) && d_2.b(this.cpfmStoreId, shippingAddressUpdateRequestModel.cpfmStoreId) && d_2.b(this.cpfmStoreName, shippingAddressUpdateRequestModel.cpfmStoreName) && d_2.b(this.cpfmStoreTel, shippingAddressUpdateRequestModel.cpfmStoreTel) &&
                        d_2.b(this.customerNote, shippingAddressUpdateRequestModel.customerNote) &&
                        d_2.b(this.company, shippingAddressUpdateRequestModel.company)
                )
                {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the same 31-based fold as the other models, over all 23 fields in declaration
        // order, with null counting as 0 and int overflow wrapping silently. Example: an instance
        // from the no-argument constructor holds 23 empty strings, each hashing to 0, so the
        // result is 0.
        String str = this.address1;
        int i = 0;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        str = this.address2;
        hashCode = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        str = this.city;
        hashCode = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        str = this.country;
        hashCode = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        str = this.email;
        hashCode = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        str = this.firstName;
        hashCode = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        str = this.googleAddress;
        hashCode = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        str = this.houseNo;
        hashCode = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        str = this.lastName;
        hashCode = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        str = this.latitude;
        hashCode = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        str = this.longitude;
        hashCode = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        str = this.nameTitle;
        hashCode = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        str = this.phone;
        hashCode = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        str = this.postcode;
        hashCode = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        str = this.shippingId;
        hashCode = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        str = this.state;
        hashCode = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        str = this.type;
        hashCode = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        str = this.typeShipping;
        hashCode = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        str = this.cpfmStoreId;
        hashCode = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        str = this.cpfmStoreName;
        hashCode = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        str = this.cpfmStoreTel;
        hashCode = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        str = this.customerNote;
        hashCode = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        // company is added last, without a trailing multiply by 31.
        str = this.company;
        if (str != null) {
            i = str.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public String toString() {

        // Fields print in declaration order, but the three cpfm fields are labelled storeId,
        // storeName and storeTel rather than by their field names.
        StringBuilder sb = new StringBuilder();
        sb.append("ShippingAddressUpdateRequestModel(address1=");
        sb.append(this.address1);
        sb.append(", address2=");
        sb.append(this.address2);
        sb.append(", city=");
        sb.append(this.city);
        sb.append(", country=");
        sb.append(this.country);
        sb.append(", email=");
        sb.append(this.email);
        sb.append(", firstName=");
        sb.append(this.firstName);
        sb.append(", googleAddress=");
        sb.append(this.googleAddress);
        sb.append(", houseNo=");
        sb.append(this.houseNo);
        sb.append(", lastName=");
        sb.append(this.lastName);
        sb.append(", latitude=");
        sb.append(this.latitude);
        sb.append(", longitude=");
        sb.append(this.longitude);
        sb.append(", nameTitle=");
        sb.append(this.nameTitle);
        sb.append(", phone=");
        sb.append(this.phone);
        sb.append(", postcode=");
        sb.append(this.postcode);
        sb.append(", shippingId=");
        sb.append(this.shippingId);
        sb.append(", state=");
        sb.append(this.state);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", typeShipping=");
        sb.append(this.typeShipping);
        sb.append(", storeId=");
        sb.append(this.cpfmStoreId);
        sb.append(", storeName=");
        sb.append(this.cpfmStoreName);
        sb.append(", storeTel=");
        sb.append(this.cpfmStoreTel);
        sb.append(", customerNote=");
        sb.append(this.customerNote);
        sb.append(", company=");
        sb.append(this.company);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        d_2.k(parcel, "parcel");
        // The 23 writes follow the constructor's parameter order exactly. createFromParcel depends
        // on this because it passes its reads straight into that constructor by position.
        parcel.writeString(this.address1);
        parcel.writeString(this.address2);
        parcel.writeString(this.city);
        parcel.writeString(this.country);
        parcel.writeString(this.email);
        parcel.writeString(this.firstName);
        parcel.writeString(this.googleAddress);
        parcel.writeString(this.houseNo);
        parcel.writeString(this.lastName);
        parcel.writeString(this.latitude);
        parcel.writeString(this.longitude);
        parcel.writeString(this.nameTitle);
        parcel.writeString(this.phone);
        parcel.writeString(this.postcode);
        parcel.writeString(this.shippingId);
        parcel.writeString(this.state);
        parcel.writeString(this.type);
        parcel.writeString(this.typeShipping);
        parcel.writeString(this.cpfmStoreId);
        parcel.writeString(this.cpfmStoreName);
        parcel.writeString(this.cpfmStoreTel);
        parcel.writeString(this.customerNote);
        parcel.writeString(this.company);

    }

    public static final class ParcelCreator implements android.os.Parcelable.Creator {

        @Override
        public final Object createFromParcel(Parcel in) {
            d_2.k(in, "in");
            // Left-to-right argument evaluation maps the first string read to address1 and the
            // twenty-third to company. The 23-string constructor is called directly, so no mask is
            // applied and each string arrives exactly as read.
            return new ShippingAddressUpdateRequestModel(in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString());
        }

        @Override
        public final Object[] newArray(int size) {
            // Allocates a typed array of the requested size with every slot null, for Android to
            // fill.
            return new ShippingAddressUpdateRequestModel[size];
        }
    }
}
