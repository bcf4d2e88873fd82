/*
 * Holds a shipping address record of 23 strings, which Gson reads through the snake_case keys in
 * the annotations and which travels between Android components as a Parcelable. Three places list
 * the fields by position and must agree: the constructor's parameter order, the 23 readString
 * calls in the creator, and the 23 writeString calls in writeToParcel. equals, hashCode and
 * toString cover the same fields in that same order, so adding or reordering a field means
 * changing all of these members together.
 */
package app.model3;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import app.model3.ToStringHelper;
import util.Intrinsics;

public final class ShippingAddressUpdateResponse implements Parcelable {
    /**
     * Android looks up CREATOR by this exact name when unparcelling, and it is built once when the
     * class is initialised.
     */
    public static final Creator CREATOR = new ShippingAddressUpdateResponseCreator();
    /**
     * Gson maps the JSON key address_1 to this field. Each annotation below pairs a snake_case key
     * with its camelCase field in the same way, and only the key string decides which JSON value
     * is matched.
     */
    @SerializedName("address_1")
    public final String address1;
    @SerializedName("address_2")
    public final String address2;
    @SerializedName("city")
    public final String city;
    @SerializedName("company")
    public final String company;
    @SerializedName("country")
    public final String country;
    @SerializedName("create_date")
    public final String createDate;
    @SerializedName("customer_note")
    public final String customerNote;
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
     * Coordinates are kept as strings like every other field here, and this class does no parsing
     * or range check on them.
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
    @SerializedName("primary_address")
    public final String primaryAddress;
    @SerializedName("shipping_id")
    public final String shippingId;
    @SerializedName("state")
    public final String state;
    @SerializedName("tax_id")
    public final String taxId;
    @SerializedName("type")
    public final String type;
    @SerializedName("update_date")
    public final String updateDate;

