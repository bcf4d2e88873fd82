/*
 * Carries a token record that Gson fills from the keys card, created, dcc_data, id, livemode,
 * object and used, and parcels it for passing between Android components. The no-arg constructor
 * builds a Card, blanks every string and clears both flags. Every construction then goes through
 * the seven-argument constructor, which passes each reference argument to u.d_2.k. writeToParcel
 * and KbankTokenResponseModelCreator share one field order: the nested Card is written inline
 * first, and the two booleans are encoded as ints.
 */
package app.model3;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

public final class KbankTokenResponseModel implements Parcelable {
    public static final Creator CREATOR = new KbankTokenResponseModelCreator();

    @SerializedName("card")
    public final Card card;
    @SerializedName("created")
    public final String created;
    @SerializedName("dcc_data")
    public final String dccData;
    @SerializedName("id")
    public final String id;
    @SerializedName("livemode")
    public final boolean livemode;
    /**
     * Bound to the JSON key object; the Java field keeps the name objectX.
     */
    @SerializedName("object")
    public final String objectX;
    @SerializedName("used")
    public final boolean used;

    public KbankTokenResponseModel() {
        this(new Card(null, null, null, null, null, 31), "", "", "", false, "", false);
    }

    public KbankTokenResponseModel(Card card, String created, String dccData, String id, boolean livemode, String objectX, boolean used) {
        // The two booleans are primitives, so they are stored without the u.d_2.k call made for
        // the five reference arguments.
        u.d_2.k(card, "card");
        u.d_2.k(created, "created");
        u.d_2.k(dccData, "dccData");
        u.d_2.k(id, "id");
        u.d_2.k(objectX, "objectX");

        this.card = card;
        this.created = created;
        this.dccData = dccData;
        this.id = id;
        this.livemode = livemode;
        this.objectX = objectX;
        this.used = used;
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof KbankTokenResponseModel) {
                KbankTokenResponseModel that = (KbankTokenResponseModel) other;
                // The reference fields go through u.d_2.b, while livemode and used are compared
                // with ==; the chain stops at the first mismatch.
                if (u.d_2.b(card, that.card) && u.d_2.b(created, that.created) && u.d_2.b(dccData, that.dccData) && u.d_2.b(id, that.id) && this.livemode == that.livemode && u.d_2.b(objectX, that.objectX) && this.used == that.used) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Seven terms are folded with multiplier 31, with null as 0 and each boolean as 1 or 0.
     * Because used is the last term, two records that differ only in used have hashes exactly 1
     * apart.
     */
    public int hashCode() {
        Card cardValue = card;
        int cardHash;
        if (cardValue != null) {
            cardHash = cardValue.hashCode();
        } else {
            cardHash = 0;
        }

        int result = cardHash * 31;
        String value = created;
        int createdHash;
        if (value != null) {
            createdHash = value.hashCode();
        } else {
            createdHash = 0;
        }

        result = (result + createdHash) * 31;
        value = dccData;
        int dccDataHash;
        if (value != null) {
            dccDataHash = value.hashCode();
        } else {
            dccDataHash = 0;
        }

        result = (result + dccDataHash) * 31;
        value = id;
        int idHash;
        if (value != null) {
            idHash = value.hashCode();
        } else {
            idHash = 0;
        }

        result = (result + idHash) * 31;
        int livemodeHash;
        if (this.livemode) {
            livemodeHash = 1;
        } else {
            livemodeHash = 0;
        }

        result = (result + livemodeHash) * 31;
        value = objectX;
        int objectHash;
        if (value != null) {
            objectHash = value.hashCode();
        } else {
            objectHash = 0;
        }

        result = (result + objectHash) * 31;
        int usedHash = 0;
        if (this.used) {
            usedHash = 1;
        }

        return result + usedHash;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("KbankTokenResponseModel(card=");
        builder.append((Card) card);
        builder.append(", created=");
        builder.append((String) created);
        builder.append(", dccData=");
        builder.append((String) dccData);
        builder.append(", id=");
        builder.append((String) id);
        builder.append(", livemode=");
        builder.append(this.livemode);
        builder.append(", objectX=");
        builder.append((String) objectX);
        builder.append(", used=");
        builder.append(this.used);
        builder.append(")");

        return builder.toString();
    }

    public void writeToParcel(Parcel parcel, int flags) {
        u.d_2.k(parcel, "parcel");

        // card is written through its own writeToParcel with no presence marker ahead of it, so
        // the reader must call Card.CREATOR before reading any of the strings.
        card.writeToParcel(parcel, 0);
        parcel.writeString(created);
        parcel.writeString(dccData);
        parcel.writeString(id);
        // Booleans travel as the ints 1 or 0, and the creator turns any nonzero int back into
        // true.
        parcel.writeInt(livemode ? 1 : 0);
        parcel.writeString(objectX);
        parcel.writeInt(used ? 1 : 0);
    }

    public static final class KbankTokenResponseModelCreator implements Creator {
        public final Object createFromParcel(Parcel in) {
            u.d_2.k(in, "in");

            // Left-to-right argument evaluation reproduces the write order: card, created,
            // dccData, id, livemode, objectX, used.
            return new KbankTokenResponseModel((Card) Card.CREATOR.createFromParcel(in), in.readString(), in.readString(), in.readString(), in.readInt() != 0, in.readString(), in.readInt() != 0);
        }

        public final Object[] newArray(int size) {
            return new KbankTokenResponseModel[size];
        }
    }
}
