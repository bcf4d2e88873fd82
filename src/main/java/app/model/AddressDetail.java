/*
 * Holds one delivery address as eight strings that Gson fills from the JSON keys on each field and
 * that Android passes between components as a Parcelable. writeToParcel writes the fields in a
 * fixed order, and CREATOR reads them back in that same order straight into the eight-argument
 * constructor, so the two sequences must stay in step. The no-argument constructor starts every
 * field as an empty string, so keys missing from the JSON stay empty. The getters return the
 * fields unchanged.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The delivery address of an Order (app.model2.Order.location): house number, the two address
 * lines, city, state, country, postcode and the address picked on the map, under the keys of the
 * customer's shipping address.
 */
public final class AddressDetail implements Parcelable {
    @SerializedName("house_no")
    public String houseNo;
    @SerializedName("address_1")
    public String address1;
    @SerializedName("address_2")
    public String address2;
    @SerializedName("city")
    public String city;
    @SerializedName("state")
    public String state;
    @SerializedName("country")
    public String country;
    @SerializedName("postcode")
    public String postcode;
    @SerializedName("google_address")
    public String googleAddress;
    public static final Creator<AddressDetail> CREATOR = new Creator<AddressDetail>() {
        @Override
        public AddressDetail createFromParcel(Parcel in) {
            // Java evaluates these arguments left to right, so the reads land in constructor
            // order: house number, both address lines, city, state, country, postcode, map
            // address; reordering either side would swap fields without any error.
            return new AddressDetail(in.readString(), in.readString(), in.readString(), in.readString(),
                    in.readString(), in.readString(), in.readString(), in.readString());
        }

        @Override
        public AddressDetail[] newArray(int size) {
            return new AddressDetail[size];
        }
    };

    /**
     * Every field starts as "" rather than null, so a new address, or one Gson builds without some
     * keys, reads as empty text.
     */
    public AddressDetail() {
        this("", "", "", "", "", "", "", "");
    }

    public AddressDetail(String houseNo, String address1, String address2, String city, String state, String country, String postcode, String googleAddress) {
        this.houseNo = houseNo;
        this.address1 = address1;
        this.address2 = address2;
        this.city = city;
        this.state = state;
        this.country = country;
        this.postcode = postcode;
        this.googleAddress = googleAddress;
    }

    public String getHouseNo() { return houseNo; }
    public String getAddressOne() { return address1; }
    public String getAddressTwo() { return address2; }
    public String getCity() { return city; }
    public String getState() { return state; }
    public String getCountry() { return country; }
    public String getPostCode() { return postcode; }
    public String getGoogleAddress() { return googleAddress; }

    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no special contents to flag.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Same order as CREATOR reads; flags is not used.
        parcel.writeString(houseNo);
        parcel.writeString(address1);
        parcel.writeString(address2);
        parcel.writeString(city);
        parcel.writeString(state);
        parcel.writeString(country);
        parcel.writeString(postcode);
        parcel.writeString(googleAddress);
    }

    @Override
    public String toString() {
        return "AddressDetail(houseNo=" + houseNo + ", address1=" + address1 + ", address2=" + address2 + ", city=" + city
                + ", state=" + state + ", country=" + country + ", postcode=" + postcode + ", googleAddress=" + googleAddress + ")";
    }
}
