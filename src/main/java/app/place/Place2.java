/*
 * Holds a place's name, detail, note, type and coordinates and makes it Parcelable. writeToParcel
 * and PlaceCreator must handle the fields in the same sequence, because a Parcel stores values by
 * position, not by name.
 */
package app.place;

import android.os.Parcel;
import android.os.Parcelable;

import util.Intrinsics;

public final class Place2 implements Parcelable {
    public String detail;
    public String name;
    public String note;
    public String type;
    public double latitude;
    public double longitude;

    public Place2() {
        // Uses empty strings and 0.0 coordinates so the non-null checks in the main constructor
        // pass.
        this("", "", "", "", 0.0d, 0.0d);
    }

    public Place2(String name, String detail, String note, String type, double latitude, double longitude) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(detail, "detail");
        Intrinsics.checkNotNullParameter(note, "note");
        Intrinsics.checkNotNullParameter(type, "type");

        this.name = name;
        this.detail = detail;
        this.note = note;
        this.type = type;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(this.name);
        parcel.writeString(this.detail);
        parcel.writeString(this.note);
        parcel.writeString(this.type);
        parcel.writeDouble(this.latitude);
        parcel.writeDouble(this.longitude);
    }

    public static final class PlaceCreator implements Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in, "in");
            // Java evaluates arguments left to right, so the four strings fill name, detail, note
            // and type and the two doubles fill latitude then longitude, matching writeToParcel.
            return new Place2(in.readString(), in.readString(), in.readString(), in.readString(), in.readDouble(), in.readDouble());
        }

        @Override
        public Place2[] newArray(int size) {
            return new Place2[size];
        }
    }

    /**
     * Android looks up this static field by name when it rebuilds a Place2 from a Parcel.
     */
    public static final Parcelable.Creator CREATOR = new PlaceCreator();
}
