/*
 * Holds the seventeen string fields of a billing-address update request, with Gson mapping each
 * field to the snake_case JSON key in its @SerializedName annotation, and carries them between
 * Android components as a Parcelable. The main constructor passes every argument and its name to
 * d_2.k before storing it in a final field, and the no-argument constructor fills all seventeen
 * with empty strings. writeToParcel and Creator.createFromParcel must keep the same field order,
 * because the parcel stores the strings by position with no keys. equals and hashCode both walk
 * the same seventeen fields in declaration order.
 */
package app.checkout.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import u.d_2;

/**
 * Data model for billing address
 */
public final class BillingAddressUpdateRequestModel implements Parcelable {
	/**
	 * Android looks up this static field by the name CREATOR when it unparcels the class; Creator
	 * below rebuilds an instance from the positional strings that writeToParcel wrote.
	 */
	public static final Parcelable.Creator CREATOR = new Creator();
	@SerializedName("address_1")
	public final String address1;
	@SerializedName("address_2")
	public final String address2;
	@SerializedName("city")
	public final String city;
	@SerializedName("company")
	public final String company;
	@SerializedName("company_number")
	public final String companyNumber;
	@SerializedName("country")
	public final String country;
	@SerializedName("email")
	public final String email;
	@SerializedName("first_name")
	public final String firstName;
	@SerializedName("google_address")
	public final String googleAddress;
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
	@SerializedName("tax_id")
	public final String taxId;
	@SerializedName("type")
	public final String type;
	/**
	 * Declared last, written to the parcel last and read last; the JSON key billing_id matches the
	 * constructor parameter spelling, not the Java field name.
	 */
	@SerializedName("billing_id")
	public final String billingId;

	/**
	 * Parameters are in the same order that writeToParcel writes and createFromParcel reads, so
	 * adding or moving a field means changing all three places together.
	 */
	public BillingAddressUpdateRequestModel(
			String address1, String address2, String city, String company, String companyNumber,
			String country, String email, String firstName, String googleAddress, String lastName,
			String nameTitle, String phone, String postcode, String state, String taxId,
			String type, String billing_id) {
		// Each argument is handed to d_2.k with its parameter name, and no field is assigned until
		// all seventeen calls have returned.
		d_2.k(address1, "address1");
		d_2.k(address2, "address2");
		d_2.k(city, "city");
		d_2.k(company, "company");
		d_2.k(companyNumber, "companyNumber");
		d_2.k(country, "country");
		d_2.k(email, "email");
		d_2.k(firstName, "firstName");
		d_2.k(googleAddress, "googleAddress");
		d_2.k(lastName, "lastName");
		d_2.k(nameTitle, "nameTitle");
		d_2.k(phone, "phone");
		d_2.k(postcode, "postcode");
		d_2.k(state, "state");
		d_2.k(taxId, "taxId");
		d_2.k(type, "type");
		d_2.k(billing_id, "billing_id");
		this.address1 = address1;
		this.address2 = address2;
		this.city = city;
		this.company = company;
		this.companyNumber = companyNumber;
		this.country = country;
		this.email = email;
		this.firstName = firstName;
		this.googleAddress = googleAddress;
		this.lastName = lastName;
		this.nameTitle = nameTitle;
		this.phone = phone;
		this.postcode = postcode;
		this.state = state;
		this.taxId = taxId;
		this.type = type;
		this.billingId = billing_id;
	}

	/**
	 * Delegates to the main constructor with seventeen empty strings, so a default instance has no
	 * null field and toString shows every label with nothing after its equals sign.
	 */
	public BillingAddressUpdateRequestModel() {
		this("", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "");
	}

