/*
 * Parcelable record of a store's location and contact data, filled by Gson from the JSON keys in
 * the SerializedName annotations, note the upper-case key ID for id. The constructor takes the two
 * int distances first and then nine strings, which is not the field declaration order.
 * writeToParcel and the creator both follow this constructor order, so the parcel layout is two
 * ints followed by nine strings. equals, hashCode and toString use the same constructor order.
 */
package app.model3;

import com.google.gson.annotations.SerializedName;
import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;
import app.model3.ToStringHelper;

public final class DeliveryToYourDoorResponseModel implements Parcelable {
    public static final Creator CREATOR = new DeliveryToYourDoorResponseModelCreator();
    @SerializedName("ID")
    public final String id;
    @SerializedName("distance")
    public final String distance;
    /**
     * Distances are held both as an int (distanceKm, distanceMeter) and as a free-form string
     * (distance). No code here keeps them consistent.
     */
    @SerializedName("distance_km")
    public final int distanceKm;
    @SerializedName("distance_meter")
    public final int distanceMeter;
    @SerializedName("is_dark_store")
    public final String is_dark_store;
    @SerializedName("latitude")
    public final String latitude;
    @SerializedName("longitude")
    public final String longitude;
    @SerializedName("name_en")
    public final String nameEn;
    @SerializedName("name_th")
    public final String nameTh;
    @SerializedName("phone")
    public final String phone;
    @SerializedName("store_id")
    public final String storeId;

    public static final class DeliveryToYourDoorResponseModelCreator implements Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "in");
            // The two readInt calls come first because writeToParcel writes distanceMeter and
            // distanceKm before any string. The nine readString calls then fill latitude through
            // is_dark_store positionally.
            return new DeliveryToYourDoorResponseModel(parcel.readInt(), parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public final Object[] newArray(int i) {
            return new DeliveryToYourDoorResponseModel[i];
        }
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public DeliveryToYourDoorResponseModel() {
        // Both distances default to 0 and every string defaults to empty, which passes the null
        // checks.
        this(0, 0, "", "", "", "", "", "", "", "", "");
    }

    /**
     * Parameter order, not field order, defines the parcel layout and the argument order callers
     * must use. Swapping two string arguments of the same type compiles silently.
     */
    public DeliveryToYourDoorResponseModel(int distanceMeter, int distanceKm, String latitude, String longitude, String nameEn, String nameTh, String phone, String storeId, String id, String distance, String is_dark_store) {
        // Every string except phone is null-checked, so a null phone, for example one read back
        // from a parcel, is accepted and stored.
        Intrinsics.checkNotNullParameter(latitude, "latitude");
        Intrinsics.checkNotNullParameter(longitude, "longitude");
        Intrinsics.checkNotNullParameter(nameEn, "nameEn");
        Intrinsics.checkNotNullParameter(nameTh, "nameTh");
        Intrinsics.checkNotNullParameter(storeId, "storeId");
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(distance, "distance");
        Intrinsics.checkNotNullParameter(is_dark_store, "is_dark_store");
        this.distanceMeter = distanceMeter;
        this.distanceKm = distanceKm;
        this.latitude = latitude;
        this.longitude = longitude;
        this.nameEn = nameEn;
        this.nameTh = nameTh;
        this.phone = phone;
        this.storeId = storeId;
        this.id = id;
        this.distance = distance;
        this.is_dark_store = is_dark_store;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof DeliveryToYourDoorResponseModel) {
                DeliveryToYourDoorResponseModel deliveryToYourDoorResponseModel = (DeliveryToYourDoorResponseModel) obj;
                // The two ints are compared with == and the strings null-safely through areEqual.
                // All eleven fields must match.
                if (this.distanceMeter == deliveryToYourDoorResponseModel.distanceMeter && this.distanceKm == deliveryToYourDoorResponseModel.distanceKm && Intrinsics.areEqual(this.latitude, deliveryToYourDoorResponseModel.latitude) && Intrinsics.areEqual(this.longitude, deliveryToYourDoorResponseModel.longitude) && Intrinsics.areEqual(this.nameEn, deliveryToYourDoorResponseModel.nameEn) && Intrinsics.areEqual(this.nameTh, deliveryToYourDoorResponseModel.nameTh) && Intrinsics.areEqual(this.phone, deliveryToYourDoorResponseModel.phone) && Intrinsics.areEqual(this.storeId, deliveryToYourDoorResponseModel.storeId) && Intrinsics.areEqual(this.id, deliveryToYourDoorResponseModel.id) && Intrinsics.areEqual(this.distance, deliveryToYourDoorResponseModel.distance) && Intrinsics.areEqual(this.is_dark_store, deliveryToYourDoorResponseModel.is_dark_store)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The ints seed the chain. For distanceMeter 2 and distanceKm 3 this gives (2*31 + 3)*31 =
        // 2015 before latitude's hash is added, and each later field repeats add then times 31.
        int i = ((this.distanceMeter * 31) + this.distanceKm) * 31;
        String latitude = this.latitude;
        int i2 = 0;
        int hashCode = (i + (latitude != null ? latitude.hashCode() : 0)) * 31;
        String longitude = this.longitude;
        int hashCode2 = (hashCode + (longitude != null ? longitude.hashCode() : 0)) * 31;
        String nameEn = this.nameEn;
        int hashCode3 = (hashCode2 + (nameEn != null ? nameEn.hashCode() : 0)) * 31;
        String nameTh = this.nameTh;
        int hashCode4 = (hashCode3 + (nameTh != null ? nameTh.hashCode() : 0)) * 31;
        String phone = this.phone;
        int hashCode5 = (hashCode4 + (phone != null ? phone.hashCode() : 0)) * 31;
        String storeId = this.storeId;
        int hashCode6 = (hashCode5 + (storeId != null ? storeId.hashCode() : 0)) * 31;
        String id = this.id;
        int hashCode7 = (hashCode6 + (id != null ? id.hashCode() : 0)) * 31;
        String distance = this.distance;
        int hashCode8 = (hashCode7 + (distance != null ? distance.hashCode() : 0)) * 31;
        String isDarkStore = this.is_dark_store;
        if (isDarkStore != null) {
            i2 = isDarkStore.hashCode();
        }
        return hashCode8 + i2;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("DeliveryToYourDoorResponseModel(distanceMeter=");
        sb.append(this.distanceMeter);
        sb.append(", distanceKm=");
        sb.append(this.distanceKm);
        sb.append(", latitude=");
        sb.append(this.latitude);
        sb.append(", longitude=");
        sb.append(this.longitude);
        sb.append(", nameEn=");
        sb.append(this.nameEn);
        sb.append(", nameTh=");
        sb.append(this.nameTh);
        sb.append(", phone=");
        sb.append(this.phone);
        sb.append(", storeId=");
        sb.append(this.storeId);
        sb.append(", id=");
        sb.append(this.id);
        sb.append(", distance=");
        sb.append(this.distance);
        sb.append(", is_dark_store=");
        return ToStringHelper.build(sb, this.is_dark_store, ")");
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // Ints first, then strings in constructor order. The creator relies on exactly this
        // sequence with no field names in the parcel.
        parcel.writeInt(this.distanceMeter);
        parcel.writeInt(this.distanceKm);
        parcel.writeString(this.latitude);
        parcel.writeString(this.longitude);
        parcel.writeString(this.nameEn);
        parcel.writeString(this.nameTh);
        parcel.writeString(this.phone);
        parcel.writeString(this.storeId);
        parcel.writeString(this.id);
        parcel.writeString(this.distance);
        parcel.writeString(this.is_dark_store);
    }
}
