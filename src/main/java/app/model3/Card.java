/*
 * Holds five strings from JSON (brand, expiry month and year, id, object type), mapped through
 * Gson's SerializedName keys, and passes them between Android components as a Parcelable. The mask
 * constructor and the no-argument constructor both route through the five-argument one, which sets
 * every final field. writeToParcel and ParcelCreator.createFromParcel must keep the same field
 * order. equals and hashCode cover the same five fields, so equal cards hash alike.
 */
package app.model3;

import com.google.gson.annotations.SerializedName;
import android.os.Parcel;
import android.os.Parcelable;
import app.model3.ToStringHelper;
import util.Intrinsics;

public final class Card implements Parcelable {
    @SerializedName("brand")
    public final String brand;
    @SerializedName("expmonth")
    public final String expMonth;
    @SerializedName("expyear")
    public final String expYear;
    @SerializedName("id")
    public final String id;
    @SerializedName("object")
    public final String objectType;
    public static final Parcelable.Creator CREATOR = new Card.ParcelCreator();

    public Card() {
        // 31 is 1+2+4+8+16, so every mask bit is set and all five fields start as empty strings.
        this(null, null, null, null, null, 31);
    }

    public Card(String brand, String expMonth, String expYear, String id, String objectType) {
        Intrinsics.k(brand, "brand");
        Intrinsics.k(expMonth, "expmonth");
        Intrinsics.k(expYear, "expyear");
        Intrinsics.k(id, "id");
        Intrinsics.k(objectType, "objectX");
        this.brand = brand;
        this.expMonth = expMonth;
        this.expYear = expYear;
        this.id = id;
        this.objectType = objectType;
    }

    // Each set bit in mask replaces the matching argument with an empty string.
    public Card(String brand, String expMonth, String expYear, String id, String objectType, int mask) {
        // Example: mask 5 has bits 1 and 4 set, so brand and expYear become "" while expMonth, id
        // and objectType keep the passed values; bits above 16 have no effect.
        this((mask & 1) != 0 ? "" : brand, (mask & 2) != 0 ? "" : expMonth, (mask & 4) != 0 ? "" : expYear,
                (mask & 8) != 0 ? "" : id, (mask & 16) != 0 ? "" : objectType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.k(parcel, "parcel");
        // The order here is the parcel layout: brand, expMonth, expYear, id, objectType.
        // createFromParcel reads the strings back in the same order, so reordering or adding a
        // field means changing both methods.
        parcel.writeString(this.brand);
        parcel.writeString(this.expMonth);
        parcel.writeString(this.expYear);
        parcel.writeString(this.id);
        parcel.writeString(this.objectType);
    }

    @Override
    public String toString() {
        return ToStringHelper.build(new StringBuilder("Card(brand=")
                .append(this.brand)
                .append(", expmonth=")
                .append(this.expMonth)
                .append(", expyear=")
                .append(this.expYear)
                .append(", id=")
                .append(this.id)
                .append(", objectX="), this.objectType, ")");
    }

    @Override
    public int hashCode() {
        String text = this.brand;
        // This is the usual fold with a multiplier of 31 over the fields in declaration order, and
        // a null field adds 0. Example: brand "A" (hash 65) with four empty strings gives 65 *
        // 31^4 = 60028865, and the default card hashes to 0.
        int hash1 = (text != null ? text.hashCode() : 0) * 31;
        text = this.expMonth;
        int hash2 = (hash1 + (text != null ? text.hashCode() : 0)) * 31;
        text = this.expYear;
        hash1 = (hash2 + (text != null ? text.hashCode() : 0)) * 31;
        text = this.id;
        hash2 = (hash1 + (text != null ? text.hashCode() : 0)) * 31;
        text = this.objectType;
        hash1 = hash2 + (text != null ? text.hashCode() : 0);
        return hash1;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Card) {
                Card that = (Card)other;
                if (Intrinsics.areEqual(this.brand, that.brand)) {
                    if (Intrinsics.areEqual(this.expMonth, that.expMonth)) {
                        if (Intrinsics.areEqual(this.expYear, that.expYear)) {
                            if (Intrinsics.areEqual(this.id, that.id)) {
                                if (Intrinsics.areEqual(this.objectType, that.objectType)) {
                                    return true;
                                }
                            }
                        }
                    }
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public static final class ParcelCreator implements Creator {
        @Override
        public final Object createFromParcel(Parcel in) {
            Intrinsics.k(in, "in");
            // Java evaluates arguments left to right, so the five readString calls fill brand
            // through objectType in the order writeToParcel wrote them.
            return new Card(in.readString(), in.readString(), in.readString(), in.readString(), in.readString());
        }

        @Override
        public final Object[] newArray(int size) {
            return new Card[size];
        }
    }
}
