/*
 * Holds one alphabet string, read from JSON under the key "alphabet" and passed between Android
 * components as a Parcel. The parcel holds only that string, so writeToParcel and the nested
 * creator must keep the same single-field layout. ThaiAlphabetsModel relies on that layout when it
 * packs many of these back to back.
 */
package app.model.alphabet;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import app.model3.ToStringHelper;

import u.d_2;

final public class AlphabetsModel implements Parcelable{


    @SerializedName("alphabet")
    public final String alphabet;


    /**
     * The no-argument form gives an empty string rather than null, so a default instance has a
     * usable alphabet.
     */
    public AlphabetsModel() {
        final String EMPTY_STRING = "";
        this.alphabet = EMPTY_STRING;
    }


    public AlphabetsModel(String alphabet) {
        this.alphabet = alphabet;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(alphabet);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AlphabetsModel> CREATOR = new AlphabetsModelCreator();


    @Override
    public boolean equals(Object other){
        return this == other || other instanceof AlphabetsModel &&
                d_2.b(this.alphabet,((AlphabetsModel) other).alphabet);
    }

    @Override
    public int hashCode(){
        // A null alphabet hashes to 0.
        return (alphabet!=null? alphabet.hashCode():0);
    }

    @Override
    public String toString() {
        return ToStringHelper.a(new StringBuilder("AlphabetsModel(alphabet="),this.alphabet, ")");
    }

    public static final class AlphabetsModelCreator implements Creator<AlphabetsModel>{

        @Override
        public final AlphabetsModel createFromParcel(Parcel in){
            d_2.k(in,"in");
            return new AlphabetsModel(in.readString());
        }

        @Override
        public final AlphabetsModel[] newArray(int size){
            return new AlphabetsModel[size];
        }
    }


}
