/*
 * Models an error reply made of a code string plus nested message and data objects, mapped by Gson
 * from the keys code, message and data and passable between Android components. Parcelling is
 * sequential: code is written first, then message and data each write themselves into the same
 * parcel, and the creator reads them back in exactly that order through the two nested CREATORs.
 * With no no-arg constructor, Gson builds instances without running a constructor, so keys absent
 * from the JSON leave fields null; equals and hashCode tolerate that.
 */
package app.model3;

import com.google.gson.annotations.SerializedName;
import android.os.Parcel;
import android.os.Parcelable;
import u.d_2;

public final class ErrorResponseOrderUpdateModel implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ErrorResponseOrderUpdateModelCreator();
    @SerializedName("code")
    public final String code;
    @SerializedName("data")
    public final DataErrorResponseOrderUpdateModel data;
    @SerializedName("message")
    public final MessageErrorResponseOrderUpdateModel message;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The third parameter is named result but fills the data field; toString also labels data as
     * result, while the JSON key stays data.
     */
    public ErrorResponseOrderUpdateModel(String code, MessageErrorResponseOrderUpdateModel message, DataErrorResponseOrderUpdateModel result) {
        d_2.k(code, "code");
        d_2.k(message, "message");
        d_2.k(result, "result");
        this.code = code;
        this.message = message;
        this.data = result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ErrorResponseOrderUpdateModel) {
                ErrorResponseOrderUpdateModel errorResponseOrderUpdateModel = (ErrorResponseOrderUpdateModel) obj;
                if (d_2.b(this.code, errorResponseOrderUpdateModel.code) && d_2.b(this.message, errorResponseOrderUpdateModel.message) && d_2.b(this.data, errorResponseOrderUpdateModel.data)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String code = this.code;
        int i = 0;
        int hashCode = (code != null ? code.hashCode() : 0) * 31;
        MessageErrorResponseOrderUpdateModel message = this.message;
        int hashCode2 = ((hashCode + (message != null ? message.hashCode() : 0)) * 31);
        DataErrorResponseOrderUpdateModel data = this.data;
        if (data != null) {
            i = data.hashCode();
        }
        // Result is ((code * 31) + message) * 31 + data, each null component counting as 0, so an
        // instance with all three fields null hashes to 0.
        return hashCode2 + i;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("ErrorResponseOrderUpdateModel(code=");
        builder.append(this.code);
        builder.append(", message=");
        builder.append(this.message);
        builder.append(", result=");
        builder.append(this.data);
        builder.append(")");
        return builder.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        d_2.k(parcel, "parcel");
        parcel.writeString(this.code);
        // The nested objects are called directly, so message and data must be non-null here. On an
        // instance that Gson built from JSON lacking either key, this line throws
        // NullPointerException.
        this.message.writeToParcel(parcel, 0);
        this.data.writeToParcel(parcel, 0);
    }

    public static final class ErrorResponseOrderUpdateModelCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel in) {
            d_2.k(in, "in");
            // Arguments are evaluated left to right, matching writeToParcel: the code string
            // first, then the message's data, then the data object's data. Reordering these reads
            // would misalign everything read after them.
            return new ErrorResponseOrderUpdateModel(in.readString(),
                    (MessageErrorResponseOrderUpdateModel) MessageErrorResponseOrderUpdateModel.CREATOR.createFromParcel(in),
                    (DataErrorResponseOrderUpdateModel) DataErrorResponseOrderUpdateModel.CREATOR.createFromParcel(in));
        }

        @Override
        public final Object[] newArray(int i) {
            return new ErrorResponseOrderUpdateModel[i];
        }
    }
}
