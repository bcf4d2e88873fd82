/*
 * Holds three strings, cardNumber, id and thaiId, that Gson maps from keys of the same name, with
 * equality, hashing and text output built from all three. The four-argument constructor swaps in
 * an empty string for each set mask bit before the values reach PairValidator.checkPairs. The
 * no-argument form passes mask 7, which sets all three bits, so every field starts empty.
 */
package app.model3;

import com.google.gson.annotations.SerializedName;
import app.delivery.ui.PairValidator;
import u.d_2;

public final class CPSUpdateThaiIDData {
    @SerializedName("cardNumber")
    public final String cardNumber;
    @SerializedName("id")
    public final String id;
    @SerializedName("thaiId")
    public final String thaiId;

    // A field whose bit is set becomes an empty string, any other field keeps the passed value
    public CPSUpdateThaiIDData(String cardNumber, String id, String thaiId, int defaults) {
        super();
        // Bit 1 selects cardNumber, 2 selects id and 4 selects thaiId.
        if ((defaults & 1) != 0) {
            cardNumber = "";
        }

        if ((defaults & 2) != 0) {
            id = "";
        }

        if ((defaults & 4) != 0) {
            thaiId = "";
        }

        // This runs after the mask step, so a null passed for a field whose bit is set never
        // reaches it.
        PairValidator.checkPairs(cardNumber, "cardNumber", id, "id", thaiId, "thaiId");
        this.cardNumber = cardNumber;
        this.id = id;
        this.thaiId = thaiId;
    }

    public CPSUpdateThaiIDData() {
        this((String)null, (String)null, (String)null, 7);
    }

    @Override
    public String toString() {
        return "CPSUpdateThaiIDData(cardNumber=" + this.cardNumber + ", id=" + this.id + ", thaiId=" + this.thaiId + ")";
    }

    @Override
    public int hashCode() {
        // Combines the three hashes as (cardNumber * 31 + id) * 31 + thaiId, with null counted as
        // 0 and int overflow wrapping. Hashes 1, 2 and 3 give 33 * 31 + 3 = 1026.
        String firstField = this.cardNumber;
        int result = (firstField != null ? firstField.hashCode() : 0) * 31;
        String field = this.id;
        int sum = (field != null ? field.hashCode() : 0) + result;
        result = (sum << 5) - sum;
        field = this.thaiId;
        return result + (field != null ? field.hashCode() : 0);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof CPSUpdateThaiIDData) {
                CPSUpdateThaiIDData that = (CPSUpdateThaiIDData)other;
                if (d_2.b(this.cardNumber, that.cardNumber) && d_2.b(this.id, that.id) && d_2.b(this.thaiId, that.thaiId)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
