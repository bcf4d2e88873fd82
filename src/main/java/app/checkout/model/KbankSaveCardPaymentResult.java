/*
 * Carries the four string values of a saved-card payment result (order reference, instant
 * redirect, amount, saved card id) under snake_case JSON keys, and can be passed between Android
 * components as a Parcelable. All fields are final, and equals and hashCode are built from all
 * four, so two instances holding the same strings compare equal and hash alike. The parcel order
 * is refOrder, instantRedirect, amount, saveCardId, both when writing and when reading.
 */
package app.checkout.model;

import com.google.gson.annotations.SerializedName;
import android.os.Parcel;
import android.os.Parcelable;
import app.model3.ToStringHelper;
import u.d_2;

public final class KbankSaveCardPaymentResult implements Parcelable {
    public static final Creator CREATOR = new KbankSaveCardPaymentResultCreator();
    @SerializedName("amount")
    public final String amount;
    @SerializedName("instant_redirect")
    public final String instantRedirect;
    @SerializedName("ref_order")
    public final String refOrder;
    @SerializedName("save_card_id")
    public final String saveCardId;

    public static final class KbankSaveCardPaymentResultCreator implements Creator {
        public Object createFromParcel(Parcel in) {
            d_2.k(in, "in");
            // The four reads follow writeToParcel's order and the constructor's parameter order.
            return new KbankSaveCardPaymentResult(in.readString(), in.readString(), in.readString(), in.readString());
        }

        public final Object[] newArray(int size) {
            return new KbankSaveCardPaymentResult[size];
        }
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        d_2.k(parcel, "parcel");
        parcel.writeString(this.refOrder);
        parcel.writeString(this.instantRedirect);
        parcel.writeString(this.amount);
        parcel.writeString(this.saveCardId);
    }

    public KbankSaveCardPaymentResult() {
        // Every field starts as the empty string, so a default instance hashes to 0, because
        // "".hashCode() is 0.
        this("", "", "", "");
    }

    public KbankSaveCardPaymentResult(String refOrder, String instantRedirect, String amount, String saveCardId) {
        d_2.k(refOrder, "ref_order");
        d_2.k(instantRedirect, "instant_redirect");
        d_2.k(amount, "amount");
        d_2.k(saveCardId, "save_card_id");
        this.refOrder = refOrder;
        this.instantRedirect = instantRedirect;
        this.amount = amount;
        this.saveCardId = saveCardId;
    }

    public boolean equals(Object other) {
        // The same instance returns true at once. Any other object must be a
        // KbankSaveCardPaymentResult whose four fields each pass the d_2.b comparison against this
        // one's.
        if (this != other) {
            if (other instanceof KbankSaveCardPaymentResult) {
                KbankSaveCardPaymentResult kbankSaveCardPaymentResult = (KbankSaveCardPaymentResult) other;
                if (!d_2.b(this.refOrder, kbankSaveCardPaymentResult.refOrder) || !d_2.b(this.instantRedirect, kbankSaveCardPaymentResult.instantRedirect) || !d_2.b(this.amount, kbankSaveCardPaymentResult.amount) || !d_2.b(this.saveCardId, kbankSaveCardPaymentResult.saveCardId)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        String refOrder = this.refOrder;
        int lastHash = 0;
        // Folds the fields in parcel order with multiplier 31: ((h(refOrder)*31 +
        // h(instantRedirect))*31 + h(amount))*31 + h(saveCardId). A null counts as 0 and int
        // overflow wraps. Example: refOrder "a" (hash 97) with the rest empty gives 97*29791 =
        // 2889727.
        int hash1 = (refOrder != null ? refOrder.hashCode() : 0) * 31;
        String instantRedirect = this.instantRedirect;
        int hash2 = (hash1 + (instantRedirect != null ? instantRedirect.hashCode() : 0)) * 31;
        String amount = this.amount;
        int hash3 = (hash2 + (amount != null ? amount.hashCode() : 0)) * 31;
        String saveCardId = this.saveCardId;
        if (saveCardId != null) {
            lastHash = saveCardId.hashCode();
        }
        return hash3 + lastHash;
    }

    public String toString() {
        // The labels use the JSON key names, not the Java field names. The last value and the
        // closing parenthesis are added by ToStringHelper.appendAndBuild.
        StringBuilder builder = new StringBuilder("KbankSaveCardPaymentResultRequestModel(ref_order=");
        builder.append(this.refOrder);
        builder.append(", instant_redirect=");
        builder.append(this.instantRedirect);
        builder.append(", amount=");
        builder.append(this.amount);
        builder.append(", save_card_id=");
        return ToStringHelper.appendAndBuild(builder, this.saveCardId, ")");
    }
}
