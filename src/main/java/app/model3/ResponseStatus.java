/*
 * Holds a status, a message, a type and a reference code from JSON, and passes them between
 * components as four Parcel strings in declaration order. status is not final and can be
 * reassigned after construction; the other three are fixed.
 */
package app.model3;

import com.google.gson.annotations.SerializedName;
import android.os.Parcel;
import android.os.Parcelable;
import u.d_2;

public final class ResponseStatus implements Parcelable
{
    public static final Parcelable.Creator CREATOR = new Creator();
    @SerializedName("status")
    public String status;
    @SerializedName("message")
    public final String message;
    @SerializedName("type")
    public final String type;
    @SerializedName("refCode")
    public final String refCode;


    public ResponseStatus(String status, String message, String type, String refcode)
    {
        d_2.k(status, "status");
        d_2.k(message, "message");
        d_2.k(type, "type");
        d_2.k(refcode, "refCode");
        this.status = status;
        this.message = message;
        this.type = type;
        refCode = refcode;
    }

    public ResponseStatus()
    {

        // All four defaults are empty strings and go through the same d_2.k calls as explicit
        // values.
        this("","","","");
    }

    public int describeContents()
    {
        return 0;
    }



    public void writeToParcel(Parcel parcel, int i)
    {
        d_2.k(parcel, "parcel");
        parcel.writeString(status);
        parcel.writeString(message);
        parcel.writeString(type);
        parcel.writeString(refCode);
    }

    public static final class Creator implements Parcelable.Creator
    {
        public final Object createFromParcel(Parcel parcel)
        {
            d_2.k(parcel, "in");
            // The four reads are evaluated left to right, matching writeToParcel's order of
            // status, message, type, refCode.
            return new ResponseStatus(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
        }

        public final Object[] newArray(int i)
        {
            return new ResponseStatus[i];
        }
    }



}
