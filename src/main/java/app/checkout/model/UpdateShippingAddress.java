/*
 * Holds a shipping address as eleven strings for Gson under their JSON keys and for Parcel
 * transfer: two address lines, city, country, latitude, longitude, postcode, state, the
 * google_address text, house number and delivery type. The coordinates are kept as strings, so
 * they pass through the parcel and equals unchanged. The constructor's parameter order is shared
 * by writeToParcel, the creator, equals, hashCode and toString. The mask constructor and the
 * no-argument constructor put "" in place of masked arguments.
 */
package app.checkout.model;

import com.google.gson.annotations.SerializedName;
import android.os.Parcel;
import android.os.Parcelable;
import app.model3.ToStringHelper;
import u.d_2;

public final class UpdateShippingAddress implements Parcelable {
    public static final Creator CREATOR = new UpdateShippingAddressCreator();
    @SerializedName("address_1")
    public final String address1;
    @SerializedName("address_2")
    public final String address2;
    @SerializedName("city")
    public final String city;
    @SerializedName("country")
    public final String country;
    @SerializedName("delivery_type")
    public final String deliveryType;
    @SerializedName("google_address")
    public final String googleAddress;
    @SerializedName("house_no")
    public final String houseNo;
    @SerializedName("latitude")
    public final String latitude;
    @SerializedName("longitude")
    public final String longitude;
    @SerializedName("postcode")
    public final String postcode;
    @SerializedName("state")
    public final String state;

    public static final class UpdateShippingAddressCreator implements Creator {
        public Object createFromParcel(Parcel in) {
            d_2.k(in, "in");
            // Eleven readString calls in sequence map by position onto the constructor, so they
            // must stay in step with writeToParcel's eleven writes. One missing or extra read
            // shifts every later field.
            return new UpdateShippingAddress(in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString());
        }

        public final Object[] newArray(int size) {
            return new UpdateShippingAddress[size];
        }
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        d_2.k(parcel, "parcel");
        // The order here runs from address1 to deliveryType, the same as the constructor
        // parameters, not the field declaration order.
        parcel.writeString(this.address1);
        parcel.writeString(this.address2);
        parcel.writeString(this.city);
        parcel.writeString(this.country);
        parcel.writeString(this.latitude);
        parcel.writeString(this.longitude);
        parcel.writeString(this.postcode);
        parcel.writeString(this.state);
        parcel.writeString(this.googleAddress);
        parcel.writeString(this.houseNo);
        parcel.writeString(this.deliveryType);
    }

    public UpdateShippingAddress() {
        // 2047 is 2^11 − 1, which sets all eleven mask bits, so every field starts as "".
        this(null, null, null, null, null, null, null, null, null, null, null, 2047);
    }

    public UpdateShippingAddress(String address1, String address2, String city, String country, String latitude, String longitude, String postcode, String state, String google_address, String house_no, String delivery_type) {
        d_2.k(address1, "address1");
        d_2.k(address2, "address2");
        d_2.k(city, "city");
        d_2.k(country, "country");
        d_2.k(latitude, "latitude");
        d_2.k(longitude, "longitude");
        d_2.k(postcode, "postcode");
        d_2.k(state, "state");
        d_2.k(google_address, "google_address");
        d_2.k(house_no, "house_no");
        d_2.k(delivery_type, "delivery_type");
        this.address1 = address1;
        this.address2 = address2;
        this.city = city;
        this.country = country;
        this.latitude = latitude;
        this.longitude = longitude;
        this.postcode = postcode;
        this.state = state;
        this.googleAddress = google_address;
        this.houseNo = house_no;
        this.deliveryType = delivery_type;
    }

    public UpdateShippingAddress(String address1, String address2, String city, String country, String latitude, String longitude, String postcode, String state, String googleAddress, String houseNo, String deliveryType, int mask) {
        // Bit value 2^k, counting k from 0, sets the k-th parameter to "". For example, mask 48 =
        // 16 + 32 sets latitude and longitude to "" and keeps the other nine arguments.
        this((mask & 1) != 0 ? "" : address1, (mask & 2) != 0 ? "" : address2, (mask & 4) != 0 ? "" : city, (mask & 8) != 0 ? "" : country, (mask & 16) != 0 ? "" : latitude, (mask & 32) != 0 ? "" : longitude, (mask & 64) != 0 ? "" : postcode, (mask & 128) != 0 ? "" : state, (mask & 256) != 0 ? "" : googleAddress, (mask & 512) != 0 ? "" : houseNo, (mask & 1024) != 0 ? "" : deliveryType);
    }

