/*
 * Holds an order's shipping address as twelve final strings read by Gson from the keys on each
 * field. The mask constructor decides, field by field, whether its argument or an empty string is
 * stored. The no-argument constructor sets all twelve mask bits, so every field starts as "".
 */
package app.model3;

import com.google.gson.annotations.SerializedName;

/**
 * The shipping address of an order in the history (OrderHistoryResponseModel.shipping): twelve
 * strings, in the same keys as the order's billing.
 */
public final class OrderHistoryShipping {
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
    @SerializedName("district")
    public final String district;
    @SerializedName("first_name")
    public final String firstName;
    @SerializedName("last_name")
    public final String lastName;
    @SerializedName("phone")
    public final String phone;
    @SerializedName("postcode")
    public final String postcode;
    @SerializedName("state")
    public final String state;
    @SerializedName("sub_district")
    public final String subDistrict;

    public OrderHistoryShipping() {
        // 4095 is 2^12 - 1, bits 0 through 11 all set, so each of the twelve nulls passed here is
        // replaced by "".
        this(null, null, null, null, null, null, null, null, null, null, null, null, 4095);
    }

    /**
     * Bit n of mask (bit 0 is address1, bit 11 subDistrict) replaces the matching argument by "".
     */
    public OrderHistoryShipping(String address1, String address2, String city, String company, String country,
                                String district, String firstName, String lastName, String phone, String postcode,
                                String state, String subDistrict, int mask) {
        // Worked example: mask 5 (binary 101) sets bits 0 and 2, so address1 and city become ""
        // while address2 keeps its argument, even when that argument is null.
        this.address1 = (mask & 1) != 0 ? "" : address1;
        this.address2 = (mask & 2) != 0 ? "" : address2;
        this.city = (mask & 4) != 0 ? "" : city;
        this.company = (mask & 8) != 0 ? "" : company;
        this.country = (mask & 16) != 0 ? "" : country;
        this.district = (mask & 32) != 0 ? "" : district;
        this.firstName = (mask & 64) != 0 ? "" : firstName;
        this.lastName = (mask & 128) != 0 ? "" : lastName;
        this.phone = (mask & 256) != 0 ? "" : phone;
        this.postcode = (mask & 512) != 0 ? "" : postcode;
        this.state = (mask & 1024) != 0 ? "" : state;
        // Bit 11 is 2048, the last field; any higher mask bit has no field and changes nothing.
        this.subDistrict = (mask & 2048) != 0 ? "" : subDistrict;
    }

    @Override
    public String toString() {
        return "OrderHistoryShipping(address1=" + address1 + ", address2=" + address2 + ", city=" + city + ", company=" + company
                + ", country=" + country + ", district=" + district + ", firstName=" + firstName + ", lastName=" + lastName
                + ", phone=" + phone + ", postcode=" + postcode + ", state=" + state + ", subDistrict=" + subDistrict + ")";
    }
}
