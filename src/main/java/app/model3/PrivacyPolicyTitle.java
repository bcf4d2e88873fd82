/*
 * Wraps one rendered title string so it can pass through a Parcel; equality, hash, toString and
 * the parcel layout depend on that string alone.
 */
package app.model3;

import android.os.Parcel;
import android.os.Parcelable;
import util.Intrinsics;

public final class PrivacyPolicyTitle implements Parcelable {
    public static final Creator CREATOR = new PrivacyPolicyTitleCreator();
    /**
     * It has no SerializedName, so Gson matches the JSON key rendered through the field name
     * itself.
     */
    public final String rendered;

    public static final class PrivacyPolicyTitleCreator implements Creator {

        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "in");
            // Reads the single string that writeToParcel writes and hands it to the constructor's
            // check.
            return new PrivacyPolicyTitle(parcel.readString());
        }

        @Override
        public final Object[] newArray(int size) {
            return new PrivacyPolicyTitle[size];
        }
    }

    public PrivacyPolicyTitle(String rendered) {
        Intrinsics.checkNotNullParameter(rendered, "rendered");
        this.rendered = rendered;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof PrivacyPolicyTitle) {
                PrivacyPolicyTitle privacyPolicyTitle = (PrivacyPolicyTitle) obj;
                if (Intrinsics.areEqual(this.rendered, privacyPolicyTitle.rendered)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String rendered = this.rendered;
        // Null counts as 0; otherwise the result is the string's own hash.
        return rendered != null ? rendered.hashCode() : 0;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("PrivacyPolicyTitle(rendered=");
        sb.append(this.rendered);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // Writes only rendered, so createFromParcel reads exactly one string back.
        parcel.writeString(this.rendered);
    }
}
