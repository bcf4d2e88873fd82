/*
 * Holds a twelve-field delivery address as strings mapped to JSON keys for Gson and carried
 * between Android components as a Parcelable. The full constructor, writeToParcel and
 * createFromParcel share one parameter order, address1 through state and then houseNo, which
 * differs from the field declaration order; that shared order is the one to keep in step. A second
 * constructor takes an int mask, swaps masked arguments for empty strings and then delegates to
 * the full constructor. The no-argument constructor uses that mask constructor with every bit set.
 * Getters expose each field, and equals, hashCode and toString follow the parameter order.
 */
package app.model3;

import com.google.gson.annotations.SerializedName;
import android.os.Parcel;
import android.os.Parcelable;
import app.model3.ToStringHelper;
import u.d_2;

public final class DeliveryInfo implements Parcelable {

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
    @SerializedName("first_name")
    public final String firstName;
    @SerializedName("house_no")
    public final String houseNo;
    @SerializedName("last_name")
    public final String lastName;
    @SerializedName("name_title")
    public final String nameTitle;
    @SerializedName("phone")
    public final String phone;
    @SerializedName("postcode")
    public final String postcode;
    @SerializedName("state")
    public final String state;
    /**
     * Android finds this static CREATOR by name when unparcelling a DeliveryInfo, so it must stay
     * public, static and named CREATOR.
     */
    public static final Parcelable.Creator<DeliveryInfo> CREATOR = new ShippingOrderCreator();

    public static final class ShippingOrderCreator implements Parcelable.Creator<DeliveryInfo> {
        public DeliveryInfo createFromParcel(Parcel parcel) {
            d_2.k(parcel, "in");
            // Arguments are evaluated left to right, so the twelve reads fill address1 first and
            // houseNo last, matching the order of writeToParcel.
            return new DeliveryInfo(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
        }

        /**
         * Returns an array of i null slots, used by Android to hold several DeliveryInfo values.
         */
        public DeliveryInfo[] newArray(int i) {
            return new DeliveryInfo[i];
        }
    }


