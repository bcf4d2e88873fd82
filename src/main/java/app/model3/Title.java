/*
 * Parcelable wrapper around one rendered string, filled by Gson from the JSON key rendered. The
 * parcel carries only that string, and the creator passes it through the checked one-argument
 * constructor. Besides that constructor, there is an unchecked no-argument form and a mask form
 * whose bit value 1 forces an empty string. Equality and hashing use rendered alone.
 */
package app.model3;

import com.google.gson.annotations.SerializedName;
import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;
import app.model3.ToStringHelper;

public final class Title implements Parcelable {
    public static final Creator CREATOR = new TitleCreator();
    @SerializedName("rendered")
    public final String rendered;

    public static final class TitleCreator implements Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "in");
            // Uses the checked constructor, so a null string read back from the parcel throws.
            return new Title(parcel.readString());
        }

        @Override
        public final Object[] newArray(int i) {
            return new Title[i];
        }
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public Title() {
        // Assigns the empty string directly, with no check.
        this.rendered = "";
    }

    // Bit 1 of mask selects the empty default; otherwise the passed value is used.
    public Title(String rendered, int mask) {
        String value;
        // With bit 1 clear, the passed value is kept and checked below.
        if ((mask & 1) != 0) {
            value = "";
        } else {
            value = rendered;
        }
        // Runs after the mask choice, so only a passed value can fail it. The mask default ""
        // always passes.
        Intrinsics.checkNotNullParameter(value, "rendered");
        this.rendered = value;
    }

    public Title(String rendered) {
        Intrinsics.checkNotNullParameter(rendered, "rendered");
        this.rendered = rendered;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Title) {
                if (Intrinsics.areEqual(this.rendered, ((Title) obj).rendered)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // "" hashes to 0, so an empty title has the same hash as a null one.
        String rendered = this.rendered;
        if (rendered != null) {
            return rendered.hashCode();
        }
        return 0;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Title(rendered=");
        return ToStringHelper.build(sb, this.rendered, ")");
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // Single write, paired with the single readString in the creator.
        parcel.writeString(this.rendered);
    }
}
