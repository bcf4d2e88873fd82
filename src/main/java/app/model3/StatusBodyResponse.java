/*
 * Parcelable pair of a status code string and a ReferralResponse body, mapped by Gson from the
 * keys statusCode and body. Both fields are public and mutable. The parcel holds the status string
 * first, followed by whatever the body's own writeToParcel writes, and the creator reads them back
 * in that order. It defines no equals or hashCode, so instances compare by identity.
 */
package app.model3;

import com.google.gson.annotations.SerializedName;
import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;

public final class StatusBodyResponse implements Parcelable {
    public static final Creator CREATOR = new StatusBodyResponseCreator();
    @SerializedName("body")
    public ReferralResponse body;
    @SerializedName("statusCode")
    public String statusCode;

    public static final class StatusBodyResponseCreator implements Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "in");
            // statusCode is read first and the body second, matching writeToParcel. The body's
            // creator must consume exactly what the body wrote.
            return new StatusBodyResponse(parcel.readString(), (ReferralResponse) ReferralResponse.CREATOR.createFromParcel(parcel));
        }

        @Override
        public final Object[] newArray(int i) {
            return new StatusBodyResponse[i];
        }
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public StatusBodyResponse() {
        // Builds a fresh ReferralResponse through its five-argument constructor, so a default
        // instance never has a null body.
        ReferralResponse referralResponse = new ReferralResponse(null, null, null, null, 15);
        Intrinsics.checkNotNullParameter("", "statusCode");
        Intrinsics.checkNotNullParameter(referralResponse, "body");
        this.statusCode = "";
        this.body = referralResponse;
    }

    public StatusBodyResponse(String statusCode, ReferralResponse referralResponse) {
        Intrinsics.checkNotNullParameter(statusCode, "statusCode");
        // Both arguments must be non-null. Because the fields are mutable, later assignments are
        // not checked.
        Intrinsics.checkNotNullParameter(referralResponse, "body");
        this.statusCode = statusCode;
        this.body = referralResponse;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(this.statusCode);
        // Dereferences body, so body must be non-null whenever the object is parceled. The flags
        // argument is not passed on, and 0 is used instead.
        this.body.writeToParcel(parcel, 0);
    }
}
