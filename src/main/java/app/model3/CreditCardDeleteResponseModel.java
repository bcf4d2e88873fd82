/*
 * Holds five immutable strings, brand, cardMasking, expired, id and name, which Gson fills from
 * the listed keys and Android can carry in a Parcel. writeToParcel emits the fields in declaration
 * order, and the nested creator reads them back in that same order into the five-argument
 * constructor, so the two must change together. The no-argument constructor gives every field an
 * empty string.
 */
package app.model3;

import com.google.gson.annotations.SerializedName;
import android.os.Parcel;
import android.os.Parcelable;
import u.d_2;

public final class CreditCardDeleteResponseModel implements Parcelable {
    @SerializedName("brand")
    public final String brand;
    @SerializedName("card_masking")
    public final String cardMasking;
    @SerializedName("expired")
    public final String expired;
    @SerializedName("id")
    public final String id;
    @SerializedName("name")
    public final String name;
    public static final Creator CREATOR = new CreditCardDeleteResponseModelCreator();

    public CreditCardDeleteResponseModel(String brand, String cardMasking, String expired, String id, String name) {
        super();
        // Each value goes to d_2.k with its name before any field is assigned, and that includes
        // values rebuilt from a Parcel.
        d_2.k(brand, "brand");
        d_2.k(cardMasking, "cardMasking");
        d_2.k(expired, "expired");
        d_2.k(id, "id");
        d_2.k(name, "name");
        this.brand = brand;
        this.cardMasking = cardMasking;
        this.expired = expired;
        this.id = id;
        this.name = name;
    }

    public CreditCardDeleteResponseModel() {
        this("", "", "", "", "");
    }

    @Override
    public String toString() {
        return "CreditCardDeleteResponseModel(brand=" + this.brand + ", cardMasking=" + this.cardMasking + ", expired=" + this.expired + ", id=" + this.id + ", name=" + this.name + ")";
    }

    @Override
    public int hashCode() {
        String firstField = this.brand;
        // Builds (((brand * 31 + cardMasking) * 31 + expired) * 31 + id) * 31 + name from the
        // field hashes. Here (sum << 5) - sum equals sum * 31, null counts as 0 and overflow wraps
        // as int arithmetic. Hashes 1, 0, 0, 0 and 2 give 31^4 + 2 = 923523.
        int result = (firstField != null ? firstField.hashCode() : 0) * 31;
        String field = this.cardMasking;
        int sum = (field != null ? field.hashCode() : 0) + result;
        result = (sum << 5) - sum;
        field = this.expired;
        sum = (field != null ? field.hashCode() : 0) + result;
        result = (sum << 5) - sum;
        field = this.id;
        sum = (field != null ? field.hashCode() : 0) + result;
        result = (sum << 5) - sum;
        field = this.name;
        return result + (field != null ? field.hashCode() : 0);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof CreditCardDeleteResponseModel) {
                CreditCardDeleteResponseModel that = (CreditCardDeleteResponseModel)other;
                // Fields are compared pairwise through d_2.b in declaration order, and the first
                // pair it rejects ends the check with false.
                if (d_2.b(this.brand, that.brand) && d_2.b(this.cardMasking, that.cardMasking) && d_2.b(this.expired, that.expired) && d_2.b(this.id, that.id) && d_2.b(this.name, that.name)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int describeContents() {
        // Zero tells Android that the flattened form holds no special objects such as file
        // descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        d_2.k(parcel, "parcel");
        parcel.writeString(this.brand);
        parcel.writeString(this.cardMasking);
        parcel.writeString(this.expired);
        parcel.writeString(this.id);
        parcel.writeString(this.name);
    }

    public static final class CreditCardDeleteResponseModelCreator implements Creator {
        @Override
        public final Object createFromParcel(Parcel in) {
            d_2.k(in, "in");
            // Java evaluates these arguments left to right, so each readString takes the next
            // value in the order writeToParcel wrote them.
            return new CreditCardDeleteResponseModel(in.readString(), in.readString(), in.readString(), in.readString(), in.readString());
        }

        @Override
        public final Object[] newArray(int size) {
            // Returns an array of the given length whose slots are all null, for Android to fill.
            return new CreditCardDeleteResponseModel[size];
        }
    }
}