    public boolean equals(Object other) {
        // After the same-instance check, the other object must be an UpdateShippingAddress and all
        // eleven field pairs must pass d_2.b. The && chain stops at the first mismatch, starting
        // with address1.
        if (this != other) {
            if (other instanceof UpdateShippingAddress) {
                UpdateShippingAddress updateShippingAddress = (UpdateShippingAddress) other;
                if (d_2.b(this.address1, updateShippingAddress.address1) && d_2.b(this.address2, updateShippingAddress.address2) && d_2.b(this.city, updateShippingAddress.city) && d_2.b(this.country, updateShippingAddress.country) && d_2.b(this.latitude, updateShippingAddress.latitude) && d_2.b(this.longitude, updateShippingAddress.longitude) && d_2.b(this.postcode, updateShippingAddress.postcode) && d_2.b(this.state, updateShippingAddress.state) && d_2.b(this.googleAddress, updateShippingAddress.googleAddress) && d_2.b(this.houseNo, updateShippingAddress.houseNo) && d_2.b(this.deliveryType, updateShippingAddress.deliveryType)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        String address1 = this.address1;
        int lastHash = 0;
        // The same multiplier-31 fold as the other models, across eleven fields, with null as 0
        // and overflow wrapping. Ten multiplications come before the last field, so address1 is
        // scaled by 31^10 while deliveryType is added as it is. A default instance hashes to 0,
        // since every field is "".
        int hash1 = (address1 != null ? address1.hashCode() : 0) * 31;
        String address2 = this.address2;
        int hash2 = (hash1 + (address2 != null ? address2.hashCode() : 0)) * 31;
        String city = this.city;
        int hash3 = (hash2 + (city != null ? city.hashCode() : 0)) * 31;
        String country = this.country;
        int hash4 = (hash3 + (country != null ? country.hashCode() : 0)) * 31;
        String latitude = this.latitude;
        int hash5 = (hash4 + (latitude != null ? latitude.hashCode() : 0)) * 31;
        String longitude = this.longitude;
        int hash6 = (hash5 + (longitude != null ? longitude.hashCode() : 0)) * 31;
        String postcode = this.postcode;
        int hash7 = (hash6 + (postcode != null ? postcode.hashCode() : 0)) * 31;
        String state = this.state;
        int hash8 = (hash7 + (state != null ? state.hashCode() : 0)) * 31;
        String googleAddress = this.googleAddress;
        int hash9 = (hash8 + (googleAddress != null ? googleAddress.hashCode() : 0)) * 31;
        String houseNo = this.houseNo;
        int hash10 = (hash9 + (houseNo != null ? houseNo.hashCode() : 0)) * 31;
        String deliveryType = this.deliveryType;
        if (deliveryType != null) {
            lastHash = deliveryType.hashCode();
        }
        return hash10 + lastHash;
    }

    public String toString() {
        // The labels follow the constructor's parameter names: address1 and address2 in Java
        // style, but google_address, house_no and delivery_type in JSON style.
        StringBuilder builder = new StringBuilder("UpdateShippingAddress(address1=");
        builder.append(this.address1);
        builder.append(", address2=");
        builder.append(this.address2);
        builder.append(", city=");
        builder.append(this.city);
        builder.append(", country=");
        builder.append(this.country);
        builder.append(", latitude=");
        builder.append(this.latitude);
        builder.append(", longitude=");
        builder.append(this.longitude);
        builder.append(", postcode=");
        builder.append(this.postcode);
        builder.append(", state=");
        builder.append(this.state);
        builder.append(", google_address=");
        builder.append(this.googleAddress);
        builder.append(", house_no=");
        builder.append(this.houseNo);
        builder.append(", delivery_type=");
        return ToStringHelper.appendAndBuild(builder, this.deliveryType, ")");
    }
}
