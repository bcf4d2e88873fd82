/*
 * Holds the twenty-one string fields of a billing address, including coordinates, house number and
 * customer note, and Gson reads and writes each under the JSON key in its @SerializedName
 * annotation. It is a Parcelable: writeToParcel writes the strings by position, and Creator reads
 * them back in the same order into the full constructor. That constructor passes each argument and
 * a label to d_2.k before storing it in a final field. A second constructor takes a bit mask that
 * swaps chosen arguments for empty strings, and the no-argument constructor calls it with all
 * twenty-one bits set.
 */
package app.checkout.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import u.d_2;

/**
 * Data model for billing address
 */
public final class BillingBillingAddress implements Parcelable {
	/**
	 * Android finds the unparceling factory through this field name; Creator feeds the positional
	 * strings into the twenty-one-argument constructor.
	 */
	public static final Parcelable.Creator CREATOR = new Creator();
	@SerializedName("address_1")
	public final String address1;
	@SerializedName("address_2")
	public final String address2;
	@SerializedName("house_no")
	public final String houseNo;
	@SerializedName("city")
	public final String city;
	@SerializedName("company")
	public final String company;
	@SerializedName("country")
	public final String country;
	@SerializedName("email")
	public final String email;
	@SerializedName("name_title")
	public final String nameTitle;
	@SerializedName("first_name")
	public final String firstName;
	@SerializedName("last_name")
	public final String lastName;
	/**
	 * Latitude and longitude are kept as text, not numbers, so equals, hashCode and the parcel
	 * treat them as strings; "1.0" and "1.00" therefore count as different values.
	 */
	@SerializedName("latitude")
	public final String latitude;
	@SerializedName("longitude")
	public final String longitude;
	@SerializedName("phone")
	public final String phone;
	@SerializedName("postcode")
	public final String postcode;
	@SerializedName("state")
	public final String state;
	@SerializedName("type")
	public final String type;
	/**
	 * Serialized under company_no, a different JSON key from the company_number that
	 * BillingAddressUpdateRequestModel uses, so JSON written for one class does not fill this
	 * field in the other.
	 */
	@SerializedName("company_no")
	public final String companyNo;
	@SerializedName("tax_id")
	public final String taxId;
	@SerializedName("google_address")
	public final String googleAddress;
	@SerializedName("customer_note")
	public final String customerNote;
	@SerializedName("billing_id")
	public final String billingId;

