/*
 * Request body carrying a platform name and the current version string, serialized by Gson as
 * platform and current_version and made Parcelable by writing and reading both strings in that
 * order. equals and hashCode use both fields, and the no-argument constructor fills both with
 * empty strings.
 */
package app.checkout.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import u.d_2;

/**
 * Data model for version check request
 */
public final class VersionCheckRequestModel implements Parcelable {
	public static final Parcelable.Creator CREATOR = new Creator();
	@SerializedName("platform")
	public final String platform;
	@SerializedName("current_version")
	public final String currentVersion;

	public VersionCheckRequestModel(String platform, String current_version) {
		d_2.k(platform, "platform");
		d_2.k(current_version, "current_version");
		this.platform = platform;
		this.currentVersion = current_version;
	}

	public VersionCheckRequestModel() {
		this("", "");
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof VersionCheckRequestModel)) return false;

		VersionCheckRequestModel that = (VersionCheckRequestModel) other;

		return d_2.b(platform, that.platform) && d_2.b(currentVersion, that.currentVersion);
	}

	@Override
	public int hashCode() {
		// Example: platform "a" (hash 97) and currentVersion "b" (hash 98) give 31*97+98 = 3105; a
		// null field counts as 0.
		int result = platform != null ? platform.hashCode() : 0;
		result = 31 * result + (currentVersion != null ? currentVersion.hashCode() : 0);
		return result;
	}

	@Override
	public String toString() {
		// Prints the second field under its JSON key, current_version.
		return "VersionCheckRequestModel(platform=" + platform + ", current_version=" + currentVersion + ")";
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		d_2.k(parcel, "parcel");
		parcel.writeString(this.platform);
		parcel.writeString(this.currentVersion);
	}

	public static final class Creator implements android.os.Parcelable.Creator {

		@Override
		public final Object createFromParcel(Parcel in) {
			// The first string read becomes platform and the second currentVersion, matching
			// writeToParcel.
			d_2.k(in, "in");
			return new VersionCheckRequestModel(in.readString(), in.readString());
		}

		@Override
		public final Object[] newArray(int size) {
			return new VersionCheckRequestModel[size];
		}
	}
}
