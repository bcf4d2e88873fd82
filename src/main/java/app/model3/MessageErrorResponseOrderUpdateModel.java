/*
 * Holds a message text and a current_type string from JSON and parcels them as two strings.
 * writeToParcel writes msg and then currentType, and the creator passes its two readString results
 * straight into the constructor, whose first parameter is msg. The parcel order and the parameter
 * order must therefore match. ErrorResponseOrderUpdateModel also embeds this object in its own
 * parcel, where it reads and writes at the parcel's current position.
 */
package app.model3;

import com.google.gson.annotations.SerializedName;
import android.os.Parcel;
import android.os.Parcelable;
import app.model3.ToStringHelper;
import u.d_2;

public final class MessageErrorResponseOrderUpdateModel implements Parcelable {
    public static final Parcelable.Creator CREATOR = new MessageErrorResponseOrderUpdateModelCreator();
    @SerializedName("current_type")
    public final String currentType;
    @SerializedName("msg")
    public final String msg;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parameter order (msg, currentType) differs from the field declaration order, and the creator
     * relies on this parameter order, not the field order.
     */
    public MessageErrorResponseOrderUpdateModel(String msg, String currentType) {
        d_2.k(msg, "msg");
        d_2.k(currentType, "currentType");
        this.msg = msg;
        this.currentType = currentType;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof MessageErrorResponseOrderUpdateModel) {
                MessageErrorResponseOrderUpdateModel messageErrorResponseOrderUpdateModel = (MessageErrorResponseOrderUpdateModel) obj;
                if (d_2.b(this.msg, messageErrorResponseOrderUpdateModel.msg) && d_2.b(this.currentType, messageErrorResponseOrderUpdateModel.currentType)) {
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
        String msg = this.msg;
        int i = 0;
        int hashCode = (msg != null ? msg.hashCode() : 0) * 31;
        String currentType = this.currentType;
        if (currentType != null) {
            i = currentType.hashCode();
        }
        // Result is msg's hash times 31 plus currentType's hash, with null counting as 0. For
        // example, msg "a" (97) and currentType "b" (98) give 97 * 31 + 98 = 3105.
        return hashCode + i;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("MessageErrorResponseOrderUpdateModel(msg=");
        builder.append(this.msg);
        builder.append(", currentType=");
        return ToStringHelper.appendValueAndSuffix(builder, this.currentType, ")");
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        d_2.k(parcel, "parcel");
        parcel.writeString(this.msg);
        parcel.writeString(this.currentType);
    }

    public static final class MessageErrorResponseOrderUpdateModelCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel in) {
            d_2.k(in, "in");
            // Java evaluates arguments left to right, so the first readString yields msg and the
            // second yields currentType, mirroring writeToParcel.
            return new MessageErrorResponseOrderUpdateModel(in.readString(), in.readString());
        }

        @Override
        public final Object[] newArray(int i) {
            return new MessageErrorResponseOrderUpdateModel[i];
        }
    }
}