	/**
	 * Builds a label=value list in field order; labels follow the Java names except the last,
	 * which prints billing_id, and a null field would appear as the text null, as
	 * StringBuilder.append writes null references.
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("BillingAddressUpdateRequestModel(address1=");
		builder.append(this.address1);
		builder.append(", address2=");
		builder.append(this.address2);
		builder.append(", city=");
		builder.append(this.city);
		builder.append(", company=");
		builder.append(this.company);
		builder.append(", companyNumber=");
		builder.append(this.companyNumber);
		builder.append(", country=");
		builder.append(this.country);
		builder.append(", email=");
		builder.append(this.email);
		builder.append(", firstName=");
		builder.append(this.firstName);
		builder.append(", googleAddress=");
		builder.append(this.googleAddress);
		builder.append(", lastName=");
		builder.append(this.lastName);
		builder.append(", nameTitle=");
		builder.append(this.nameTitle);
		builder.append(", phone=");
		builder.append(this.phone);
		builder.append(", postcode=");
		builder.append(this.postcode);
		builder.append(", state=");
		builder.append(this.state);
		builder.append(", taxId=");
		builder.append(this.taxId);
		builder.append(", type=");
		builder.append(this.type);
		builder.append(", billing_id=");
		builder.append(this.billingId);
		builder.append(")");
		return builder.toString();
	}

	/**
	 * Combines the seventeen field hashes with the usual multiply-by-31 fold in declaration order,
	 * counting a null field as 0; int overflow wraps silently. Example with address1 "a" (hash 97)
	 * and address2 "b" (hash 98): the first step gives 97*31+98 = 3105, and each later field
	 * multiplies the running value by 31 again before adding its own hash.
	 */
	@Override
	public int hashCode() {
		String value = this.address1;
		// Starts at 0 and is replaced only when billingId is non-null, which gives the same
		// null-as-0 rule the other fields get through their else branches.
		int billingIdHash = 0;
		int address1Hash;
		if (value != null) {
			address1Hash = value.hashCode();
		} else {
			address1Hash = 0;
		}

		value = this.address2;
		int address2Hash;
		if (value != null) {
			address2Hash = value.hashCode();
		} else {
			address2Hash = 0;
		}

		value = this.city;
		int cityHash;
		if (value != null) {
			cityHash = value.hashCode();
		} else {
			cityHash = 0;
		}

		value = this.company;
		int companyHash;
		if (value != null) {
			companyHash = value.hashCode();
		} else {
			companyHash = 0;
		}

		value = this.companyNumber;
		int companyNumberHash;
		if (value != null) {
			companyNumberHash = value.hashCode();
		} else {
			companyNumberHash = 0;
		}

		value = this.country;
		int countryHash;
		if (value != null) {
			countryHash = value.hashCode();
		} else {
			countryHash = 0;
		}

		value = this.email;
		int emailHash;
		if (value != null) {
			emailHash = value.hashCode();
		} else {
			emailHash = 0;
		}

		value = this.firstName;
		int firstNameHash;
		if (value != null) {
			firstNameHash = value.hashCode();
		} else {
			firstNameHash = 0;
		}

		value = this.googleAddress;
		int googleAddressHash;
		if (value != null) {
			googleAddressHash = value.hashCode();
		} else {
			googleAddressHash = 0;
		}

		value = this.lastName;
		int lastNameHash;
		if (value != null) {
			lastNameHash = value.hashCode();
		} else {
			lastNameHash = 0;
		}

		value = this.nameTitle;
		int nameTitleHash;
		if (value != null) {
			nameTitleHash = value.hashCode();
		} else {
			nameTitleHash = 0;
		}

		value = this.phone;
		int phoneHash;
		if (value != null) {
			phoneHash = value.hashCode();
		} else {
			phoneHash = 0;
		}

		value = this.postcode;
		int postcodeHash;
		if (value != null) {
			postcodeHash = value.hashCode();
		} else {
			postcodeHash = 0;
		}

		value = this.state;
		int stateHash;
		if (value != null) {
			stateHash = value.hashCode();
		} else {
			stateHash = 0;
		}

		value = this.taxId;
		int taxIdHash;
		if (value != null) {
			taxIdHash = value.hashCode();
		} else {
			taxIdHash = 0;
		}

		value = this.type;
		int typeHash;
		if (value != null) {
			typeHash = value.hashCode();
		} else {
			typeHash = 0;
		}

		value = this.billingId;
		if (value != null) {
			billingIdHash = value.hashCode();
		}

		// Nested form of result = result*31 + next, so address1Hash is multiplied by 31 sixteen
		// times and billingIdHash not at all; field order therefore changes the result and must
		// stay the order equals checks.
		return (((((((((((((((address1Hash * 31 + address2Hash) * 31 + cityHash) * 31 + companyHash) * 31 + companyNumberHash) * 31 + countryHash) * 31 + emailHash) * 31 + firstNameHash) * 31 + googleAddressHash) * 31 + lastNameHash)
				* 31 + nameTitleHash) * 31 + phoneHash) * 31 + postcodeHash) * 31 + stateHash) * 31 + taxIdHash) * 31 + typeHash) * 31 + billingIdHash;
	}

