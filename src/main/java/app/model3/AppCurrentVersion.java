/*
 * Carries version-status data read from JSON: texts for an update prompt, store and current
 * version strings, a platform, and flags for forced update and maintenance. Implementing
 * Parcelable lets it move between Android components. writeToParcel writes the eight fields in a
 * fixed order and Creator.createFromParcel reads them back in that same order, so the two methods
 * must change together. The masked and no-arg constructors pick defaults by bitmask and then
 * delegate to the main constructor, which passes each string to d_2.k.
 */
package app.model3;

import com.google.gson.annotations.SerializedName;
import android.os.Parcel;
import android.os.Parcelable;
import app.model3.ToStringHelper;
import u.d_2;

public final class AppCurrentVersion implements Parcelable
{
    /**
     * Android looks up this static CREATOR field by name when it rebuilds an instance from a
     * Parcel.
     */
    public static final Parcelable.Creator CREATOR = new Creator();
    @SerializedName("button_text")
    public final String buttonText;
    @SerializedName("force_update")
    public boolean forceUpdate;
    @SerializedName("is_maintenance")
    public boolean isMaintenance;
    @SerializedName("message")
    public final String message;
    @SerializedName("store_version")
    public final String storeVersion;
    @SerializedName("platform")
    public final String platform;
    @SerializedName("title")
    public final String title;
    @SerializedName("version")
    public final String version;



    /**
     * Every string argument goes through d_2.k with its field name; the two flags are stored as
     * given.
     */
    public AppCurrentVersion(String buttonText, boolean forceUpdate, boolean isMaintenance, String message, String storeVersion, String platform, String title, String version)
    {
        d_2.k(buttonText, "buttonText");
        d_2.k(message, "message");
        d_2.k(storeVersion, "storeVersion");
        d_2.k(platform, "platform");
        d_2.k(title, "title");
        d_2.k(version, "version");
        this.buttonText = buttonText;
        this.forceUpdate = forceUpdate;
        this.isMaintenance = isMaintenance;
        this.message = message;
        this.storeVersion = storeVersion;
        this.platform = platform;
        this.title = title;
        this.version = version;
    }

    // Each set bit of the mask gives its string field an empty string (an unset bit keeps the passed value)
    // or its flag false.
    public AppCurrentVersion(String buttonText, boolean forceUpdate, boolean isMaintenance, String message, String storeVersion, String platform, String title, 
            String version, int i)
    {
        // The bits follow parameter order: 1 buttonText, 2 forceUpdate, 4 isMaintenance, 8
        // message, 0x10 storeVersion, 0x20 platform, 0x40 title, 0x80 version. For example, mask
        // 0x09 empties buttonText and message and keeps the rest.
        this((i & 1) != 0 ? "" : buttonText, (i & 2) != 0 ? false : forceUpdate, (i & 4) != 0 ? false : isMaintenance, (i & 8) != 0 ? "" : message, (i & 0x10) != 0 ? "" : storeVersion, (i & 0x20) != 0 ? "" : platform, (i & 0x40) != 0 ? "" : title, (i & 0x80) != 0 ? "" : version);
    }

    public int describeContents()
    {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    public boolean equals(Object obj)
    {
        if (this != obj)
        {
            if (!(obj instanceof AppCurrentVersion))
            {
                return false;
            } else
            {
                AppCurrentVersion appcurrentversion = (AppCurrentVersion)obj;
                // Strings are compared through d_2.b and flags with ==, and evaluation stops at
                // the first difference.
                return d_2.b(buttonText, appcurrentversion.buttonText) && forceUpdate == appcurrentversion.forceUpdate && isMaintenance == appcurrentversion.isMaintenance && d_2.b(message, appcurrentversion.message) && d_2.b(storeVersion, appcurrentversion.storeVersion) && d_2.b(platform, appcurrentversion.platform) && d_2.b(title, appcurrentversion.title) && d_2.b(version, appcurrentversion.version);
            }
        } else
        {
            return true;
        }
    }

    public int hashCode()
    {
        String s = buttonText;
        int k = 0;
        int i;
        if (s != null)
            i = s.hashCode();
        else
            i = 0;
        // Each step multiplies the running total by 31 before adding the next field: a flag adds 1
        // if true and 0 if false, and a null string adds 0.
        i *= 31;
        int l = forceUpdate ? 1 : 0;
        int m = (i + l) * 31;
        int n = isMaintenance ? 1 : 0;
        int p = (m + n) * 31;
        int q;
        s = message;
        if (s != null)
            q = s.hashCode();
        else
            q = 0;
        q = (p + q) * 31;
        int r;
        s = storeVersion;
        if (s != null)
            r = s.hashCode();
        else
            r = 0;
        r = (q + r) * 31;
        int t;
        s = platform;
        if (s != null)
            t = s.hashCode();
        else
            t = 0;
        t = (r + t) * 31;
        int v;
        s = title;
        if (s != null)
            v = s.hashCode();
        else
            v = 0;
        v = (t + v) * 31;
        s = version;
        if (s != null)
            k = s.hashCode();
        return k + v;
    }

    public String toString()
    {
        StringBuilder builder = new StringBuilder("AppCurrentVersion(buttonText=");
        builder.append(buttonText);
        builder.append(", forceUpdate=");
        builder.append(forceUpdate);
        builder.append(", isMaintenance=");
        builder.append(isMaintenance);
        builder.append(", message=");
        builder.append(message);
        builder.append(", storeVersion=");
        builder.append(storeVersion);
        builder.append(", platform=");
        builder.append(platform);
        builder.append(", title=");
        builder.append(title);
        builder.append(", version=");
        return ToStringHelper.appendValueAndSuffix(builder, version, ")");
    }

    public void writeToParcel(Parcel parcel, int i)
    {
        d_2.k(parcel, "parcel");
        parcel.writeString(buttonText);
        // Booleans are written as the ints 1 or 0; Creator maps any nonzero int back to true.
        parcel.writeInt(forceUpdate ? 1 : 0);
        parcel.writeInt(isMaintenance ? 1 : 0);
        parcel.writeString(message);
        parcel.writeString(storeVersion);
        parcel.writeString(platform);
        parcel.writeString(title);
        parcel.writeString(version);
    }

    public static final class Creator implements android.os.Parcelable.Creator
    {
        public final Object createFromParcel(Parcel parcel)
        {
            d_2.k(parcel, "in");
            String buttonText = parcel.readString();
            boolean forceUpdate;
            if (parcel.readInt() != 0)
                forceUpdate = true;
            else
                forceUpdate = false;
            boolean isMaintenance = true;
            if (parcel.readInt() == 0)
                isMaintenance = false;
            // Java evaluates arguments left to right, so the five readString calls pick up
            // message, storeVersion, platform, title and version in the order writeToParcel wrote
            // them.
            return new AppCurrentVersion(buttonText, forceUpdate, isMaintenance, parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
        }

        public final Object[] newArray(int i)
        {
            return new AppCurrentVersion[i];
        }
    }


    public AppCurrentVersion() {

// Mask 255 sets all eight bits, so the null arguments are never used: every string becomes empty
// and both flags become false.
this ( null,false,false,null,null,null,null,null, 255);
    }
}
