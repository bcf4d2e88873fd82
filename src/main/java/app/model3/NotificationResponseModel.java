/*
 * Holds a notification record that Gson reads from the keys acf, id and title. equals, hashCode
 * and toString are value-style over those three fields.
 */
package app.model3;

import com.google.gson.annotations.SerializedName;
import util.Intrinsics;

public final class NotificationResponseModel {

    @SerializedName("acf")
    public final Acf acf;
    @SerializedName("id")
    public final String id;
    @SerializedName("title")
    public final Title title;

    /**
     * Defaults are a new Acf and Title for each instance and an empty id, so the object
     * fields start non-null.
     */
    public NotificationResponseModel() {
        Acf acf = new Acf(null, null, null, null, null, null, 63);
        Title title = new Title(null, 1);
        Intrinsics.k(acf, "acf");
        Intrinsics.k("", "id");
        Intrinsics.k(title, "title");
        this.acf = acf;
        this.id = "";
        this.title = title;
    }

    /**
     * Checks identity first, then type, then the three fields in order. A null argument or an
     * object of another class gives false.
     */
    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof NotificationResponseModel) {
                NotificationResponseModel other = (NotificationResponseModel)o;
                if (Intrinsics.b(this.acf, other.acf) && Intrinsics.b(this.id, other.id) && Intrinsics.b(this.title, other.title)) {
                    return true;
                }

                return false;
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Reads each field into a local once, then folds them with multiplier 31, using 0 for null.
     * With hashes h1, h2 and h3, the result is (h1 × 31 + h2) × 31 + h3.
     */
    @Override
    public int hashCode() {
        Acf acf = this.acf;
        int result = (acf != null ? acf.hashCode() : 0) * 31;
        String id = this.id;
        result = (result + (id != null ? id.hashCode() : 0)) * 31;
        Title title = this.title;
        result += title != null ? title.hashCode() : 0;
        return result;
    }

    /**
     * Fields print in declaration order, each through its own toString.
     */
    @Override
    public String toString() {
        return (new StringBuilder()).append("NotificationResponseModel(acf=").append(this.acf).append(", id=").append(this.id).append(", title=").append(this.title).append(")").toString();
    }
}
