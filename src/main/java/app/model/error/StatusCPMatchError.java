/*
 * Holds the status part of a response as a message and a code, read from the JSON keys message and
 * code, and carries it through a Parcel. The mask constructor picks empty strings for the flagged
 * fields before running the same checks as the two-argument constructor. The no-argument
 * constructor sets both flags. Unlike ErrorCPMatchError, this class writes message before code,
 * and the creator reads back in that order.
 */
package app.model.error;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import app.model3.ToStringHelper;

import util.Intrinsics;

public final class StatusCPMatchError implements Parcelable {
    public static final Creator CREATOR = new StatusCPMatchErrorCreator();
    @SerializedName("message")
    public final String message;
    @SerializedName("code")
    public final String code;

    // Each set bit of the mask gives the matching field an empty string
    public StatusCPMatchError(String str, String str2, int i) {
        String defaultCode = str2;
        String defaultMessage;
        // Bit 1 covers the message. For example, mask 2 keeps str as the message and empties only
        // the code.
        if ((i & 1) != 0) {
            defaultMessage = "";
        } else {
            defaultMessage = str;
        }
        if ((i & 2) != 0) {
            defaultCode = "";
        }
        // The checks run after substitution, so a flagged field is checked as the empty string
        // rather than as the passed-in value.
        Intrinsics.checkNotNullParameter(defaultMessage, "message");
        Intrinsics.checkNotNullParameter(defaultCode, "code");
        this.message = defaultMessage;
        this.code = defaultCode;
    }

    public StatusCPMatchError() {
        // Mask 3 sets both bits, giving two empty strings.
        this(null, null, 3);
    }

    /**
     * The creator uses this constructor, passing the strings in the order they were read.
     */
    public StatusCPMatchError(String message, String code) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(code, "code");
        this.message = message;
        this.code = code;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof StatusCPMatchError) {
                StatusCPMatchError statusCPMatchError = (StatusCPMatchError) obj;
                if (Intrinsics.areEqual(this.message, statusCPMatchError.message) && Intrinsics.areEqual(this.code, statusCPMatchError.code)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.message;
        int i = 0;
        // The message hash is multiplied by 31 before the code hash is added, with null counting
        // as 0; for example, "" and "" give 0.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.code;
        if (str2 != null) {
            i = str2.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("StatusCPMatchError(message=");
        builder.append(this.message);
        builder.append(", code=");
        return ToStringHelper.finish(builder, this.code, ")");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // Message goes first and code second, and createFromParcel reads them back in that same
        // order.
        parcel.writeString(this.message);
        parcel.writeString(this.code);
    }

    public static final class StatusCPMatchErrorCreator implements Creator {
        @Override
        public final Object createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in, "in");
            return new StatusCPMatchError(in.readString(), in.readString());
        }

        @Override
        public final Object[] newArray(int i) {
            return new StatusCPMatchError[i];
        }
    }
}
