/*
 * Holds eight shipping contact strings, each mapped by Gson to a JSON key, and moves them through
 * a Parcel. writeToParcel writes them in the order company, email, nameTitle, firstName, lastName,
 * phone, type, customerNote, and the creator reads them back in that order. The main constructor
 * takes its parameters in the same order, which differs from the order the fields are declared in.
 * The flagged constructor lets a caller blank out chosen arguments with a bit mask before the main
 * constructor passes each one to d_2.k.
 */
package app.checkout.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import app.model3.ToStringHelper;
import u.d_2;

public final class ShippingUserDetails implements Parcelable {
    @SerializedName("company")
    public final String company;
    @SerializedName("customer_note")
    public final String customerNote;
    @SerializedName("email")
    public final String email;
    @SerializedName("first_name")
    public final String firstName;
    @SerializedName("last_name")
    public final String lastName;
    @SerializedName("phone")
    public final String phone;
    @SerializedName("name_title")
    public final String nameTitle;
    @SerializedName("type")
    public final String type;
    public static final Parcelable.Creator CREATOR = new ShippingUserDetailsCreator();

    public static final class ShippingUserDetailsCreator implements Parcelable.Creator {
        public Object createFromParcel(Parcel parcel) {
            d_2.k(parcel, "in");
            // Each readString feeds the next constructor parameter. Java evaluates arguments left
            // to right, which keeps these reads matched to the write order.
            return new ShippingUserDetails(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
        }

        public Object[] newArray(int i) {
            return new ShippingUserDetails[i];
        }
    }

    public ShippingUserDetails() {
        // 255 sets bits 0 through 7, one per argument, so all eight nulls become "" before the
        // main constructor receives them.
        this(null, null, null, null, null, null, null, null, 255);
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ShippingUserDetails) {
                ShippingUserDetails shippingUserDetails = (ShippingUserDetails) obj;
                // All eight fields are compared in constructor order, each through d_2.b.
                if (d_2.b(this.company, shippingUserDetails.company) && d_2.b(this.email, shippingUserDetails.email) && d_2.b(this.nameTitle, shippingUserDetails.nameTitle) && d_2.b(this.firstName, shippingUserDetails.firstName) && d_2.b(this.lastName, shippingUserDetails.lastName) && d_2.b(this.phone, shippingUserDetails.phone) && d_2.b(this.type, shippingUserDetails.type) && d_2.b(this.customerNote, shippingUserDetails.customerNote)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        String str = this.company;
        int i = 0;
        // Uses the same 31-based fold as the other models, in constructor order. company ends up
        // multiplied seven times, customerNote is added last with no multiply, and nulls count as
        // 0.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        str = this.email;
        hashCode = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        str = this.nameTitle;
        hashCode = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        str = this.firstName;
        hashCode = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        str = this.lastName;
        hashCode = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        str = this.phone;
        hashCode = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        str = this.type;
        hashCode = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        str = this.customerNote;
        if (str != null) {
            i = str.hashCode();
        }
        return hashCode + i;
    }

    public String toString() {
        // The text prefix and the name_title and customer_note labels differ from the class and
        // field names, so log searches must use these exact labels.
        StringBuilder stringBuilder = new StringBuilder("UpdateShippingUser(company=");
        stringBuilder.append(this.company);
        stringBuilder.append(", email=");
        stringBuilder.append(this.email);
        stringBuilder.append(", name_title=");
        stringBuilder.append(this.nameTitle);
        stringBuilder.append(", firstName=");
        stringBuilder.append(this.firstName);
        stringBuilder.append(", lastName=");
        stringBuilder.append(this.lastName);
        stringBuilder.append(", phone=");
        stringBuilder.append(this.phone);
        stringBuilder.append(", type=");
        stringBuilder.append(this.type);
        stringBuilder.append(", customer_note=");
        return ToStringHelper.build(stringBuilder, this.customerNote, ")");
    }

    public void writeToParcel(Parcel parcel, int i) {
        d_2.k(parcel, "parcel");
        // This order is the contract with the creator above, and any change here needs the same
        // change in its readString sequence.
        parcel.writeString(this.company);
        parcel.writeString(this.email);
        parcel.writeString(this.nameTitle);
        parcel.writeString(this.firstName);
        parcel.writeString(this.lastName);
        parcel.writeString(this.phone);
        parcel.writeString(this.type);
        parcel.writeString(this.customerNote);
    }

    public ShippingUserDetails(String company, String email, String nameTitle, String firstName, String lastName, String phone, String type, String customerNote) {
        // Each argument goes to d_2.k with a label. nameTitle and customerNote use their
        // snake_case JSON keys as labels, while the other six use their field names.
        d_2.k(company, "company");
        d_2.k(email, "email");
        d_2.k(nameTitle, "name_title");
        d_2.k(firstName, "firstName");
        d_2.k(lastName, "lastName");
        d_2.k(phone, "phone");
        d_2.k(type, "type");
        d_2.k(customerNote, "customer_note");
        this.company = company;
        this.email = email;
        this.nameTitle = nameTitle;
        this.firstName = firstName;
        this.lastName = lastName;
        this.phone = phone;
        this.type = type;
        this.customerNote = customerNote;
    }

    // each set bit of i replaces the matching argument with ""
    public ShippingUserDetails(String company, String email, String nameTitle, String firstName, String lastName, String phone, String type, String customerNote, int i) {
        // Bit k replaces argument k+1, counting from company. For i = 40, bits 3 and 5 are set, so
        // firstName and phone become "" and the other six pass through unchanged. The last operand
        // tests (i & 128) == 0 with its branches swapped, which gives the same effect as the other
        // seven tests.
        this((i & 1) != 0 ? "" : company, (i & 2) != 0 ? "" : email, (i & 4) != 0 ? "" : nameTitle,
                (i & 8) != 0 ? "" : firstName, (i & 16) != 0 ? "" : lastName, (i & 32) != 0 ? "" : phone,
                (i & 64) != 0 ? "" : type, (i & 128) == 0 ? customerNote : "");
    }
}
