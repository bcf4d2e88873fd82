/*
 * Wraps a list of AlphabetsModel entries, read from JSON under "thai_alphabet", and makes the
 * whole list parcelable. writeToParcel emits an int count followed by each entry's own
 * single-string record. ThaiAlphabetsModelCreator reads them back in that same order, handing each
 * entry to AlphabetsModel.CREATOR. Equality, hashing and toString all go through the list field
 * alone.
 */
package app.model.alphabet;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import app.checkout.model.ParcelListWriter;
import app.model3.ToStringHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import u.d_2;

final public class ThaiAlphabetsModel implements Parcelable {


    @SerializedName("thai_alphabet")
    public List<AlphabetsModel> thaiAlphabets;


    /**
     * Starts with an empty mutable list, so a default instance begins with a non-null list.
     */
    public ThaiAlphabetsModel() {
        final ArrayList<AlphabetsModel> thaiAlphabet = new ArrayList<>();
        this.thaiAlphabets = thaiAlphabet;
    }


    public ThaiAlphabetsModel(List<AlphabetsModel> thaiAlphabets) {
        this.thaiAlphabets = thaiAlphabets;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the list size, then each item
        Iterator<AlphabetsModel> thaiAlphabetListSize = ParcelListWriter.a(thaiAlphabets, dest);
        while (thaiAlphabetListSize.hasNext()) {
            AlphabetsModel thaiAlphabetsIndex = thaiAlphabetListSize.next();
            // Flags are passed as 0 for each entry; AlphabetsModel.writeToParcel does not read
            // them.
            thaiAlphabetsIndex.writeToParcel(dest, 0);
        }
    }
    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ThaiAlphabetsModel> CREATOR = new ThaiAlphabetsModelCreator();

    @Override
    public boolean equals(Object other){
        return this == other || other instanceof ThaiAlphabetsModel &&
                d_2.b(this.thaiAlphabets,((ThaiAlphabetsModel) other).thaiAlphabets);
    }

    @Override
    public int hashCode(){
        return (thaiAlphabets!=null? thaiAlphabets.hashCode():0);
    }

    @Override
    public String toString() {
        return ToStringHelper.a(new StringBuilder("ThaiAlphabetsModel(thaiAlphabet="),this.thaiAlphabets, ")");
    }


    public static final class ThaiAlphabetsModelCreator implements Creator<ThaiAlphabetsModel> {

        @Override
        public final ThaiAlphabetsModel createFromParcel(Parcel in){
            d_2.k(in,"in");
            int thaiAlphabetListSize = in.readInt();
            // The stored size is used as the initial capacity, so the list does not grow while it
            // is filled.
            ArrayList<AlphabetsModel> thaiAlphabetsList = new ArrayList<>(thaiAlphabetListSize);
            // Counts down from the stored size: a size of 3 reads three entries and stops at 0,
            // and a size of 0 reads none.
            while (thaiAlphabetListSize != 0) {
                thaiAlphabetsList.add(AlphabetsModel.CREATOR.createFromParcel(in));
                --thaiAlphabetListSize;
            }
            return new ThaiAlphabetsModel(thaiAlphabetsList);
        }
        @Override
        public final ThaiAlphabetsModel[] newArray(int size){
            return new ThaiAlphabetsModel[size];
        }
    }


}
