/*
 * Holds one error entry of a response as three strings under the JSON keys code, message and
 * errors, and carries it through an Android Parcel. The mask constructor swaps in empty strings
 * and then goes through the three-argument constructor. The no-argument constructor passes mask 7,
 * so all three fields start empty. writeToParcel writes code, message and errors in that order,
 * and the creator reads them back in the same order, so the two must change together.
 */
package app.model.error;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import app.delivery.ui.PairValidator;

import app.model3.ToStringHelper;

import util.Intrinsics;

public final class ErrorCPMatchError implements Parcelable {
    public static final Creator CREATOR = new ErrorCPMatchErrorCreator();
    @SerializedName("code")
    public final String code;
    @SerializedName("message")
    public final String message;
    @SerializedName("errors")
    public final String errors;

    public ErrorCPMatchError() {
        // Mask 7 is binary 111, which sets all three bits, so every field becomes an empty string
        // rather than null.
        this(null, null, null, 7);
    }

    public ErrorCPMatchError(String code, String message, String errors) {
        PairValidator.checkPairs(code, "code", message, "message", errors, "errors");
        this.code = code;
        this.message = message;
        this.errors = errors;
    }

    // Each set bit of the mask gives the matching field an empty string
    public ErrorCPMatchError(String str, String str2, String str3, int i) {
        // For example, mask 5 (bits 1 and 4) empties code and errors and keeps str2 as the
        // message.
        this((i & 1) != 0 ? "" : str, (i & 2) != 0 ? "" : str2, (i & 4) != 0 ? "" : str3);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ErrorCPMatchError) {
                ErrorCPMatchError errorCPMatchError = (ErrorCPMatchError) obj;
                // Two instances are equal when each of the three fields matches its counterpart,
                // which agrees with the fields hashCode combines.
                if (Intrinsics.areEqual(this.code, errorCPMatchError.code) && Intrinsics.areEqual(this.message, errorCPMatchError.message) && Intrinsics.areEqual(this.errors, errorCPMatchError.errors)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.code;
        int i = 0;
        // Combines code, message and errors in that order with multiplier 31, and a null field
        // counts as 0. For example, with all fields "" the result is (0*31+0)*31+0 = 0.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.message;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.errors;
        if (str3 != null) {
            i = str3.hashCode();
        }
        return hashCode2 + i;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("ErrorCPMatchError(code=");
        builder.append(this.code);
        builder.append(", message=");
        builder.append(this.message);
        builder.append(", errors=");
        return ToStringHelper.finish(builder, this.errors, ")");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // The order here must match the reads in createFromParcel.
        parcel.writeString(this.code);
        parcel.writeString(this.message);
        parcel.writeString(this.errors);
    }

    public static final class ErrorCPMatchErrorCreator implements Creator {
        @Override
        public final Object createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in, "in");
            // Each readString consumes the next string in the order writeToParcel wrote them, and
            // the result goes through the same constructor as any other instance.
            return new ErrorCPMatchError(in.readString(), in.readString(), in.readString());
        }

        @Override
        public final Object[] newArray(int i) {
            return new ErrorCPMatchError[i];
        }
    }
}