	/**
	 * Labels mix Java names with JSON-style names such as house_no, name_title and company_no, in
	 * declaration order; a null value would print as null.
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("BillingBillingAddress(address1=");
		builder.append(this.address1);
		builder.append(", address2=");
		builder.append(this.address2);
		builder.append(", house_no=");
		builder.append(this.houseNo);
		builder.append(", city=");
		builder.append(this.city);
		builder.append(", company=");
		builder.append(this.company);
		builder.append(", country=");
		builder.append(this.country);
		builder.append(", email=");
		builder.append(this.email);
		builder.append(", name_title=");
		builder.append(this.nameTitle);
		builder.append(", firstName=");
		builder.append(this.firstName);
		builder.append(", lastName=");
		builder.append(this.lastName);
		builder.append(", latitude=");
		builder.append(this.latitude);
		builder.append(", longitude=");
		builder.append(this.longitude);
		builder.append(", phone=");
		builder.append(this.phone);
		builder.append(", postcode=");
		builder.append(this.postcode);
		builder.append(", state=");
		builder.append(this.state);
		builder.append(", type=");
		builder.append(this.type);
		builder.append(", company_no=");
		builder.append(this.companyNo);
		builder.append(", tax_id=");
		builder.append(this.taxId);
		builder.append(", google_address=");
		builder.append(this.googleAddress);
		builder.append(", customer_note=");
		builder.append(this.customerNote);
		builder.append(", billingId=");
		builder.append(this.billingId);
		builder.append(")");
		return builder.toString();
	}

	/**
	 * The checks are joined with &&, so comparison stops at the first field pair that d_2.b
	 * rejects; it covers the same twenty-one fields, in the same order, that hashCode uses.
	 */
	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		// instanceof is false for null, so equals(null) returns false without touching any field.
		if (!(other instanceof BillingBillingAddress)) {
			return false;
		}
		BillingBillingAddress that = (BillingBillingAddress) other;
		return d_2.b(address1, that.address1) && d_2.b(address2, that.address2) && d_2.b(houseNo, that.houseNo)
				&& d_2.b(city, that.city) && d_2.b(company, that.company) && d_2.b(country, that.country)
				&& d_2.b(email, that.email) && d_2.b(nameTitle, that.nameTitle) && d_2.b(firstName, that.firstName)
				&& d_2.b(lastName, that.lastName) && d_2.b(latitude, that.latitude) && d_2.b(longitude, that.longitude)
				&& d_2.b(phone, that.phone) && d_2.b(postcode, that.postcode) && d_2.b(state, that.state)
				&& d_2.b(type, that.type) && d_2.b(companyNo, that.companyNo) && d_2.b(taxId, that.taxId)
				&& d_2.b(googleAddress, that.googleAddress) && d_2.b(customerNote, that.customerNote)
				&& d_2.b(billingId, that.billingId);
	}

	/**
	 * Folds the twenty-one field hashes with multiplier 31, counting null as 0. Example with
	 * address1 "a" (97), address2 "b" (98) and houseNo "c" (99): 97, then 31*97+98 = 3105, then
	 * 31*3105+99 = 96354; later fields keep multiplying, and int overflow wraps.
	 */
	@Override
	public int hashCode() {
		int result = address1 != null ? address1.hashCode() : 0;
		result = 31 * result + (address2 != null ? address2.hashCode() : 0);
		result = 31 * result + (houseNo != null ? houseNo.hashCode() : 0);
		result = 31 * result + (city != null ? city.hashCode() : 0);
		result = 31 * result + (company != null ? company.hashCode() : 0);
		result = 31 * result + (country != null ? country.hashCode() : 0);
		result = 31 * result + (email != null ? email.hashCode() : 0);
		result = 31 * result + (nameTitle != null ? nameTitle.hashCode() : 0);
		result = 31 * result + (firstName != null ? firstName.hashCode() : 0);
		result = 31 * result + (lastName != null ? lastName.hashCode() : 0);
		result = 31 * result + (latitude != null ? latitude.hashCode() : 0);
		result = 31 * result + (longitude != null ? longitude.hashCode() : 0);
		result = 31 * result + (phone != null ? phone.hashCode() : 0);
		result = 31 * result + (postcode != null ? postcode.hashCode() : 0);
		result = 31 * result + (state != null ? state.hashCode() : 0);
		result = 31 * result + (type != null ? type.hashCode() : 0);
		result = 31 * result + (companyNo != null ? companyNo.hashCode() : 0);
		result = 31 * result + (taxId != null ? taxId.hashCode() : 0);
		result = 31 * result + (googleAddress != null ? googleAddress.hashCode() : 0);
		result = 31 * result + (customerNote != null ? customerNote.hashCode() : 0);
		result = 31 * result + (billingId != null ? billingId.hashCode() : 0);
		return result;
	}

	/**
	 * Returns 0 because only strings are written, with no file descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Writes all twenty-one strings by position, in constructor parameter order, which is the
	 * order createFromParcel reads them; any change here must be matched there.
	 */
	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		d_2.k(parcel, "parcel");
		parcel.writeString(this.address1);
		parcel.writeString(this.address2);
		parcel.writeString(this.houseNo);
		parcel.writeString(this.city);
		parcel.writeString(this.company);
		parcel.writeString(this.country);
		parcel.writeString(this.email);
		parcel.writeString(this.nameTitle);
		parcel.writeString(this.firstName);
		parcel.writeString(this.lastName);
		parcel.writeString(this.latitude);
		parcel.writeString(this.longitude);
		parcel.writeString(this.phone);
		parcel.writeString(this.postcode);
		parcel.writeString(this.state);
		parcel.writeString(this.type);
		parcel.writeString(this.companyNo);
		parcel.writeString(this.taxId);
		parcel.writeString(this.googleAddress);
		parcel.writeString(this.customerNote);
		parcel.writeString(this.billingId);
	}

	/**
	 * Parameter order fixes parcel order. Most labels passed to d_2.k here use JSON-style
	 * spellings such as house_no, company_no and tax_id rather than the parameter names.
	 */
	public BillingBillingAddress(String address1, String address2, String houseNo, String city,
	                             String company, String country, String email, String nameTitle,
	                             String firstName, String lastName, String latitude, String longitude,
	                             String phone, String postcode, String state, String type, String companyNo,
	                             String taxId, String googleAddress, String customerNote, String billingId) {
		// All twenty-one d_2.k calls run before any field is assigned.
		d_2.k(address1, "address1");
		d_2.k(address2, "address2");
		d_2.k(houseNo, "house_no");
		d_2.k(city, "city");
		d_2.k(company, "company");
		d_2.k(country, "country");
		d_2.k(email, "email");
		d_2.k(nameTitle, "name_title");
		d_2.k(firstName, "firstName");
		d_2.k(lastName, "lastName");
		d_2.k(latitude, "latitude");
		d_2.k(longitude, "longitude");
		d_2.k(phone, "phone");
		d_2.k(postcode, "postcode");
		d_2.k(state, "state");
		d_2.k(type, "type");
		d_2.k(companyNo, "company_no");
		d_2.k(taxId, "tax_id");
		d_2.k(googleAddress, "google_address");
		d_2.k(customerNote, "customer_note");
		d_2.k(billingId, "billingId");
		this.address1 = address1;
		this.address2 = address2;
		this.houseNo = houseNo;
		this.city = city;
		this.company = company;
		this.country = country;
		this.email = email;
		this.nameTitle = nameTitle;
		this.firstName = firstName;
		this.lastName = lastName;
		this.latitude = latitude;
		this.longitude = longitude;
		this.phone = phone;
		this.postcode = postcode;
		this.state = state;
		this.type = type;
		this.companyNo = companyNo;
		this.taxId = taxId;
		this.googleAddress = googleAddress;
		this.customerNote = customerNote;
		this.billingId = billingId;
	}

	/**
	 * Each set bit of defaultsMask replaces the matching argument with an empty string;
	 * a clear bit keeps the argument.
	 */
	public BillingBillingAddress(String address1, String address2, String houseNo, String city,
	                             String company, String country, String email, String nameTitle,
	                             String firstName, String lastName, String latitude, String longitude,
	                             String phone, String postcode, String state, String type, String companyNo,
	                             String taxId, String googleAddress, String customerNote, String billingId,
	                             int defaultsMask) {
		// Each bit of defaultsMask stands for one parameter in declaration order, from 0x1 for
		// address1 up to 0x100000 for billingId. Example: mask 0x9 sets bits 0x1 and 0x8, so
		// address1 and city become empty strings while the other nineteen arguments pass through
		// unchanged.
		this((defaultsMask & 1) != 0 ? "" : address1, (defaultsMask & 2) != 0 ? "" : address2,
				(defaultsMask & 4) != 0 ? "" : houseNo, (defaultsMask & 8) != 0 ? "" : city,
				(defaultsMask & 0x10) != 0 ? "" : company, (defaultsMask & 0x20) != 0 ? "" : country,
				(defaultsMask & 0x40) != 0 ? "" : email, (defaultsMask & 0x80) != 0 ? "" : nameTitle,
				(defaultsMask & 0x100) != 0 ? "" : firstName, (defaultsMask & 0x200) != 0 ? "" : lastName,
				(defaultsMask & 0x400) != 0 ? "" : latitude, (defaultsMask & 0x800) != 0 ? "" : longitude,
				(defaultsMask & 0x1000) != 0 ? "" : phone, (defaultsMask & 0x2000) != 0 ? "" : postcode,
				(defaultsMask & 0x4000) != 0 ? "" : state, (defaultsMask & 0x8000) != 0 ? "" : type,
				(defaultsMask & 0x10000) != 0 ? "" : companyNo, (defaultsMask & 0x20000) != 0 ? "" : taxId,
				(defaultsMask & 0x40000) != 0 ? "" : googleAddress, (defaultsMask & 0x80000) != 0 ? "" : customerNote,
				(defaultsMask & 0x100000) != 0 ? "" : billingId);
	}

	/**
	 * 2097151 is 2^21 − 1, so bits 0x1 through 0x100000 are all set; every null argument is
	 * replaced, and each of the twenty-one fields starts as an empty string.
	 */
	public BillingBillingAddress() {
		this(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 2097151);
	}

	public static final class Creator implements android.os.Parcelable.Creator {

		@Override
		public final Object createFromParcel(Parcel in) {
			d_2.k(in, "in");
			return new BillingBillingAddress(in.readString(), in.readString(), in.readString(), in.readString(), in.readString(),
					in.readString(), in.readString(), in.readString(), in.readString(), in.readString(),
					in.readString(), in.readString(), in.readString(), in.readString(), in.readString(),
					in.readString(), in.readString(), in.readString(), in.readString(), in.readString(),
					in.readString());
		}

		@Override
		public final Object[] newArray(int size) {
			return new BillingBillingAddress[size];
		}
	}
}
