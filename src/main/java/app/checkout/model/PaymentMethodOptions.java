/*
 * Groups payment settings for Gson under their JSON keys and for Parcel transfer: the mode,
 * smartpay and savecard strings and a nested CreditCardRequestModel. The card is stored in the
 * same parcel, written after the three strings and read back through
 * CreditCardRequestModel.CREATOR.
 */
package app.checkout.model;

import com.google.gson.annotations.SerializedName;
import android.os.Parcel;
import android.os.Parcelable;
import u.d_2;

public final class PaymentMethodOptions implements Parcelable {
    public static final Creator CREATOR = new PaymentMethodOptionsCreator();
    @SerializedName("card")
    public final CreditCardRequestModel card;
    @SerializedName("mode")
    public final String mode;
    @SerializedName("savecard")
    public final String savecard;
    @SerializedName("smartpay")
    public final String smartpay;

    public static final class PaymentMethodOptionsCreator implements Creator {
        public Object createFromParcel(Parcel in) {
            d_2.k(in, "in");
            // The card is read last and in place, with no marker for whether it is present, so it
            // takes whatever values CreditCardRequestModel wrote after savecard.
            return new PaymentMethodOptions(in.readString(), in.readString(), in.readString(), (CreditCardRequestModel) CreditCardRequestModel.CREATOR.createFromParcel(in));
        }

        public final Object[] newArray(int size) {
            return new PaymentMethodOptions[size];
        }
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        d_2.k(parcel, "parcel");
        parcel.writeString(this.mode);
        parcel.writeString(this.smartpay);
        parcel.writeString(this.savecard);
        // This calls card.writeToParcel directly, so card must not be null here, or a
        // NullPointerException is thrown.
        this.card.writeToParcel(parcel, 0);
    }

    public PaymentMethodOptions(String mode, String smartpay, String savecard, CreditCardRequestModel card) {
        d_2.k(mode, "mode");
        d_2.k(smartpay, "smartpay");
        d_2.k(savecard, "savecard");
        d_2.k(card, "card");
        this.mode = mode;
        this.smartpay = smartpay;
        this.savecard = savecard;
        this.card = card;
    }
}
