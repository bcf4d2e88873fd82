/*
 * Holds a shipping-address request of twenty-two strings covering name, contact, address lines,
 * coordinates, store details, shipping type, note and company. Gson serializes it under the keys
 * in each @SerializedName, and Android passes it between components as a Parcel. Phone is final
 * while every other field is public and mutable, and only nameTitle has a setter, which rejects
 * null. A bitmask constructor swaps chosen arguments for empty strings before the full constructor
 * checks them; the no-argument constructor uses it to start every field empty, and equals,
 * hashCode and toString all walk the fields in declaration order.
 */
package app.checkout.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class ShippingAddressSaveRequestModel implements Parcelable {
    /**
     * Android looks up this static field to rebuild instances from a Parcel, so it must stay
     * public, static and named exactly CREATOR.
     */
    public static final Parcelable.Creator CREATOR = new Creator();
    @SerializedName("address_1")
    public String address1;
    @SerializedName("address_2")
    public String address2;
    @SerializedName("city")
    public String city;
    @SerializedName("country")
    public String country;
    @SerializedName("email")
    public String email;
    @SerializedName("first_name")
    public String firstName;
    @SerializedName("google_address")
    public String googleAddress;
    @SerializedName("house_no")
    public String houseNo;
    @SerializedName("last_name")
    public String lastName;
    /**
     * Latitude and longitude are kept as strings, so no numeric range is enforced here, and an
     * empty string is accepted.
     */
    @SerializedName("latitude")
    public String latitude;
    @SerializedName("longitude")
    public String longitude;
    @SerializedName("name_title")
    public String nameTitle;
    /**
     * Phone is the only final field and cannot be reassigned after construction. The other
     * twenty-one are public, so callers may overwrite them directly, including with null.
     */
    @SerializedName("phone")
    public final String phone;
    @SerializedName("postcode")
    public String postcode;
    @SerializedName("state")
    public String state;
    /**
     * The type and typeShipping fields are separate strings with their own keys, and nothing in
     * this class ties one to the other.
     */
    @SerializedName("type")
    public String type;
    /**
     * These Java names drop the cpfm_ prefix that the JSON keys for storeId, storeName and
     * storeTel carry.
     */
    @SerializedName("cpfm_store_id")
    public String storeId;
    @SerializedName("cpfm_store_name")
    public String storeName;
    @SerializedName("cpfm_store_tel")
    public String storeTel;
    @SerializedName("type_shipping")
    public String typeShipping;
    @SerializedName("customer_note")
    public String customerNote;
    @SerializedName("company")
    public String company;

    @Override
    public int describeContents() {
        // Zero tells Android that the flattened form carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // Writes all twenty-two strings in declaration order, address1 first and company last.
        // createFromParcel feeds its reads into the constructor by position, so this order must
        // match the constructor's parameter order exactly. A field set to null by direct
        // assignment is written as null, and the constructor's check rejects it when the parcel is
        // read back.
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
        parcel.writeString(this.state);
        parcel.writeString(this.type);
        parcel.writeString(this.storeId);
        parcel.writeString(this.storeName);
        parcel.writeString(this.storeTel);
        parcel.writeString(this.typeShipping);
        parcel.writeString(this.customerNote);
        parcel.writeString(this.company);
    }

    public final void setNameTitle(String nameTitle) {
        // Rejects null before assigning, so nameTitle stays non-null when set through this method.
        // Direct assignment to the public field bypasses this check.
        Intrinsics.checkNotNullParameter(nameTitle, "<set-?>");
        this.nameTitle = nameTitle;
    }

    public ShippingAddressSaveRequestModel(String address1, String address2, String city, String country, String email, String firstName, String googleAddress, String houseNo, String lastName, String latitude, String longitude, String nameTitle, String phone, String postcode, String state, String type, String storeId, String storeName, String storeTel, String typeShipping, String customerNote, String company) {
        // All twenty-two arguments are checked for null before any field is assigned, and empty
        // strings pass. The check messages use the camelCase parameter names, not the JSON keys.
        Intrinsics.checkNotNullParameter(address1, "address1");
        Intrinsics.checkNotNullParameter(address2, "address2");
        Intrinsics.checkNotNullParameter(city, "city");
        Intrinsics.checkNotNullParameter(country, "country");
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(firstName, "firstName");
        Intrinsics.checkNotNullParameter(googleAddress, "googleAddress");
        Intrinsics.checkNotNullParameter(houseNo, "houseNo");
        Intrinsics.checkNotNullParameter(lastName, "lastName");
        Intrinsics.checkNotNullParameter(latitude, "latitude");
        Intrinsics.checkNotNullParameter(longitude, "longitude");
        Intrinsics.checkNotNullParameter(nameTitle, "nameTitle");
        Intrinsics.checkNotNullParameter(phone, "phone");
        Intrinsics.checkNotNullParameter(postcode, "postcode");
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(storeId, "storeId");
        Intrinsics.checkNotNullParameter(storeName, "storeName");
        Intrinsics.checkNotNullParameter(storeTel, "storeTel");
        Intrinsics.checkNotNullParameter(typeShipping, "typeShipping");
        Intrinsics.checkNotNullParameter(customerNote, "customerNote");
        Intrinsics.checkNotNullParameter(company, "company");
        // Assignments follow the parameter list. No field is derived from another, so coordinates,
        // store data and names are stored exactly as given.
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
        this.state = state;
        this.type = type;
        this.storeId = storeId;
        this.storeName = storeName;
        this.storeTel = storeTel;
        this.typeShipping = typeShipping;
        this.customerNote = customerNote;
        this.company = company;
    }

    public static final class Creator implements Parcelable.Creator<ShippingAddressSaveRequestModel> {
        @Override
        public final ShippingAddressSaveRequestModel createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "in");
            // Twenty-two positional reads map onto the constructor parameters in order, so the
            // first read becomes address1 and the thirteenth becomes phone. The parcel carries no
            // version marker or field names, so the writer and this reader must change together.
            return new ShippingAddressSaveRequestModel(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public final ShippingAddressSaveRequestModel[] newArray(int size) {
            // Returns an array of nulls of the requested size for the Parcel to fill.
            return new ShippingAddressSaveRequestModel[size];
        }
    }

    // Each set bit in mask gives the matching field an empty string.
    public ShippingAddressSaveRequestModel(String address1, String address2, String city, String country, String email, String firstName, String googleAddress, String houseNo, String lastName, String latitude, String longitude, String nameTitle, String phone, String postcode, String state, String type, String storeId, String storeName, String storeTel, String typeShipping, String customerNote, String company, int mask) {
        // Bit positions follow parameter order: 1 is address1, 2048 (bit 11) is nameTitle, 2097152
        // (bit 21) is company. When a bit is clear, the caller's argument for that field passes
        // through. Bits above 21 have no
        // effect.
        this((mask & 1) != 0 ? "" : address1, (mask & 2) != 0 ? "" : address2, (mask & 4) != 0 ? "" : city, (mask & 8) != 0 ? "" : country, (mask & 16) != 0 ? "" : email, (mask & 32) != 0 ? "" : firstName, (mask & 64) != 0 ? "" : googleAddress, (mask & 128) != 0 ? "" : houseNo, (mask & 256) != 0 ? "" : lastName, (mask & 512) != 0 ? "" : latitude, (mask & 1024) != 0 ? "" : longitude, (mask & 2048) != 0 ? "" : nameTitle, (mask & 4096) != 0 ? "" : phone, (mask & 8192) != 0 ? "" : postcode, (mask & 16384) != 0 ? "" : state, (mask & 32768) != 0 ? "" : type, (mask & 65536) != 0 ? "" : storeId, (mask & 131072) != 0 ? "" : storeName, (mask & 262144) != 0 ? "" : storeTel, (mask & 524288) != 0 ? "" : typeShipping, (mask & 1048576) != 0 ? "" : customerNote, (mask & 2097152) != 0 ? "" : company);
    }

    @Override
    public boolean equals(Object obj) {
        // Returns true at once for the same reference and false for any other type. Otherwise all
        // twenty-two fields must match under null-safe Intrinsics.areEqual, checked in declaration
        // order and stopping at the first difference.
        if (this != obj) {
            if (obj instanceof ShippingAddressSaveRequestModel) {
                ShippingAddressSaveRequestModel shippingAddressSaveRequestModel = (ShippingAddressSaveRequestModel) obj;
                // Because the fields are mutable, two instances that are equal now can differ
                // after a caller reassigns a public field.
                if (!Intrinsics.areEqual((Object) this.address1, (Object) shippingAddressSaveRequestModel.address1) || !Intrinsics.areEqual((Object) this.address2, (Object) shippingAddressSaveRequestModel.address2) || !Intrinsics.areEqual((Object) this.city, (Object) shippingAddressSaveRequestModel.city) || !Intrinsics.areEqual((Object) this.country, (Object) shippingAddressSaveRequestModel.country) || !Intrinsics.areEqual((Object) this.email, (Object) shippingAddressSaveRequestModel.email) || !Intrinsics.areEqual((Object) this.firstName, (Object) shippingAddressSaveRequestModel.firstName) || !Intrinsics.areEqual((Object) this.googleAddress, (Object) shippingAddressSaveRequestModel.googleAddress) || !Intrinsics.areEqual((Object) this.houseNo, (Object) shippingAddressSaveRequestModel.houseNo) || !Intrinsics.areEqual((Object) this.lastName, (Object) shippingAddressSaveRequestModel.lastName) || !Intrinsics.areEqual((Object) this.latitude, (Object) shippingAddressSaveRequestModel.latitude) || !Intrinsics.areEqual((Object) this.longitude, (Object) shippingAddressSaveRequestModel.longitude) || !Intrinsics.areEqual((Object) this.nameTitle, (Object) shippingAddressSaveRequestModel.nameTitle) || !Intrinsics.areEqual((Object) this.phone, (Object) shippingAddressSaveRequestModel.phone) || !Intrinsics.areEqual((Object) this.postcode, (Object) shippingAddressSaveRequestModel.postcode) || !Intrinsics.areEqual((Object) this.state, (Object) shippingAddressSaveRequestModel.state) || !Intrinsics.areEqual((Object) this.type, (Object) shippingAddressSaveRequestModel.type) || !Intrinsics.areEqual((Object) this.storeId, (Object) shippingAddressSaveRequestModel.storeId) || !Intrinsics.areEqual((Object) this.storeName, (Object) shippingAddressSaveRequestModel.storeName) || !Intrinsics.areEqual((Object) this.storeTel, (Object) shippingAddressSaveRequestModel.storeTel) || !Intrinsics.areEqual((Object) this.typeShipping, (Object) shippingAddressSaveRequestModel.typeShipping) || !Intrinsics.areEqual((Object) this.customerNote, (Object) shippingAddressSaveRequestModel.customerNote) || !Intrinsics.areEqual((Object) this.company, (Object) shippingAddressSaveRequestModel.company)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Prints all twenty-two fields as camelCase name=value pairs in declaration order.
        // StringBuilder.append writes a null field as the text null and leaves nothing after the
        // equals sign for an empty field.
        StringBuilder builder = new StringBuilder("ShippingAddressSaveRequestModel(address1=");
        builder.append(this.address1);
        builder.append(", address2=");
        builder.append(this.address2);
        builder.append(", city=");
        builder.append(this.city);
        builder.append(", country=");
        builder.append(this.country);
        builder.append(", email=");
        builder.append(this.email);
        builder.append(", firstName=");
        builder.append(this.firstName);
        builder.append(", googleAddress=");
        builder.append(this.googleAddress);
        builder.append(", houseNo=");
        builder.append(this.houseNo);
        builder.append(", lastName=");
        builder.append(this.lastName);
        builder.append(", latitude=");
        builder.append(this.latitude);
        builder.append(", longitude=");
        builder.append(this.longitude);
        builder.append(", nameTitle=");
        builder.append(this.nameTitle);
        builder.append(", phone=");
        builder.append(this.phone);
        builder.append(", postcode=");
        builder.append(this.postcode);
        builder.append(", state=");
        builder.append(this.state);
        builder.append(", type=");
        builder.append(this.type);
        builder.append(", storeId=");
        builder.append(this.storeId);
        builder.append(", storeName=");
        builder.append(this.storeName);
        builder.append(", storeTel=");
        builder.append(this.storeTel);
        builder.append(", typeShipping=");
        builder.append(this.typeShipping);
        builder.append(", customerNote=");
        builder.append(this.customerNote);
        builder.append(", company=");
        builder.append(this.company);
        builder.append(")");
        return builder.toString();
    }

    @Override
    public int hashCode() {
        String address1 = this.address1;
        int i = 0;
        // Folds the fields in declaration order with the multiply-by-31 pattern: each step adds
        // one field's hash to the running total and multiplies by 31. A null or empty field
        // contributes 0. The int arithmetic wraps on overflow, which keeps the result
        // deterministic.
        int hashCode = (address1 != null ? address1.hashCode() : 0) * 31;
        String address2 = this.address2;
        int hashCode2 = (hashCode + (address2 != null ? address2.hashCode() : 0)) * 31;
        String city = this.city;
        int hashCode3 = (hashCode2 + (city != null ? city.hashCode() : 0)) * 31;
        String country = this.country;
        int hashCode4 = (hashCode3 + (country != null ? country.hashCode() : 0)) * 31;
        String email = this.email;
        int hashCode5 = (hashCode4 + (email != null ? email.hashCode() : 0)) * 31;
        String firstName = this.firstName;
        int hashCode6 = (hashCode5 + (firstName != null ? firstName.hashCode() : 0)) * 31;
        String googleAddress = this.googleAddress;
        int hashCode7 = (hashCode6 + (googleAddress != null ? googleAddress.hashCode() : 0)) * 31;
        String houseNo = this.houseNo;
        int hashCode8 = (hashCode7 + (houseNo != null ? houseNo.hashCode() : 0)) * 31;
        String lastName = this.lastName;
        int hashCode9 = (hashCode8 + (lastName != null ? lastName.hashCode() : 0)) * 31;
        String latitude = this.latitude;
        int hashCode10 = (hashCode9 + (latitude != null ? latitude.hashCode() : 0)) * 31;
        String longitude = this.longitude;
        int hashCode11 = (hashCode10 + (longitude != null ? longitude.hashCode() : 0)) * 31;
        String nameTitle = this.nameTitle;
        int hashCode12 = (hashCode11 + (nameTitle != null ? nameTitle.hashCode() : 0)) * 31;
        String phone = this.phone;
        int hashCode13 = (hashCode12 + (phone != null ? phone.hashCode() : 0)) * 31;
        String postcode = this.postcode;
        int hashCode14 = (hashCode13 + (postcode != null ? postcode.hashCode() : 0)) * 31;
        String state = this.state;
        int hashCode15 = (hashCode14 + (state != null ? state.hashCode() : 0)) * 31;
        String type = this.type;
        int hashCode16 = (hashCode15 + (type != null ? type.hashCode() : 0)) * 31;
        String storeId = this.storeId;
        int hashCode17 = (hashCode16 + (storeId != null ? storeId.hashCode() : 0)) * 31;
        String storeName = this.storeName;
        int hashCode18 = (hashCode17 + (storeName != null ? storeName.hashCode() : 0)) * 31;
        String storeTel = this.storeTel;
        int hashCode19 = (hashCode18 + (storeTel != null ? storeTel.hashCode() : 0)) * 31;
        String typeShipping = this.typeShipping;
        int hashCode20 = (hashCode19 + (typeShipping != null ? typeShipping.hashCode() : 0)) * 31;
        String customerNote = this.customerNote;
        int hashCode21 = (hashCode20 + (customerNote != null ? customerNote.hashCode() : 0)) * 31;
        String company = this.company;
        // Company is added last with no multiply after it. With only company set to "a" the result
        // is 97, and with only customerNote set to "a" it is 97 * 31 = 3007. Reassigning a public
        // field changes the hash, so a field should not change while the object is a HashMap key
        // or in a HashSet.
        if (company != null) {
            i = company.hashCode();
        }
        return hashCode21 + i;
    }

    /**
     * The value 4194303 is 2^22 - 1, so bits 0 through 21 are all set and the mask constructor
     * replaces every null argument with an empty string. The result passes the non-null checks
     * with all fields empty.
     */
    public ShippingAddressSaveRequestModel() {
        this(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 4194303);
    }
}
