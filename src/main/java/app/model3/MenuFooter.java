/*
 * Holds a footer block from JSON: a title and a list of MenuFooter2 entries. The no-argument
 * constructor delegates to the three-argument one with mask 3, so both fields start empty until
 * Gson overwrites them.
 */
package app.model3;

import java.util.ArrayList;
import java.util.List;
import com.google.gson.annotations.SerializedName;
import u.d_2;

public final class MenuFooter {
    @SerializedName("menu")
    public final List<MenuFooter2> menu;
    @SerializedName("title")
    public final String title;

    public MenuFooter() {
        // Mask 3 sets bits 1 and 2, so menu becomes a new ArrayList and title becomes "". The two
        // null arguments are never used.
        this(null, null, 3);
    }

    // Each set bit of i selects the empty default for that field, otherwise the given value is used
    public MenuFooter(List menu, String title, int i) {
        // Bit value 1 controls menu and bit value 2 controls title. For example, i = 2 keeps the
        // given list and sets title to "".
        menu = (i & 1) != 0 ? new ArrayList() : menu;
        title = (i & 2) != 0 ? "" : title;
        d_2.k(menu, "menu");
        d_2.k(title, "title");
        this.menu = menu;
        this.title = title;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("MenuFooter5(");
        stringBuilder.append("menu=");
        stringBuilder.append(this.menu);
        stringBuilder.append(", ");
        stringBuilder.append("title=");
        stringBuilder.append(this.title);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        List list = this.menu;
        int i = 0;
        // The result is hash(menu) * 31 + hash(title), with a null field counting as 0.
        int hashCode = (list != null ? list.hashCode() : 0) * 31;
        String str = this.title;
        if (str != null) {
            i = str.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof MenuFooter) {
                MenuFooter menuFooter = (MenuFooter) other;
                // True only when both the menu lists and the titles pass d_2.b, with menu tested
                // first.
                if (d_2.b(this.menu, menuFooter.menu) && d_2.b(this.title, menuFooter.title)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
}
