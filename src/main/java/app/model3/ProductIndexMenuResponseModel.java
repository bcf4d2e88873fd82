/*
 * Wraps the menu list of a product index response, which Gson maps from the JSON key menu. The
 * no-arg constructor starts menu as an empty ArrayList, so a response without that key leaves an
 * empty list. equals compares menu with u.d_2.b, and hashCode and toString use the list's own.
 */
package app.model3;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class ProductIndexMenuResponseModel {
    @SerializedName("menu")
    public final List<Menu> menu;

    public ProductIndexMenuResponseModel() {
        super();
        ArrayList<Menu> list = new ArrayList<>();

        u.d_2.k(list, "menu");
        this.menu = list;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this != obj) {
            if (obj instanceof ProductIndexMenuResponseModel) {
                if (!u.d_2.b(this.menu, ((ProductIndexMenuResponseModel)obj).menu)) {
                    return false;
                }
            }
            else {
                return false;
            }
        }
        return true;
    }

    /**
     * An empty List hashes to 1 under the List contract, so a default instance's hashCode is 1; it
     * is 0 only when menu is null.
     */
    @Override
    public int hashCode() {
        final List<Menu> menu = this.menu;
        int hashCode;
        if (menu != null) {
            hashCode = menu.hashCode();
        }
        else {
            hashCode = 0;
        }
        return hashCode;
    }

    @Override
    public String toString() {
        final StringBuilder sb2 = new StringBuilder();
        sb2.append("ProductIndexMenuResponseModel(menu=");
        sb2.append(this.menu);
        sb2.append(")");
        return sb2.toString();
    }
}
