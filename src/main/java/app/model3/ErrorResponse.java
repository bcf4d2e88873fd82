/*
 * Carries an error reply made of a code, a message and a nested DataErrorResponseModel, readable
 * from JSON and passable through a Parcel. writeToParcel writes code and message as strings and
 * then lets the nested model write itself. createFromParcel reads the two strings back in that
 * order and hands the rest of the parcel to DataErrorResponseModel.CREATOR, so both sides must
 * keep the nested data last.
 */
package app.model3;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import util.Intrinsics;

public final class ErrorResponse implements Parcelable {
    @SerializedName("code")
    public final String code;
    @SerializedName("data")
    public final DataErrorResponseModel data;
    @SerializedName("message")
    public final String message;
    public static final Creator CREATOR = new ErrorResponseCreator();
    public static final class ErrorResponseCreator implements Creator {

        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "in");
            // Java evaluates arguments left to right, so code is read first, then message, and
            // only then does the nested model consume its own part of the parcel.
            return new ErrorResponse(parcel.readString(), parcel.readString(), (DataErrorResponseModel) DataErrorResponseModel.CREATOR.createFromParcel(parcel));
        }

        @Override
        public final Object[] newArray(int size) {
            return new ErrorResponse[size];
        }
    }
    /**
     * The check labels are msg and result rather than the field names message and data, the same
     * names toString prints.
     */
    public ErrorResponse(String code, String msg, DataErrorResponseModel dataErrorResponseModel) {
        Intrinsics.checkNotNullParameter(code, "code");
        Intrinsics.checkNotNullParameter(msg, "msg");
        Intrinsics.checkNotNullParameter(dataErrorResponseModel, "result");
        this.code = code;
        this.message = msg;
        this.data = dataErrorResponseModel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ErrorResponse) {
                ErrorResponse errorResponse = (ErrorResponse) obj;
                if (Intrinsics.areEqual(this.code, errorResponse.code) && Intrinsics.areEqual(this.message, errorResponse.message) && Intrinsics.areEqual(this.data, errorResponse.data)) {
                    return true;
                }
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
        String message = this.message;
        // Folds code, message and data with multiplier 31 and uses 0 for null; data contributes
        // through DataErrorResponseModel.hashCode.
        int hashCode2 = (hashCode + (message != null ? message.hashCode() : 0)) * 31;
        DataErrorResponseModel dataErrorResponseModel = this.data;
        if (dataErrorResponseModel != null) {
            i = dataErrorResponseModel.hashCode();
        }
        return hashCode2 + i;
    }

    @Override
    public String toString() {
        // Prints the label ErrorResponseModel, and shows message under msg and data under result.
        StringBuilder sb = new StringBuilder("ErrorResponseModel(code=");
        sb.append(this.code);
        sb.append(", msg=");
        sb.append(this.message);
        sb.append(", result=");
        sb.append(this.data);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(this.code);
        parcel.writeString(this.message);
        // data's own writeToParcel is called directly, so data must not be null here; it gets 0 as
        // flags rather than this call's flags.
        this.data.writeToParcel(parcel, 0);
    }
}