	/**
	 * Requires the same type and every field pair to pass d_2.b, checked in declaration order; the
	 * chain returns false at the first field that fails and returns the billingId result last.
	 */
	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (!(other instanceof BillingAddressUpdateRequestModel)) {
			return false;
		}
		BillingAddressUpdateRequestModel that = (BillingAddressUpdateRequestModel) other;
		if (!d_2.b(this.address1, that.address1)) {
			return false;
		} else if (!d_2.b(this.address2, that.address2)) {
			return false;
		} else if (!d_2.b(this.city, that.city)) {
			return false;
		} else if (!d_2.b(this.company, that.company)) {
			return false;
		} else if (!d_2.b(this.companyNumber, that.companyNumber)) {
			return false;
		} else if (!d_2.b(this.country, that.country)) {
			return false;
		} else if (!d_2.b(this.email, that.email)) {
			return false;
		} else if (!d_2.b(this.firstName, that.firstName)) {
			return false;
		} else if (!d_2.b(this.googleAddress, that.googleAddress)) {
			return false;
		} else if (!d_2.b(this.lastName, that.lastName)) {
			return false;
		} else if (!d_2.b(this.nameTitle, that.nameTitle)) {
			return false;
		} else if (!d_2.b(this.phone, that.phone)) {
			return false;
		} else if (!d_2.b(this.postcode, that.postcode)) {
			return false;
		} else if (!d_2.b(this.state, that.state)) {
			return false;
		} else if (!d_2.b(this.taxId, that.taxId)) {
			return false;
		} else if (!d_2.b(this.type, that.type)) {
			return false;
		} else {
			return d_2.b(this.billingId, that.billingId);
		}
	}

	/**
	 * Returns 0 because the parcel holds only strings and no file descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Writes the seventeen strings in declaration order with no field names, and flags is not
	 * read. createFromParcel reads them back in this same sequence, so reordering either side
	 * would shift every later value into the wrong field.
	 */
	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		d_2.k(parcel, "parcel");
		parcel.writeString(this.address1);
		parcel.writeString(this.address2);
		parcel.writeString(this.city);
		parcel.writeString(this.company);
		parcel.writeString(this.companyNumber);
		parcel.writeString(this.country);
		parcel.writeString(this.email);
		parcel.writeString(this.firstName);
		parcel.writeString(this.googleAddress);
		parcel.writeString(this.lastName);
		parcel.writeString(this.nameTitle);
		parcel.writeString(this.phone);
		parcel.writeString(this.postcode);
		parcel.writeString(this.state);
		parcel.writeString(this.taxId);
		parcel.writeString(this.type);
		parcel.writeString(this.billingId);
	}

	/**
	 * Raw-typed Parcelable.Creator referenced by CREATOR, so its methods return Object and callers
	 * must cast.
	 */
	public static final class Creator implements android.os.Parcelable.Creator {

		@Override
		public final Object createFromParcel(Parcel in) {
			d_2.k(in, "in");
			return new BillingAddressUpdateRequestModel(in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(),
					in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(),
					in.readString(), in.readString(), in.readString());
		}

		@Override
		public final Object[] newArray(int size) {
			return new BillingAddressUpdateRequestModel[size];
		}
	}
}
