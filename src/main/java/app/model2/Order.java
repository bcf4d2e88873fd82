/*
 * Carries the checkout choices from the delivery screen as a Parcelable. Its thirteen fields have
 * generic names, and the getters below name what each one holds. writeToParcel and
 * OrderCreator.createFromParcel must handle the fields in the same order. Each of the two nested
 * objects is preceded by an int flag, 1 when present and 0 when null, so a change to the order or
 * the flags on either side corrupts every field after it.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import app.model.AddressDetail;
import app.model3.CollectStoreLocation;

import u.d_2;

public final class Order implements Parcelable {
    public String name;
    public String phone;
    public String email;
    public CollectStoreLocation region;
    public AddressDetail location;
    public String street;
    public String city;
    public String state;
    public String postalCode;
    public String country;
    public String note;
    public String extra;
    public String extraInfo;
    /**
     * Android finds the parcel reader through this public static field named CREATOR, so renaming
     * or removing it breaks unparcelling.
     */
    public static final Creator CREATOR = new OrderCreator();

    public Order() {
        // 8191 is 2^13 - 1, so all thirteen mask bits are set: every string becomes "" and the
        // store and address become null.
        this((String) null, (String) null, (String) null, (CollectStoreLocation) null, (AddressDetail) null, (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, 8191);
    }

    @Override
    public int describeContents() {
        // 0 declares that the flattened form holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        d_2.k(parcel, "parcel");

        parcel.writeString(this.name);
        parcel.writeString(this.phone);
        parcel.writeString(this.email);
        CollectStoreLocation region = this.region;
        if (region != null) {
            // The flag lets createFromParcel tell an absent store from a present one before it
            // reads the store's data.
            parcel.writeInt(1);
            region.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }

        AddressDetail location = this.location;
        if (location != null) {
            parcel.writeInt(1);
            location.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }

        // The eight trailing strings follow the address flag and its body, in constructor order.
        parcel.writeString(this.street);
        parcel.writeString(this.city);
        parcel.writeString(this.state);
        parcel.writeString(this.postalCode);
        parcel.writeString(this.country);
        parcel.writeString(this.note);
        parcel.writeString(this.extra);
        parcel.writeString(this.extraInfo);
    }

    /**
     * Stores the arguments as given, with no null checks, so fields that writeToParcel wrote as
     * null come back as null.
     */
    public Order(String name, String phone, String email, CollectStoreLocation region, AddressDetail location, String street, String city, String state, String postalCode, String country, String note, String extra, String extraInfo) {
        this.name = name;
        this.phone = phone;
        this.email = email;
        this.region = region;
        this.location = location;
        this.street = street;
        this.city = city;
        this.state = state;
        this.postalCode = postalCode;
        this.country = country;
        this.note = note;
        this.extra = extra;
        this.extraInfo = extraInfo;
    }

    // The delivery screen's Order: method, coordinates, store and address, the rest left empty.
    public Order(String name, String phone, String email, CollectStoreLocation region, AddressDetail location) {
        this(name, phone, email, region, location, "", "", "", "", "", "", "", "");
    }

    // Each bit set in mask replaces the matching argument with its default.
    public Order(String name, String phone, String email, CollectStoreLocation region, AddressDetail location, String street, String city, String state, String postalCode, String country, String note, String extra, String extraInfo, int mask) {
        this((mask & (1 << 0)) != 0 ? "" : name,
                (mask & (1 << 1)) != 0 ? "" : phone,
                (mask & (1 << 2)) != 0 ? "" : email,
                (mask & (1 << 3)) != 0 ? null : region,
                (mask & (1 << 4)) != 0 ? null : location,
                (mask & (1 << 5)) != 0 ? "" : street,
                (mask & (1 << 6)) != 0 ? "" : city,
                (mask & (1 << 7)) != 0 ? "" : state,
                (mask & (1 << 8)) != 0 ? "" : postalCode,
                (mask & (1 << 9)) != 0 ? "" : country,
                (mask & (1 << 10)) != 0 ? "" : note,
                (mask & (1 << 11)) != 0 ? "" : extra,
                (mask & (1 << 12)) != 0 ? "" : extraInfo);
    }

    // The fields by what the constructor's callers put in them (DeliveryAddressActivity):
    // delivery method, latitude, longitude, store, address, name title, last name, first name,
    // address type, e-mail, phone, customer note and company.
    public String getDeliveryMethod() { return name; }
    public String getLatitude() { return phone; }
    public String getLongitude() { return email; }
    public CollectStoreLocation getCollectStore() { return region; }
    public AddressDetail getAddress() { return location; }
    public String getNameTitle() { return street; }
    public String getLastName() { return city; }
    public String getFirstName() { return state; }
    public String getInfo() { return postalCode; }
    /**
     * The e-mail is held in country and the phone in note, while the email and phone fields carry
     * the longitude and latitude.
     */
    public String getEmail() { return country; }
    public String getPhone() { return note; }
    public String getCustomerNote() { return extra; }
    public String getCompanyName() { return extraInfo; }

    public static final class OrderCreator implements Creator {
        @Override
        public final Object createFromParcel(Parcel in) {
            d_2.k(in, "in");
            // Java evaluates arguments left to right, so the reads run in the order writeToParcel
            // wrote: three strings, flag and store, flag and address, then eight strings.
            Order order = new Order(in.readString(), in.readString(), in.readString(),
                    in.readInt() != 0 ? (CollectStoreLocation) CollectStoreLocation.CREATOR.createFromParcel(in) : null,
                    in.readInt() != 0 ? (AddressDetail) AddressDetail.CREATOR.createFromParcel(in) : null,
                    in.readString(), in.readString(), in.readString(), in.readString(), in.readString(),
                    in.readString(), in.readString(), in.readString());
            return order;
        }

        @Override
        public final Object[] newArray(int size) {
            // Returns an array of nulls of the requested size, as Parcelable.Creator requires for
            // arrays of Order.
            return new Order[size];
        }
    }
}
