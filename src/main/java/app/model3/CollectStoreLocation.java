/*
 * CollectStoreLocation carries a store's image, coordinates, name, id and phone, filled by Gson
 * from JSON and sent through an Android Parcel. writeToParcel writes the six strings in a fixed
 * order. CollectStoreLocationCreator reads them back in that order into the six-argument
 * constructor, so the two sequences must change together. The bitmask constructor substitutes ""
 * for flagged arguments and then delegates to the same six-argument constructor.
 */
package app.model3;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import app.model3.ToStringHelper;
import util.Checks;

public final class CollectStoreLocation implements Parcelable {

    /**
     * img is final, but the other five fields are public and writable. Changing them changes
     * hashCode, so an instance should not be altered while it is a key in a hash-based collection.
     */
    @SerializedName("img")
    public final String img;
    @SerializedName("latitude")
    public String latitude;
    @SerializedName("longitude")
    public String longitude;
    @SerializedName("name")
    public String name;
    @SerializedName("phone")
    public String phone;
    @SerializedName("store_id")
    public String storeId;
    public static final Parcelable.Creator CREATOR = new CollectStoreLocationCreator();

    /**
     * Five arguments go through Checks.checkParameterNotNull; phone is assigned with no check, so
     * it may be null, and hashCode and writeToParcel both handle a null phone.
     */
    public CollectStoreLocation(String img, String latitude, String longitude, String name, String storeId, String phone) {
        Checks.checkParameterNotNull(img, "img");
        Checks.checkParameterNotNull(latitude, "latitude");
        Checks.checkParameterNotNull(longitude, "longitude");
        Checks.checkParameterNotNull(name, "name");
        Checks.checkParameterNotNull(storeId, "storeId");
        this.img = img;
        this.latitude = latitude;
        this.longitude = longitude;
        this.name = name;
        this.storeId = storeId;
        this.phone = phone;
    }

    /**
     * 63 sets all six bits, so the seven-argument constructor replaces every null here with ""
     * before the checks run.
     */
    public CollectStoreLocation() {
        this(null, null, null, null, null, null, 63);
    }

    // The img argument becomes "" when its bit is set, else it is kept.
    public CollectStoreLocation(String img, String latitude, String longitude, String name, String storeId, String phone, int i) {
        // Bit map: 1 img, 2 latitude, 4 longitude, 8 name, 16 storeId, 32 phone. A clear bit keeps
        // the passed value for every field.
        this((i & 1) != 0 ? "" : img, (i & 2) != 0 ? "" : latitude, (i & 4) != 0 ? "" : longitude, (i & 8) != 0 ? "" : name, (i & 16) != 0 ? "" : storeId, (i & 32) != 0 ? "" : phone);
    }

    /**
     * 0 means the flattened form contains no special objects such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object object) {
        if (this != object) {
            if (object instanceof CollectStoreLocation) {
                CollectStoreLocation cr = (CollectStoreLocation) object;
                if (Checks.areEqual(this.img, cr.img) && Checks.areEqual(this.latitude, cr.latitude) && Checks.areEqual(this.longitude, cr.longitude) && Checks.areEqual(this.name, cr.name) && Checks.areEqual(this.storeId, cr.storeId) && Checks.areEqual(this.phone, cr.phone)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * 31-multiplier chain in declaration order with 0 for null. A default instance has six ""
     * fields, each with hash 0, so its hash is 0.
     */
    @Override
    public int hashCode() {
        String picture = this.img;
        int result = (picture != null ? picture.hashCode() : 0) * 31;
        result = (result + (this.latitude != null ? this.latitude.hashCode() : 0)) * 31;
        result = (result + (this.longitude != null ? this.longitude.hashCode() : 0)) * 31;
        result = (result + (this.name != null ? this.name.hashCode() : 0)) * 31;
        result = (result + (this.storeId != null ? this.storeId.hashCode() : 0)) * 31;
        return result + (this.phone != null ? this.phone.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Output starts with the literal prefix given here, followed by the six fields in
        // constructor order and a closing parenthesis.
        StringBuilder builder = new StringBuilder("CollectResponseModel(img=");
        builder.append(this.img);
        builder.append(", latitude=");
        builder.append(this.latitude);
        builder.append(", longitude=");
        builder.append(this.longitude);
        builder.append(", name=");
        builder.append(this.name);
        builder.append(", storeId=");
        builder.append(this.storeId);
        builder.append(", phone=");
        return ToStringHelper.appendAndBuild(builder, this.phone, ")");
    }

    /**
     * flags is ignored. The order img, latitude, longitude, name, storeId, phone matches the
     * constructor's parameters, which lets createFromParcel pass its reads straight through.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Checks.checkParameterNotNull(parcel, "parcel");
        parcel.writeString(this.img);
        parcel.writeString(this.latitude);
        parcel.writeString(this.longitude);
        parcel.writeString(this.name);
        parcel.writeString(this.storeId);
        parcel.writeString(this.phone);
    }

    public static final class CollectStoreLocationCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            // Each readString consumes the next value, and Java evaluates arguments left to right,
            // so the six reads line up with the six parameters in write order.
            Checks.checkParameterNotNull(parcel, "in");
            return new CollectStoreLocation(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public final Object[] newArray(int size) {
            return new CollectStoreLocation[size];
        }
    }

    /**
     * Plain accessors over the public fields; getStoreName returns name and getStorePhone returns
     * phone.
     */
    public String getStoreId() { return storeId; }
    public String getStoreName() { return name; }
    public String getStorePhone() { return phone; }
}
