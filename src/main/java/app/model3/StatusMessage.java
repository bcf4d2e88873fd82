/*
 * Holds a status string and a message from JSON and parcels them as two strings, status first.
 * status stays mutable while message is final.
 */
package app.model3;

import com.google.gson.annotations.SerializedName;
import android.os.Parcel;
import android.os.Parcelable;
import u.d_2;

public final class StatusMessage implements Parcelable
{
    public static final Parcelable.Creator CREATOR = new Creator();
    @SerializedName("status")
    public String status;
    @SerializedName("message")
    public final String message;



    public StatusMessage(String status, String message)
    {
        d_2.k(status, "status");
        d_2.k(message, "message");
        this.status = status;
        this.message = message;
    }


public StatusMessage() {
  // Defaults both fields to empty strings through the main constructor's d_2.k calls.
  this ("","");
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
    }

    public static final class Creator implements Parcelable.Creator
    {
        public final Object createFromParcel(Parcel parcel)
        {
            d_2.k(parcel, "in");
            // Left-to-right evaluation gives the first read to status and the second to message,
            // in the order they were written.
            return new StatusMessage(parcel.readString(), parcel.readString());
        }

        public final Object[] newArray(int i)
        {
            return new StatusMessage[i];
        }
    }


}
