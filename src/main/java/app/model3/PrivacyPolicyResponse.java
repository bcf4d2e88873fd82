/*
 * Pairs a PrivacyPolicyContent with a PrivacyPolicyTitle and makes the pair parcelable by
 * delegating to each part. writeToParcel writes content first and title second. The nested creator
 * reads them through each class's CREATOR in that same order. The two parts sit back to back in
 * the parcel with no length or marker between them, so the read order alone keeps them apart.
 */
package app.model3;

import android.os.Parcel;
import android.os.Parcelable;
import u.d_2;

public final class PrivacyPolicyResponse implements Parcelable {
    public static final Parcelable.Creator CREATOR = new PrivacyPolicyResponseCreator();
    public final PrivacyPolicyContent content;
    public final PrivacyPolicyTitle title;

    public static final class PrivacyPolicyResponseCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel in) {
            d_2.k(in, "in");
            // Content must be read before title because writeToParcel uses that order. Java
            // evaluates the two constructor arguments left to right.
            return new PrivacyPolicyResponse((PrivacyPolicyContent) PrivacyPolicyContent.CREATOR.createFromParcel(in), (PrivacyPolicyTitle) PrivacyPolicyTitle.CREATOR.createFromParcel(in));
        }

        @Override
        public final Object[] newArray(int size) {
            return new PrivacyPolicyResponse[size];
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public PrivacyPolicyResponse(PrivacyPolicyContent content, PrivacyPolicyTitle title) {
        d_2.k(content, "content");
        d_2.k(title, "title");
        this.content = content;
        this.title = title;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("PrivacyPolicyResponseModel(");
        stringBuilder.append("content=");
        stringBuilder.append(this.content);
        stringBuilder.append(", ");
        stringBuilder.append("title=");
        stringBuilder.append(this.title);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        PrivacyPolicyContent privacyPolicyContent = this.content;
        int i = 0;
        // Combines the parts as hash(content) * 31 + hash(title), with a null part counting as 0.
        int hashCode = (privacyPolicyContent != null ? privacyPolicyContent.hashCode() : 0) * 31;
        PrivacyPolicyTitle privacyPolicyTitle = this.title;
        if (privacyPolicyTitle != null) {
            i = privacyPolicyTitle.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof PrivacyPolicyResponse) {
                PrivacyPolicyResponse privacyPolicyResponse = (PrivacyPolicyResponse) other;
                // Equal only when both content and title pass d_2.b, with content tested first.
                if (d_2.b(this.content, privacyPolicyResponse.content) && d_2.b(this.title, privacyPolicyResponse.title)) {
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
        // Both fields are dereferenced directly here, so neither may be null when parcelling. The
        // incoming flags value is not passed on, and each part receives 0.
        this.content.writeToParcel(parcel, 0);
        this.title.writeToParcel(parcel, 0);
    }
}
