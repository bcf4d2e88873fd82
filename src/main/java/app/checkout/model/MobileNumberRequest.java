/*
 * Wraps a mobile number as the JSON field mobile_number and as a one-string Parcelable. The
 * constructor calls d_2.k on the value before storing it, and the creator rebuilds instances
 * through that same constructor.
 */
package app.checkout.model;

import com.google.gson.annotations.SerializedName;
import android.os.Parcel;
import android.os.Parcelable;
import u.d_2;

public final class MobileNumberRequest implements Parcelable {

    @SerializedName("mobile_number")
    public final String mobileNumber;

    public MobileNumberRequest(String mobile_number) {
        d_2.k(mobile_number, "mobile_number");
        this.mobileNumber = mobile_number;
    }


    public static final Parcelable.Creator CREATOR = new MobileNumberRequestCreator();

    public static final class MobileNumberRequestCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel in) {
            d_2.k(in, "in");
            // Goes through the constructor, so the string read from the parcel gets the same d_2.k
            // call as one passed in code.
            return new MobileNumberRequest(in.readString());
        }

        @Override
        public final Object[] newArray(int size) {
            return new MobileNumberRequest[size];
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        d_2.k(parcel, "parcel");
        parcel.writeString(this.mobileNumber);
    }

}
