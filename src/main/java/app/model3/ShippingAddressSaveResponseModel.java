/*
 * Models a saved shipping address as twenty-three Gson-mapped string fields and ships it between
 * Android components as a Parcelable. Every field travels by position. The full constructor's
 * parameters, writeToParcel's writes and the creator's reads all follow the same sequence from
 * address1 to updateDate, so adding, removing or reordering a field means changing all three in
 * step. The no-arg constructor passes an empty string for every field, giving Gson non-null
 * defaults for keys the JSON omits, and equals, hashCode and toString walk the same sequence.
 */
package app.model3;

import com.google.gson.annotations.SerializedName;
import android.os.Parcel;
import android.os.Parcelable;
import app.model3.ToStringHelper;
import u.d_2;

public final class ShippingAddressSaveResponseModel implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ShippingAddressSaveResponseModelCreator();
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
     * Returns 0 because the parcel carries only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Delegates to the full constructor so that the defaults go through the same d_2.k pass as
     * real values. Gson calls this constructor and then overwrites only the keys present in the
     * JSON, so an omitted key stays an empty string, while a key sent as JSON null becomes null.
     */
    public ShippingAddressSaveResponseModel() {
        this("", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "");
    }

    /**
     * Parameters follow the field declaration order exactly, and the creator fills them by
     * position from the parcel. Swapping two parameters here would silently swap those two fields
     * after unparcelling, since all of them are Strings and the compiler cannot catch it.
     */
    public ShippingAddressSaveResponseModel(String address1, String address2, String city, String company, String country, String createDate, String customerNote, String email, String firstName, String googleAddress, String houseNo, String lastName, String latitude, String longitude, String nameTitle, String phone, String postcode, String primaryAddress, String shippingId, String state, String taxId, String type, String updateDate) {
        d_2.k(address1, "address1");
        d_2.k(address2, "address2");
        d_2.k(city, "city");
        d_2.k(company, "company");
        d_2.k(country, "country");
        d_2.k(createDate, "createDate");
        d_2.k(customerNote, "customerNote");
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
        d_2.k(primaryAddress, "primaryAddress");
        d_2.k(shippingId, "shippingId");
        d_2.k(state, "state");
        d_2.k(taxId, "taxId");
        d_2.k(type, "type");
        d_2.k(updateDate, "updateDate");
        // Assignment happens only after all twenty-three arguments have gone through d_2.k above.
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

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ShippingAddressSaveResponseModel) {
                ShippingAddressSaveResponseModel shippingAddressSaveResponseModel = (ShippingAddressSaveResponseModel) obj;
                // All twenty-three field pairs must pass d_2.b in declaration order, and the
                // short-circuit && stops at the first pair that does not.
                if (d_2.b(this.address1, shippingAddressSaveResponseModel.address1) && d_2.b(this.address2, shippingAddressSaveResponseModel.address2) && d_2.b(this.city, shippingAddressSaveResponseModel.city) && d_2.b(this.company, shippingAddressSaveResponseModel.company) && d_2.b(this.country, shippingAddressSaveResponseModel.country) && d_2.b(this.createDate, shippingAddressSaveResponseModel.createDate) && d_2.b(this.customerNote, shippingAddressSaveResponseModel.customerNote) && d_2.b(this.email, shippingAddressSaveResponseModel.email) && d_2.b(this.firstName, shippingAddressSaveResponseModel.firstName) && d_2.b(this.googleAddress, shippingAddressSaveResponseModel.googleAddress) && d_2.b(this.houseNo, shippingAddressSaveResponseModel.houseNo) && d_2.b(this.lastName, shippingAddressSaveResponseModel.lastName) && d_2.b(this.latitude, shippingAddressSaveResponseModel.latitude) && d_2.b(this.longitude, shippingAddressSaveResponseModel.longitude) && d_2.b(this.nameTitle, shippingAddressSaveResponseModel.nameTitle) && d_2.b(this.phone, shippingAddressSaveResponseModel.phone) && d_2.b(this.postcode, shippingAddressSaveResponseModel.postcode) && d_2.b(this.primaryAddress, shippingAddressSaveResponseModel.primaryAddress) && d_2.b(this.shippingId, shippingAddressSaveResponseModel.shippingId) && d_2.b(this.state, shippingAddressSaveResponseModel.state) && d_2.b(this.taxId, shippingAddressSaveResponseModel.taxId) && d_2.b(this.type, shippingAddressSaveResponseModel.type) && d_2.b(this.updateDate, shippingAddressSaveResponseModel.updateDate)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    /**
     * Computes the usual 31-multiplier polynomial over all twenty-three fields in declaration
     * order, counting null as 0. The locals are read ahead and folded in groups, but each group
     * still adds its fields one at a time and multiplies by 31 after each, so the grouping does
     * not change the value. Only updateDate is added without a trailing multiply.
     */
    @Override
    public int hashCode() {
        String address1 = this.address1;
        int i = 0;
        int hashCode = (address1 != null ? address1.hashCode() : 0) * 31;
        String address2 = this.address2;
        int hashCode2 = ((hashCode + (address2 != null ? address2.hashCode() : 0)) * 31);
        String city = this.city;
        int hashCode3 = ((hashCode2 + (city != null ? city.hashCode() : 0)) * 31);
        String company = this.company;
        int hashCode4 = ((hashCode3 + (company != null ? company.hashCode() : 0)) * 31);
        String country = this.country;

        String createDate = this.createDate;

        String customerNote = this.customerNote;
        // Adds country and then createDate onto hashCode4, leaving a trailing * 31 ready for
        // customerNote.
        int hashCode5 = (((hashCode4 + (country != null ? country.hashCode() : 0)) * 31) + (createDate != null ? createDate.hashCode() : 0)) * 31;

        String email = this.email;

        String firstName = this.firstName;

        String googleAddress = this.googleAddress;

        String houseNo = this.houseNo;

        String lastName = this.lastName;

        String latitude = this.latitude;
        // Folds the seven fields customerNote through latitude, in declaration order.
        int hashCode6 = ((((((((((((((hashCode5 + (customerNote != null ? customerNote.hashCode() : 0)) * 31) + (email != null ? email.hashCode() : 0)) * 31) + (firstName != null ? firstName.hashCode() : 0)) * 31) + (googleAddress != null ? googleAddress.hashCode() : 0)) * 31) + (houseNo != null ? houseNo.hashCode() : 0)) * 31) + (lastName != null ? lastName.hashCode() : 0)) * 31) + (latitude != null ? latitude.hashCode() : 0)) * 31);
        String longitude = this.longitude;

        String nameTitle = this.nameTitle;

        String phone = this.phone;

        String postcode = this.postcode;

        String primaryAddress = this.primaryAddress;

        String shippingId = this.shippingId;
        // Folds longitude, nameTitle, phone and postcode. primaryAddress and shippingId, already
        // read above, join in the next step.
        int hashCode7 = ((((((((hashCode6 + (longitude != null ? longitude.hashCode() : 0)) * 31) + (nameTitle != null ? nameTitle.hashCode() : 0)) * 31) + (phone != null ? phone.hashCode() : 0)) * 31) + (postcode != null ? postcode.hashCode() : 0)) * 31);

        String state = this.state;

        String taxId = this.taxId;
        // Adds primaryAddress, shippingId and state, keeping the declaration order.
        int hashCode8 = ((((((hashCode7 + (primaryAddress != null ? primaryAddress.hashCode() : 0)) * 31) + (shippingId != null ? shippingId.hashCode() : 0)) * 31) + (state != null ? state.hashCode() : 0)) * 31);

        String type = this.type;

        String updateDate = this.updateDate;
        // Adds taxId and type, each followed by * 31, so type ends up multiplied once more before
        // updateDate is added.
        int hashCode9 = ((((hashCode8 + (taxId != null ? taxId.hashCode() : 0)) * 31) + (type != null ? type.hashCode() : 0)) * 31);
        if (updateDate != null) {
            i = updateDate.hashCode();
        }
        // Example: with every field null except type, the result is type.hashCode() * 31; with
        // only updateDate set, it is updateDate.hashCode() itself.
        return hashCode9 + i;
    }

    @Override
    public String toString() {
        // Lists every field under its Java name in declaration order, and the last value and the
        // closing parenthesis go through ToStringHelper.appendValueAndSuffix.
        StringBuilder builder = new StringBuilder("ShippingAddressSaveResponseModel(address1=");
        builder.append(this.address1);
        builder.append(", address2=");
        builder.append(this.address2);
        builder.append(", city=");
        builder.append(this.city);
        builder.append(", company=");
        builder.append(this.company);
        builder.append(", country=");
        builder.append(this.country);
        builder.append(", createDate=");
        builder.append(this.createDate);
        builder.append(", customerNote=");
        builder.append(this.customerNote);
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
        builder.append(", primaryAddress=");
        builder.append(this.primaryAddress);
        builder.append(", shippingId=");
        builder.append(this.shippingId);
        builder.append(", state=");
        builder.append(this.state);
        builder.append(", taxId=");
        builder.append(this.taxId);
        builder.append(", type=");
        builder.append(this.type);
        builder.append(", updateDate=");
        return ToStringHelper.appendValueAndSuffix(builder, this.updateDate, ")");
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Writes the twenty-three strings in declaration order with no count or tag, so the reader
        // must know the exact sequence; the flags argument is not used.
        d_2.k(parcel, "parcel");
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
        parcel.writeString(this.updateDate);
    }

    /**
     * Android reaches this class through the CREATOR field above when it unparcels the type.
     */
    public static final class ShippingAddressSaveResponseModelCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel in) {
            d_2.k(in, "in");
            // The twenty-three readString calls are evaluated left to right, so the first fills
            // address1 and the last fills updateDate, mirroring writeToParcel. One read too few or
            // too many would shift every later field.
            return new ShippingAddressSaveResponseModel(in.readString(), in.readString(), in.readString(), in.readString(), in.readString(),
                    in.readString(), in.readString(), in.readString(), in.readString(), in.readString(),
                    in.readString(), in.readString(), in.readString(), in.readString(), in.readString(),
                    in.readString(), in.readString(), in.readString(), in.readString(), in.readString(),
                    in.readString(), in.readString(), in.readString());
        }

        @Override
        public final Object[] newArray(int i) {
            // Used when a typed array of these objects is unparcelled, and every slot starts as
            // null until it is filled.
            return new ShippingAddressSaveResponseModel[i];
        }
    }
}
