/*
 * Parcelable wrapper for a single href string, filled by Gson from the JSON key href. The parcel
 * carries just that one string. The creator reads it back through the checked constructor, so a
 * null read from the parcel throws rather than building an instance. Equality and hashing depend
 * only on href.
 */
package app.model3;

import com.google.gson.annotations.SerializedName;
import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;
import app.model3.ToStringHelper;

public final class SelfFlashSale implements Parcelable {
    public static final Creator CREATOR = new SelfFlashSaleCreator();
    @SerializedName("href")
    public final String href;

    public static final class SelfFlashSaleCreator implements Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "in");
            // The single readString pairs with the single writeString in writeToParcel.
            return new SelfFlashSale(parcel.readString());
        }

        @Override
        public final Object[] newArray(int i) {
            return new SelfFlashSale[i];
        }
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * The check on a literal empty string always passes. It keeps the same non-null rule as the
     * one-argument constructor.
     */
    public SelfFlashSale() {
        Intrinsics.checkNotNullParameter("", "href");
        this.href = "";
    }

    public SelfFlashSale(String href) {
        Intrinsics.checkNotNullParameter(href, "href");
        this.href = href;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SelfFlashSale) {
                if (Intrinsics.areEqual(this.href, ((SelfFlashSale) obj).href)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // An empty href hashes to 0, the same as the null branch, so a default instance has hash
        // 0.
        String href = this.href;
        if (href != null) {
            return href.hashCode();
        }
        return 0;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SelfFlashSale(href=");
        return ToStringHelper.build(sb, this.href, ")");
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(this.href);
    }
}
