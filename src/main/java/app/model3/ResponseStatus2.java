/*
 * Carries a status code and message, with JSON keys given by SerializedName, and passes them
 * between Android components as a Parcelable. The Creator reads the two strings in the order
 * writeToParcel writes them and hands them to the two-argument constructor. The no-argument
 * constructor uses the bitmask constructor to start both fields as empty strings.
 */
package app.model3;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

public final class ResponseStatus2 implements Parcelable {

    @SerializedName(value = "code")
    public final String statusCode;

    @SerializedName(value = "message")
    public final String statusMessage;
    /**
     * Android looks up a public static field named CREATOR to unflatten this type, so the name
     * must stay.
     */
    public static final Creator CREATOR = new StatusCreator();

    public static final class StatusCreator implements Creator<ResponseStatus2> {
        public final ResponseStatus2 createFromParcel(Parcel parcel) {
            u.d_2.k(parcel, "in");
            // Reads the code first and the message second, the order writeToParcel uses.
            return new ResponseStatus2(parcel.readString(), parcel.readString());
        }

        public final ResponseStatus2[] newArray(int i) {
            return new ResponseStatus2[i];
        }
    }

    public int describeContents() {
        return 0;
    }

    // Each set bit in defaults selects an empty string for that field; unset ones keep the passed value.
    public ResponseStatus2(String code, String message, int defaults) {
        String defaultMessage = message;
        String defaultCode;
        // Bit 1 controls the code and bit 2 the message. For example, defaults 2 keeps the passed
        // code and sets the message to an empty string.
        if ((defaults & 1) != 0) {
            defaultCode = "";
        } else {
            defaultCode = code;
        }
        if ((defaults & 2) != 0) {
            defaultMessage = "";
        }
        u.d_2.k(defaultCode, "code");
        u.d_2.k(defaultMessage, "message");
        this.statusCode = defaultCode;
        this.statusMessage = defaultMessage;
    }

    public ResponseStatus2() {
        // Mask 3 sets both bit 1 and bit 2, so the nulls passed here are replaced and both code
        // and message start as empty strings.
        this(null, null, 3);
    }

    /**
     * Stores both strings as given; this is the constructor the Creator uses.
     */
    public ResponseStatus2(String statusCode, String statusMessage) {
        u.d_2.k(statusCode, "code");
        u.d_2.k(statusMessage, "message");
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ResponseStatus2)) {
            return false;
        }
        ResponseStatus2 status = (ResponseStatus2) other;
        return u.d_2.b(this.statusCode, status.statusCode) && u.d_2.b(this.statusMessage, status.statusMessage);
    }

    public int hashCode() {
        String str = this.statusCode;
        int i = 0;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.statusMessage;
        if (str2 != null) {
            i = str2.hashCode();
        }
        return hashCode + i;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Status(code=");
        sb.append(this.statusCode);
        sb.append(", message=");
        sb.append(this.statusMessage);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Writes code before message to match the read order in createFromParcel; the flags argument
     * is not used.
     */
    public void writeToParcel(Parcel parcel, int i) {
        u.d_2.k(parcel, "parcel");
        parcel.writeString(this.statusCode);
        parcel.writeString(this.statusMessage);
    }
}