    /**
     * Rebuilds an instance from the flattened form that writeToParcel produces.
     */
    public static final class ShippingAddressUpdateResponseCreator implements Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "in");
            // Java evaluates the 23 arguments left to right, so the nth readString lands in the
            // nth constructor parameter. That order, address1 through updateDate, must match both
            // the constructor and writeToParcel exactly, or values land in the wrong fields.
            return new ShippingAddressUpdateResponse(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public final Object[] newArray(int size) {
            // Returns a sized array of nulls, as Parcelable.Creator needs for array support.
            return new ShippingAddressUpdateResponse[size];
        }
    }

    /**
     * All 23 fields default to "", so no field starts out null. Gson can use this constructor and
     * then overwrite the fields whose keys appear in the JSON.
     */
    public ShippingAddressUpdateResponse() {
        this("", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "");
    }

    /**
     * Takes every field by position in declaration order. With 23 parameters of the same String
     * type the compiler cannot catch two swapped arguments, so callers must follow this exact
     * order.
     */
    public ShippingAddressUpdateResponse(String address1, String address2, String city, String company, String country, String createDate, String customerNote, String email, String firstName, String googleAddress, String houseNo, String lastName, String latitude, String longitude, String nameTitle, String phone, String postcode, String primaryAddress, String shippingId, String state, String taxId, String type, String updateDate) {
        // Each argument is checked under its own parameter name before any field is set.
        Intrinsics.checkNotNullParameter(address1, "address1");
        Intrinsics.checkNotNullParameter(address2, "address2");
        Intrinsics.checkNotNullParameter(city, "city");
        Intrinsics.checkNotNullParameter(company, "company");
        Intrinsics.checkNotNullParameter(country, "country");
        Intrinsics.checkNotNullParameter(createDate, "createDate");
        Intrinsics.checkNotNullParameter(customerNote, "customerNote");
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
        Intrinsics.checkNotNullParameter(primaryAddress, "primaryAddress");
        Intrinsics.checkNotNullParameter(shippingId, "shippingId");
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(taxId, "taxId");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(updateDate, "updateDate");
        // The assignments store the references as given; Strings are immutable, so the object
        // stays unchanged after construction.
        this.address1 = address1;
        this.address2 = address2;
        this.city = city;
        this.company = company;
        this.country = country;
        this.createDate = createDate;
        this.customerNote = customerNote;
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
        this.primaryAddress = primaryAddress;
        this.shippingId = shippingId;
        this.state = state;
        this.taxId = taxId;
        this.type = type;
        this.updateDate = updateDate;
    }

    /**
     * Returning 0 declares no file descriptors or other special objects in the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        // The same object is equal at once. Otherwise the class is final, so instanceof admits
        // only this exact type, and the && chain compares the 23 fields in declaration order,
        // stopping at the first mismatch.
        if (this != obj) {
            if (obj instanceof ShippingAddressUpdateResponse) {
                ShippingAddressUpdateResponse shippingAddressUpdateResponse = (ShippingAddressUpdateResponse) obj;
                if (Intrinsics.areEqual(this.address1, shippingAddressUpdateResponse.address1) && Intrinsics.areEqual(this.address2, shippingAddressUpdateResponse.address2) && Intrinsics.areEqual(this.city, shippingAddressUpdateResponse.city) && Intrinsics.areEqual(this.company, shippingAddressUpdateResponse.company) && Intrinsics.areEqual(this.country, shippingAddressUpdateResponse.country) && Intrinsics.areEqual(this.createDate, shippingAddressUpdateResponse.createDate) && Intrinsics.areEqual(this.customerNote, shippingAddressUpdateResponse.customerNote) && Intrinsics.areEqual(this.email, shippingAddressUpdateResponse.email) && Intrinsics.areEqual(this.firstName, shippingAddressUpdateResponse.firstName) && Intrinsics.areEqual(this.googleAddress, shippingAddressUpdateResponse.googleAddress) && Intrinsics.areEqual(this.houseNo, shippingAddressUpdateResponse.houseNo) && Intrinsics.areEqual(this.lastName, shippingAddressUpdateResponse.lastName) && Intrinsics.areEqual(this.latitude, shippingAddressUpdateResponse.latitude) && Intrinsics.areEqual(this.longitude, shippingAddressUpdateResponse.longitude) && Intrinsics.areEqual(this.nameTitle, shippingAddressUpdateResponse.nameTitle) && Intrinsics.areEqual(this.phone, shippingAddressUpdateResponse.phone) && Intrinsics.areEqual(this.postcode, shippingAddressUpdateResponse.postcode) && Intrinsics.areEqual(this.primaryAddress, shippingAddressUpdateResponse.primaryAddress) && Intrinsics.areEqual(this.shippingId, shippingAddressUpdateResponse.shippingId) && Intrinsics.areEqual(this.state, shippingAddressUpdateResponse.state) && Intrinsics.areEqual(this.taxId, shippingAddressUpdateResponse.taxId) && Intrinsics.areEqual(this.type, shippingAddressUpdateResponse.type) && Intrinsics.areEqual(this.updateDate, shippingAddressUpdateResponse.updateDate)) {
                    return true;
                }
            }
            // Any other type, and null, falls through to false, because instanceof is false for
            // null.
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the 23 field hashes with the usual multiplier 31: each step adds one field's hash,
        // with 0 for null, and then multiplies. address1 ends up weighted by 31 to the 22nd power
        // and updateDate by 1, and int overflow wraps silently.
        String address1 = this.address1;
        int lastHash = 0;
        // Example for the first two steps: address1 "a" (hash 97) gives 97*31 = 3007, and address2
        // "b" (hash 98) then gives (3007+98)*31 = 96255.
        int afterAddress1 = (address1 != null ? address1.hashCode() : 0) * 31;
        String address2 = this.address2;
        int afterAddress2 = (afterAddress1 + (address2 != null ? address2.hashCode() : 0)) * 31;
        String city = this.city;
        int afterCity = (afterAddress2 + (city != null ? city.hashCode() : 0)) * 31;
        String company = this.company;
        int afterCompany = (afterCity + (company != null ? company.hashCode() : 0)) * 31;
        String country = this.country;
        int afterCountry = (afterCompany + (country != null ? country.hashCode() : 0)) * 31;
        String createDate = this.createDate;
        // createDate and updateDate count in equality and hashing like any other field, so two
        // records that differ only in those values are unequal.
        int afterCreateDate = (afterCountry + (createDate != null ? createDate.hashCode() : 0)) * 31;
        String customerNote = this.customerNote;
        int afterCustomerNote = (afterCreateDate + (customerNote != null ? customerNote.hashCode() : 0)) * 31;
        String email = this.email;
        int afterEmail = (afterCustomerNote + (email != null ? email.hashCode() : 0)) * 31;
        String firstName = this.firstName;
        int afterFirstName = (afterEmail + (firstName != null ? firstName.hashCode() : 0)) * 31;
        String googleAddress = this.googleAddress;
        int afterGoogleAddress = (afterFirstName + (googleAddress != null ? googleAddress.hashCode() : 0)) * 31;
        String houseNo = this.houseNo;
        int afterHouseNo = (afterGoogleAddress + (houseNo != null ? houseNo.hashCode() : 0)) * 31;
        String lastName = this.lastName;
        int afterLastName = (afterHouseNo + (lastName != null ? lastName.hashCode() : 0)) * 31;
        String latitude = this.latitude;
        int afterLatitude = (afterLastName + (latitude != null ? latitude.hashCode() : 0)) * 31;
        String longitude = this.longitude;
        int afterLongitude = (afterLatitude + (longitude != null ? longitude.hashCode() : 0)) * 31;
        String nameTitle = this.nameTitle;
        int afterNameTitle = (afterLongitude + (nameTitle != null ? nameTitle.hashCode() : 0)) * 31;
        String phone = this.phone;
        int afterPhone = (afterNameTitle + (phone != null ? phone.hashCode() : 0)) * 31;
        String postcode = this.postcode;
        int afterPostcode = (afterPhone + (postcode != null ? postcode.hashCode() : 0)) * 31;
        String primaryAddress = this.primaryAddress;
        int afterPrimaryAddress = (afterPostcode + (primaryAddress != null ? primaryAddress.hashCode() : 0)) * 31;
        String shippingId = this.shippingId;
        int afterShippingId = (afterPrimaryAddress + (shippingId != null ? shippingId.hashCode() : 0)) * 31;
        String state = this.state;
        int afterState = (afterShippingId + (state != null ? state.hashCode() : 0)) * 31;
        String taxId = this.taxId;
        int afterTaxId = (afterState + (taxId != null ? taxId.hashCode() : 0)) * 31;
        String type = this.type;
        int afterType = (afterTaxId + (type != null ? type.hashCode() : 0)) * 31;
        String updateDate = this.updateDate;
        // updateDate is added without a final multiply, which closes the fold, so changing the
        // field order alters every hash.
        if (updateDate != null) {
            lastHash = updateDate.hashCode();
        }
        return afterType + lastHash;
    }

    @Override
    public String toString() {
        // The prefix text reads ShippingAddressUpdateResponseModel( and the labels follow the Java
        // field names, so the output lists all 23 values in declaration order.
        StringBuilder sb = new StringBuilder("ShippingAddressUpdateResponseModel(address1=");
        sb.append(this.address1);
        sb.append(", address2=");
        sb.append(this.address2);
        sb.append(", city=");
        sb.append(this.city);
        sb.append(", company=");
        sb.append(this.company);
        sb.append(", country=");
        sb.append(this.country);
        sb.append(", createDate=");
        sb.append(this.createDate);
        sb.append(", customerNote=");
        sb.append(this.customerNote);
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
        // The last value and the closing parenthesis go through ToStringHelper.appendAndSuffix,
        // whose string is returned directly.
        return ToStringHelper.appendAndSuffix(sb, this.updateDate, ")");
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Writes the 23 strings in the exact order the creator reads them back. Inserting a field
        // here without the same change in createFromParcel and the constructor shifts every later
        // value.
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(this.address1);
        parcel.writeString(this.address2);
        parcel.writeString(this.city);
        parcel.writeString(this.company);
        parcel.writeString(this.country);
        parcel.writeString(this.createDate);
        parcel.writeString(this.customerNote);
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
        parcel.writeString(this.primaryAddress);
        parcel.writeString(this.shippingId);
        parcel.writeString(this.state);
        parcel.writeString(this.taxId);
        parcel.writeString(this.type);
        // updateDate is written last, matching the last readString in the creator.
        parcel.writeString(this.updateDate);
    }

}
