/*
 * Holds an apiDate string and a list of AppCurrentVersion entries read by Gson, and flattens both
 * into a Parcel. The string goes first, then the list, whose entries each write and read
 * themselves through AppCurrentVersion's own parcel methods. equals and hashCode rely on List's
 * element-wise equals and hashCode for the list part.
 */
package app.model3;

import android.os.Parcel;
import android.os.Parcelable;
import app.checkout.model.ParcelListWriter;
import com.google.gson.annotations.SerializedName;
import util.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class VersionCheckResponse implements Parcelable {
    public static final Creator CREATOR = new VersionCheckResponseCreator();
    @SerializedName("api_date")
    public final String apiDate;
    @SerializedName("app_current_version")
    public final List<AppCurrentVersion> appCurrentVersion;

    public static final class VersionCheckResponseCreator implements Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "in");
            String apiDate = parcel.readString();
            // The reader expects an int count right after apiDate. A count of 0 gives an empty
            // list, and a negative one makes the ArrayList constructor throw
            // IllegalArgumentException.
            int size = parcel.readInt();
            ArrayList<AppCurrentVersion> list = new ArrayList<>(size);
            // Counts down from size, so exactly size entries are read in order, each by
            // AppCurrentVersion.CREATOR from the current parcel position.
            while (size != 0) {
                list.add((AppCurrentVersion) AppCurrentVersion.CREATOR.createFromParcel(parcel));
                size--;
            }
            return new VersionCheckResponse(apiDate, list);
        }

        @Override
        public final Object[] newArray(int size) {
            return new VersionCheckResponse[size];
        }
    }

    /**
     * Defaults to "" and a new empty ArrayList, so an instance that Gson builds without those keys
     * still has a usable list.
     */
    public VersionCheckResponse() {
        ArrayList<AppCurrentVersion> list = new ArrayList<>();
        Intrinsics.checkNotNullParameter("", "apiDate");
        Intrinsics.checkNotNullParameter(list, "appCurrentVersion");
        this.apiDate = "";
        this.appCurrentVersion = list;
    }

    /**
     * Only apiDate is checked here. The list reference is stored as passed, so later changes to
     * that list show through this object.
     */
    public VersionCheckResponse(String apiDate, List<AppCurrentVersion> list) {
        Intrinsics.checkNotNullParameter(apiDate, "apiDate");
        this.apiDate = apiDate;
        this.appCurrentVersion = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof VersionCheckResponse) {
                VersionCheckResponse versionCheckResponse = (VersionCheckResponse) obj;
                if (Intrinsics.areEqual(this.apiDate, versionCheckResponse.apiDate) && Intrinsics.areEqual(this.appCurrentVersion, versionCheckResponse.appCurrentVersion)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String apiDate = this.apiDate;
        int lastHash = 0;
        int afterApiDate = (apiDate != null ? apiDate.hashCode() : 0) * 31;
        List<AppCurrentVersion> list = this.appCurrentVersion;
        if (list != null) {
            lastHash = list.hashCode();
        }
        return afterApiDate + lastHash;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("VersionCheckResponseModel(apiDate=");
        sb.append(this.apiDate);
        sb.append(", appCurrentVersion=");
        sb.append(this.appCurrentVersion);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(this.apiDate);
        // writeAll receives the list and the parcel and returns an iterator, and each entry is
        // then written by its own writeToParcel with flags 0. Together these steps must produce
        // the count-then-entries layout that createFromParcel reads.
        Iterator it = ParcelListWriter.writeAll(this.appCurrentVersion, parcel);
        while (it.hasNext()) {
            ((AppCurrentVersion) it.next()).writeToParcel(parcel, 0);
        }
    }
}
