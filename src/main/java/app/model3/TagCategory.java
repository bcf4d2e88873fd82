/*
 * Holds a tag id and name that can travel in an Android Parcel. Both constructors pass the two
 * values, with their names, to d_2.k, and the default one uses empty strings; the parcel carries
 * id, then name.
 */
package app.model3;

import android.os.Parcel;
import android.os.Parcelable;
import app.model3.ToStringHelper;
import u.d_2;

public final class TagCategory implements Parcelable {
    public static final Creator CREATOR = new ProductFixTagIconCreator();

    public final String id;

    public final String name;

    public TagCategory() {
        this("", "");
    }

    public TagCategory( String id,  String name) {
        d_2.k(id, "id");
        d_2.k(name, "name");
        this.id = id;
        this.name = name;
    }

    @Override
    public boolean equals( Object obj) {
        if (this != obj) {
            
            if (!(obj instanceof TagCategory)) {
                return false;
            }
            TagCategory productFixTagIcon = (TagCategory) obj;
            if (!d_2.b(id, productFixTagIcon.id) || !d_2.b(name,
                    productFixTagIcon.name)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        String id = this.id;
        int i = 0;
        // The result is 31 times the id hash plus the name hash, with a null counting as 0.
        // Example: id "a" and name "b" give 97 * 31 + 98 = 3105.
        int idHash = (id != null ? id.hashCode() : 0) * 31;
        String name = this.name;
        if (name != null) {
            i = name.hashCode();
        }
        return idHash + i;
    }

    @Override
    public String toString() {
        // The output begins with the ProductFixTagIcon label, followed by id and then name.
        StringBuilder sb = new StringBuilder("ProductFixTagIcon(id=");
        sb.append(id);
        sb.append(", name=");
        return ToStringHelper.appendAndBuild(sb, name, ")");
    }

    
    @Override
    public int describeContents() {
        return 0;
    }

    
    @Override
    public void writeToParcel( Parcel parcel, int i) {
        d_2.k(parcel, "parcel");
        // id is written before name, and createFromParcel reads them in the same order; changing
        // one side only would swap the two values.
        parcel.writeString(id);
        parcel.writeString(name);
    }

    public static final class ProductFixTagIconCreator implements Creator {
        
        @Override
        public final Object createFromParcel( Parcel parcel) {
            d_2.k(parcel, "in");
            // Left-to-right argument evaluation makes the first readString the id and the second
            // the name.
            return new TagCategory(parcel.readString(), parcel.readString());
        }

        
        @Override
        public final Object[] newArray(int i) {
            return new TagCategory[i];
        }
    }
}
