/*
 * Wraps a status record and an error record into one response body, read from the JSON keys status
 * and error, and parcels it by delegating to each part. The default constructor builds both parts
 * through their mask constructors, so a default instance holds two records of empty strings.
 * writeToParcel writes status first and then error, with no marker between them. The creator reads
 * them back in the same order through each part's CREATOR, so both parts must be present when
 * parceling.
 */
package app.model.error;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import util.Intrinsics;

public final class ErrorCPMatchResponseModel implements Parcelable {
    public static final Creator CREATOR = new ErrorCPMatchResponseModelCreator();
    @SerializedName("status")
    public final StatusCPMatchError status;
    @SerializedName("error")
    public final ErrorCPMatchError error;

    public ErrorCPMatchResponseModel() {
        // Mask 3 sets both bits StatusCPMatchError uses and mask 7 sets all three bits
        // ErrorCPMatchError uses, so every string in both parts starts empty.
        this(new StatusCPMatchError(null, null, 3), new ErrorCPMatchError(null, null, null, 7));
    }

    public ErrorCPMatchResponseModel(StatusCPMatchError status, ErrorCPMatchError error) {
        Intrinsics.checkNotNullParameter(status, "status");
        Intrinsics.checkNotNullParameter(error, "error");
        this.status = status;
        this.error = error;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ErrorCPMatchResponseModel) {
                ErrorCPMatchResponseModel errorCPMatchResponseModel = (ErrorCPMatchResponseModel) obj;
                // Equality falls through to the parts' own equals, so it compares all five
                // strings.
                if (Intrinsics.areEqual(this.status, errorCPMatchResponseModel.status) && Intrinsics.areEqual(this.error, errorCPMatchResponseModel.error)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        StatusCPMatchError statusCPMatchError = this.status;
        int i = 0;
        // The status hash is multiplied by 31 before the error hash is added, so swapping
        // equal-hash parts still changes the result.
        int hashCode = (statusCPMatchError != null ? statusCPMatchError.hashCode() : 0) * 31;
        ErrorCPMatchError errorCPMatchError = this.error;
        if (errorCPMatchError != null) {
            i = errorCPMatchError.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("ErrorCPMatchResponseModel(status=");
        builder.append(this.status);
        builder.append(", error=");
        builder.append(this.error);
        builder.append(")");
        return builder.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // Both parts get flags 0, and their writeToParcel methods ignore that argument anyway.
        this.status.writeToParcel(parcel, 0);
        this.error.writeToParcel(parcel, 0);
    }

    public static final class ErrorCPMatchResponseModelCreator implements Creator {
        @Override
        public final Object createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in, "in");
            // Status is read first and then error, matching writeToParcel. Status consumes two
            // strings from the shared parcel and error the next three, so the boundary depends on
            // each part keeping its own count.
            return new ErrorCPMatchResponseModel((StatusCPMatchError) StatusCPMatchError.CREATOR.createFromParcel(in), (ErrorCPMatchError) ErrorCPMatchError.CREATOR.createFromParcel(in));
        }

        @Override
        public final Object[] newArray(int i) {
            return new ErrorCPMatchResponseModel[i];
        }
    }
}
