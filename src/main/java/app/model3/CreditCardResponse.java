/*
 * Parcelable card record mapped from JSON through Gson's SerializedName: brand, masked number,
 * expiry, id, holder name and a primary flag, all strings. The masked constructor fills chosen
 * fields with "". The six-argument constructor passes each value to d_2.k with its name and stores
 * it. writeToParcel and the nested creator move the six strings through a Parcel in one fixed
 * order. equals, hashCode and toString all cover the same six fields.
 */
package app.model3;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import u.d_2;

public final class CreditCardResponse implements Parcelable {
    /**
     * Android looks up this static CREATOR field to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator CREATOR = new CreditCardResponseCreator();
    @SerializedName("brand")
    public final String cardBrand;
    @SerializedName("card_masking")
    public final String cardMasking;
    @SerializedName("expired")
    public final String expired;
    @SerializedName("id")
    public final String cardId;
    @SerializedName("name")
    public final String cardHolderName;
    @SerializedName("primary_card")
    public final String primaryCard;

    public CreditCardResponse() {
        // Mask 63 is binary 111111. It sets all six bits, so every field becomes "".
        this((String) null, (String) null, (String) null, (String) null, (String) null, (String) null, 63);
    }

    public int describeContents() {
        // Returns 0 because no file descriptors are written into the Parcel.
        return 0;
    }

    // A set bit in i replaces the matching argument with "".
    public CreditCardResponse(String str, String str2, String str3, String str4, String str5, String str6, int i) {
        // For example, i = 1 gives brand "". cardMasking through primaryCard keep str2 to
        // str6.
        this((i & 1) != 0 ? "" : str, (i & 2) != 0 ? "" : str2, (i & 4) != 0 ? "" : str3, (i & 8) != 0 ? "" : str4, (i & 16) != 0 ? "" : str5, (i & 32) != 0 ? "" : str6);
    }

    /**
     * Stores the six values exactly as given. The Parcel creator calls this constructor directly,
     * so strings read from a Parcel reach d_2.k without any defaults applied.
     */
    public CreditCardResponse(String str, String str2, String str3, String str4, String str5, String str6) {
        d_2.k(str, "brand");
        d_2.k(str2, "cardMasking");
        d_2.k(str3, "expired");
        d_2.k(str4, "id");
        d_2.k(str5, "name");
        d_2.k(str6, "primaryCard");
        this.cardBrand = str;
        this.cardMasking = str2;
        this.expired = str3;
        this.cardId = str4;
        this.cardHolderName = str5;
        this.primaryCard = str6;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof CreditCardResponse) {
                CreditCardResponse creditCardResponse = (CreditCardResponse) obj;
                // Equal only when all six fields match under d_2.b, checked in declaration order
                // and stopping at the first mismatch.
                if (d_2.b((Object) this.cardBrand, (Object) creditCardResponse.cardBrand) && d_2.b((Object) this.cardMasking, (Object) creditCardResponse.cardMasking) && d_2.b((Object) this.expired, (Object) creditCardResponse.expired) && d_2.b((Object) this.cardId, (Object) creditCardResponse.cardId) && d_2.b((Object) this.cardHolderName, (Object) creditCardResponse.cardHolderName) && d_2.b((Object) this.primaryCard, (Object) creditCardResponse.primaryCard)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        String str = this.cardBrand;
        int i = 0;
        // Rolling base-31 hash over the six fields in declaration order, with null counting as 0.
        // If all six are "", every step adds 0, so the result is 0.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.cardMasking;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.expired;
        int hashCode3 = (hashCode2 + (str3 != null ? str3.hashCode() : 0)) * 31;
        String str4 = this.cardId;
        int hashCode4 = (hashCode3 + (str4 != null ? str4.hashCode() : 0)) * 31;
        String str5 = this.cardHolderName;
        int hashCode5 = (hashCode4 + (str5 != null ? str5.hashCode() : 0)) * 31;
        String str6 = this.primaryCard;
        if (str6 != null) {
            i = str6.hashCode();
        }
        return hashCode5 + i;
    }

    public String toString() {
        return "CreditCardResponseModel(brand=" + this.cardBrand + ", cardMasking=" + this.cardMasking + ", expired=" + this.expired + ", id=" + this.cardId + ", name=" + this.cardHolderName + ", primaryCard=" + this.primaryCard + ")";
    }

    public void writeToParcel(Parcel parcel, int i) {
        d_2.k(parcel, "parcel");
        // A Parcel carries no field names, so this write order must match the read order in
        // createFromParcel. Swapping two lines here alone would swap those fields on the reading
        // side.
        parcel.writeString(this.cardBrand);
        parcel.writeString(this.cardMasking);
        parcel.writeString(this.expired);
        parcel.writeString(this.cardId);
        parcel.writeString(this.cardHolderName);
        parcel.writeString(this.primaryCard);
    }

    public static final class CreditCardResponseCreator implements Parcelable.Creator {
        public Object createFromParcel(Parcel parcel) {
            d_2.k(parcel, "in");
            // Reads the six strings in the order writeToParcel wrote them: brand, masking,
            // expired, id, name, primary card.
            return new CreditCardResponse(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
        }

        public Object[] newArray(int i) {
            // Returns an array of length i with every slot null, as Parcelable.Creator expects for
            // typed arrays.
            return new CreditCardResponse[i];
        }
    }
}
