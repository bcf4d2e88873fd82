/*
 * Pairs a list of choice strings with a popup string, which Gson binds from the keys choice and
 * popup, and carries both through a Parcel. writeToParcel writes the list and then the string, and
 * PopupChoiceCreator reads them back in that order into the two-argument constructor.
 */
package app.model3;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public final class PopupChoice implements Parcelable {
    public static final Creator CREATOR = new PopupChoiceCreator();

    @SerializedName("choice")
    public final List<String> choice;

    @SerializedName("popup")
    public final String popup;

    public PopupChoice() {
        // Each default instance gets its own new mutable ArrayList and an empty popup.
        this(new ArrayList<String>(), "");
    }

    public PopupChoice(List<String> choice, String popup) {
        u.d_2.k(choice, "choice");
        u.d_2.k(popup, "popup");

        // The list is stored by reference, so later changes to the caller's list show through this
        // field.
        this.choice = choice;
        this.popup = popup;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        u.d_2.k(parcel, "parcel");

        parcel.writeStringList(choice);
        parcel.writeString(popup);
    }

    public static final class PopupChoiceCreator implements Creator {
        public final Object createFromParcel(Parcel in) {
            u.d_2.k(in, "in");

            // createStringArrayList rebuilds the list as a new ArrayList, read before the popup
            // string to match the write order.
            return new PopupChoice(in.createStringArrayList(), in.readString());
        }

        public final Object[] newArray(int size) {
            return new PopupChoice[size];
        }
    }
}