    public DeliveryInfo() {

        // 4095 is 2^12 − 1, which sets all twelve mask bits. Every null passed here is therefore
        // replaced by "", and the fields end up as empty strings, not null.
        this((String) null, (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, 4095);
    }


    /**
     * Plain positional constructor with no defaults: arguments go to fields as given, and then
     * each one is passed with its name to d_2.k.
     */
    public DeliveryInfo(String address1, String address2, String city, String company, String country, String firstName, String lastName, String postcode, String nameTitle, String phone, String state, String houseNo) {
        this.address1 = address1;
        this.address2 = address2;
        this.city = city;
        this.company = company;
        this.country = country;
        this.firstName = firstName;
        this.lastName = lastName;
        this.postcode = postcode;
        this.nameTitle = nameTitle;
        this.phone = phone;
        this.state = state;
        this.houseNo = houseNo;
        d_2.k(address1, "address1");
        d_2.k(address2, "address2");
        d_2.k(city, "city");
        d_2.k(company, "company");
        d_2.k(country, "country");
        d_2.k(firstName, "firstName");
        d_2.k(lastName, "lastName");
        d_2.k(postcode, "postcode");
        d_2.k(nameTitle, "nameTitle");
        d_2.k(phone, "phone");
        d_2.k(state, "state");
        d_2.k(houseNo, "houseNo");
    }


    // A clear mask bit keeps the passed string; a set bit gives "".
    public DeliveryInfo(String address1, String address2, String city, String company, String country, String firstName, String lastName, String postcode, String nameTitle, String phone, String state, String houseNo, int i) {
        // Bit n (value 1 << n) picks the n-th parameter: 1 for address1 up to 2048 for houseNo. A
        // set bit yields "", a clear bit keeps the argument.
        this((i & 1) != 0 ? "" : address1,
                (i & 2) != 0 ? "" : address2,
                (i & 4) != 0 ? "" : city,
                (i & 8) != 0 ? "" : company,
                (i & 16) != 0 ? "" : country,
                (i & 32) != 0 ? "" : firstName,
                (i & 64) != 0 ? "" : lastName,
                (i & 128) != 0 ? "" : postcode,
                (i & 256) != 0 ? "" : nameTitle,
                (i & 512) != 0 ? "" : phone,
                (i & 1024) != 0 ? "" : state,
                (i & 2048) != 0 ? "" : houseNo);
    }

    public final String getAddress1() {
        return address1;
    }

    public final String getAddress2() {
        return address2;
    }

    public final String getCity() {
        return city;
    }

    /**
     * Returning 0 flags no file descriptors in the parcelled contents.
     */
    public int describeContents() {
        return 0;
    }

    public final String getCompany() {
        return company;
    }

    public final String getCountry() {
        return country;
    }

    /**
     * Identity gives true. Otherwise the other object must be a DeliveryInfo whose twelve fields
     * all pass d_2.b, checked in parameter order and stopping at the first mismatch.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof DeliveryInfo) {
                DeliveryInfo shippingOrder = (DeliveryInfo) obj;
                if (d_2.b(address1, shippingOrder.address1) && d_2.b(address2, shippingOrder.address2) && d_2.b(city, shippingOrder.city) && d_2.b(company, shippingOrder.company) && d_2.b(country, shippingOrder.country) && d_2.b(firstName, shippingOrder.firstName) && d_2.b(lastName, shippingOrder.lastName) && d_2.b(postcode, shippingOrder.postcode) && d_2.b(nameTitle, shippingOrder.nameTitle) && d_2.b(phone, shippingOrder.phone) && d_2.b(state, shippingOrder.state) && d_2.b(houseNo, shippingOrder.houseNo)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final String getFirstName() {
        return firstName;
    }

    public final String getHouseNo() {
        return houseNo;
    }

    public final String getLastName() {
        return lastName;
    }

    /**
     * Uses the same 31-based scheme over the twelve fields in parameter order, with null adding 0.
     * A default instance hashes to 0 because every field is "" and "".hashCode() is 0.
     */
    public int hashCode() {
        String str = address1;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = address2;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = city;
        int hashCode3 = (hashCode2 + (str3 != null ? str3.hashCode() : 0)) * 31;
        String str4 = company;
        int hashCode4 = (hashCode3 + (str4 != null ? str4.hashCode() : 0)) * 31;
        String str5 = country;
        int hashCode5 = (hashCode4 + (str5 != null ? str5.hashCode() : 0)) * 31;
        String str6 = firstName;
        int hashCode6 = (hashCode5 + (str6 != null ? str6.hashCode() : 0)) * 31;
        String str7 = lastName;
        int hashCode7 = (hashCode6 + (str7 != null ? str7.hashCode() : 0)) * 31;
        String str8 = postcode;
        int hashCode8 = (hashCode7 + (str8 != null ? str8.hashCode() : 0)) * 31;
        String str9 = nameTitle;
        int hashCode9 = (hashCode8 + (str9 != null ? str9.hashCode() : 0)) * 31;
        String str10 = phone;
        int hashCode10 = (hashCode9 + (str10 != null ? str10.hashCode() : 0)) * 31;
        String str11 = state;
        int hashCode11 = (hashCode10 + (str11 != null ? str11.hashCode() : 0)) * 31;
        String str12 = houseNo;
        return hashCode11 + (str12 != null ? str12.hashCode() : 0);
    }

    public final String getNameTitle() {
        return nameTitle;
    }

    public final String getPhone() {
        return phone;
    }

    public final String getPostcode() {
        return postcode;
    }

    public final String getState() {
        return state;
    }

    /**
     * The text opens with the label ShippingOrder(, and the pairs follow parameter order. houseNo
     * and the closing parenthesis are handed last to ToStringHelper.build.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder("ShippingOrder(address1=");
        sb.append(address1);
        sb.append(", address2=");
        sb.append(address2);
        sb.append(", city=");
        sb.append(city);
        sb.append(", company=");
        sb.append(company);
        sb.append(", country=");
        sb.append(country);
        sb.append(", firstName=");
        sb.append(firstName);
        sb.append(", lastName=");
        sb.append(lastName);
        sb.append(", postcode=");
        sb.append(postcode);
        sb.append(", nameTitle=");
        sb.append(nameTitle);
        sb.append(", phone=");
        sb.append(phone);
        sb.append(", state=");
        sb.append(state);
        sb.append(", houseNo=");
        return ToStringHelper.build(sb, houseNo, ")");
    }

    /**
     * The write order must equal the order of the constructor and of createFromParcel. For that
     * reason houseNo is written last, even though it is the seventh field declared.
     */
    public void writeToParcel(Parcel parcel, int i) {
        d_2.k(parcel, "parcel");
        parcel.writeString(address1);
        parcel.writeString(address2);
        parcel.writeString(city);
        parcel.writeString(company);
        parcel.writeString(country);
        parcel.writeString(firstName);
        parcel.writeString(lastName);
        parcel.writeString(postcode);
        parcel.writeString(nameTitle);
        parcel.writeString(phone);
        parcel.writeString(state);
        parcel.writeString(houseNo);
    }
}
