/*
 * Carries the cardholder name, card number, CVV, and expiry month and year as strings. Gson writes
 * them under the keys name, number, cvv, expmonth and expyear, and the object can be passed as a
 * Parcel. All five fields are final and checked non-null, and the no-argument constructor sets
 * each to an empty string. No equals, hashCode or toString is defined, so comparison is by
 * identity.
 */
package app.checkout.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class CreditCardRequestModel implements Parcelable {
    public static final Parcelable.Creator CREATOR = new Creator();
    @SerializedName("name")
    public final String cardName;
    @SerializedName("number")
    public final String cardNumber;
    @SerializedName("cvv")
    public final String cvv;
    @SerializedName("expmonth")
    public final String expMonth;
    @SerializedName("expyear")
    public final String expYear;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // The five strings go out in constructor-parameter order, which createFromParcel relies on
        // when it reads them back. Adding a field means inserting it at the same position on both
        // sides.
        parcel.writeString(this.cardName);
        parcel.writeString(this.cardNumber);
        parcel.writeString(this.cvv);
        parcel.writeString(this.expMonth);
        parcel.writeString(this.expYear);
    }

    public CreditCardRequestModel(String cardName, String cardNumber, String cvv, String expMonth, String expYear) {
        Intrinsics.checkNotNullParameter(cardName, "name");
        Intrinsics.checkNotNullParameter(cardNumber, "number");
        Intrinsics.checkNotNullParameter(cvv, "cvv");
        Intrinsics.checkNotNullParameter(expMonth, "expmonth");
        Intrinsics.checkNotNullParameter(expYear, "expyear");
        this.cardName = cardName;
        this.cardNumber = cardNumber;
        this.cvv = cvv;
        this.expMonth = expMonth;
        this.expYear = expYear;
    }

    public static final class Creator implements Parcelable.Creator<CreditCardRequestModel> {
        @Override
        public final CreditCardRequestModel createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "in");
            // The expiry month and year stay plain strings, so no range or format check happens
            // here.
            return new CreditCardRequestModel(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public final CreditCardRequestModel[] newArray(int size) {
            return new CreditCardRequestModel[size];
        }
    }

    public CreditCardRequestModel() {
        this("", "", "", "", "");
    }
}
