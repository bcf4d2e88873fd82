/*
 * Carries rendered text together with an isProtected flag and can travel through an Android
 * Parcel. writeToParcel stores the flag as an int and then the string, and the nested creator
 * reads them back in that same order. Any new field must be added at the same position on both
 * sides.
 */
package app.model3;

import android.os.Parcel;
import android.os.Parcelable;
import u.d_2;

public final class PrivacyPolicyContent implements Parcelable {
    public static final Parcelable.Creator CREATOR = new PrivacyPolicyContentCreator();
    public final boolean isProtected;
    public final String rendered;

    public static final class PrivacyPolicyContentCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel in) {
            d_2.k(in, "in");
            // Java evaluates arguments left to right, so readInt runs before readString and
            // matches the write order. Any non-zero int becomes true.
            return new PrivacyPolicyContent(in.readInt() != 0, in.readString());
        }

        @Override
        public final Object[] newArray(int size) {
            return new PrivacyPolicyContent[size];
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public PrivacyPolicyContent(boolean isProtected, String rendered) {
        d_2.k(rendered, "rendered");
        this.isProtected = isProtected;
        this.rendered = rendered;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("PrivacyPolicyContent(");
        stringBuilder.append("protected=");
        stringBuilder.append(this.isProtected);
        stringBuilder.append(", ");
        stringBuilder.append("rendered=");
        stringBuilder.append(this.rendered);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // For example, isProtected true with rendered "a" gives 1 * 31 + 97 = 128, and the same
        // text with false gives 97.
        int i = this.isProtected ? 1 : 0;
        i = (i * 31) + (this.rendered != null ? this.rendered.hashCode() : 0);
        return i;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof PrivacyPolicyContent) {
                PrivacyPolicyContent privacyPolicyContent = (PrivacyPolicyContent) other;
                // The flag is compared directly with ==, and only the string goes through d_2.b.
                if (this.isProtected == privacyPolicyContent.isProtected && d_2.b(this.rendered, privacyPolicyContent.rendered)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        d_2.k(parcel, "parcel");
        // The flag is written as 1 or 0, and the creator restores it by testing for non-zero.
        parcel.writeInt(this.isProtected ? 1 : 0);
        parcel.writeString(this.rendered);
    }
}
