/*
 * Holds a search result of four strings, id, image, name and slug, read from JSON through Gson
 * keys and passed between Android components as a Parcelable. writeToParcel writes the four
 * strings and the nested Creator reads them back in the same order, so the two sequences must stay
 * aligned.
 */
package app.model3;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

public final class SearchResponseModel implements Parcelable {

    /**
     * Android looks up a static field named CREATOR to rebuild instances from a Parcel, so this
     * name must not change.
     */
    public static final Parcelable.Creator CREATOR = new Creator();
    @SerializedName("id")
    public final String id;
    @SerializedName("image")
    public final String image;
    @SerializedName("name")
    public final String name;
    @SerializedName("slug")
    public final String slug;

    /**
     * Sets every field to ""; since "".hashCode() is 0, the default instance hashes to
     * ((0*31+0)*31+0)*31+0 = 0.
     */
    public SearchResponseModel() {
        this("", "", "", "");
    }

    public SearchResponseModel(String id, String image, String name, String slug) {
        u.d_2.k(id, "id");
        u.d_2.k(image, "image");
        u.d_2.k(name, "name");
        u.d_2.k(slug, "slug");
        this.id = id;
        this.image = image;
        this.name = name;
        this.slug = slug;
    }

    /**
     * Returning 0 reports that no file descriptors are among the written contents.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof SearchResponseModel)) {
                return false;
            }
            SearchResponseModel model = (SearchResponseModel) other;
            if (!(u.d_2.b(this.id, model.id) && u.d_2.b(this.image, model.image) && u.d_2.b(this.name, model.name) && u.d_2.b(this.slug, model.slug))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        String id = this.id;
        int result = (id != null ? id.hashCode() : 0) * 31;
        String image = this.image;
        result = (result + (image != null ? image.hashCode() : 0)) * 31;
        String name = this.name;
        result = (result + (name != null ? name.hashCode() : 0)) * 31;
        String slug = this.slug;
        return result + (slug != null ? slug.hashCode() : 0);
    }

    @Override
    public String toString() {
        String res = "SearchResponseModel(id=" + this.id + ", image=" + this.image + ", name=" + this.name + ", slug=" + this.slug + ")";
        return res;
    }

    @Override
    public void writeToParcel(Parcel parcel, int what) {
        u.d_2.k(parcel, "parcel");
        parcel.writeString(this.id);
        parcel.writeString(this.image);
        parcel.writeString(this.name);
        parcel.writeString(this.slug);
    }

    public static final class Creator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel in) {
            u.d_2.k(in, "in");
            // Java evaluates arguments left to right, so the four reads fill id, image, name and
            // slug in the order writeToParcel wrote them.
            return new SearchResponseModel(in.readString(), in.readString(), in.readString(), in.readString());
        }

        @Override
        public final Object[] newArray(int size) {
            return new SearchResponseModel[size];
        }
    }
}
