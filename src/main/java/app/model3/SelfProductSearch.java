/*
 * SelfProductSearch wraps one href string that Gson fills from JSON, that is written to a Parcel
 * and that SelfProductSearchCreator rebuilds. The single constructor passes href through
 * Checks.checkParameterNotNull before storing it, and the creator goes through that constructor
 * too.
 */
package app.model3;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import app.model3.ToStringHelper;
import util.Checks;

public final class SelfProductSearch implements Parcelable {
    public static final Parcelable.Creator CREATOR = new SelfProductSearchCreator();
    @SerializedName("href")
    public final String href;

    public SelfProductSearch(String href) {
        Checks.checkParameterNotNull(href, "href");
        this.href = href;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object object) {
        if (this != object) {
            if (object instanceof SelfProductSearch) {
                SelfProductSearch other = (SelfProductSearch)object;
                if (Checks.areEqual(this.href, other.href)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash is href's own hash, or 0 for null, with no multiplier since there is only one
        // field.
        String hrefValue = this.href;
        int result = hrefValue != null ? hrefValue.hashCode() : 0;
        return result;
    }

    @Override
    public String toString() {
        // Produces SelfProductSearch(href=...) through ToStringHelper.appendAndBuild.
        StringBuilder stringBuilder = new StringBuilder("SelfProductSearch(href=");
        return ToStringHelper.appendAndBuild(stringBuilder, this.href, ")");
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Checks.checkParameterNotNull(parcel, "parcel");
        parcel.writeString(this.href);
    }

    public static final class SelfProductSearchCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Checks.checkParameterNotNull(parcel, "in");
            // Reads the one string written by writeToParcel and sends it through the checking
            // constructor.
            return new SelfProductSearch(parcel.readString());
        }

        @Override
        public final Object[] newArray(int size) {
            return new SelfProductSearch[size];
        }
    }
}
