/*
 * Describes one menu entry from JSON, including a list of Product objects, with eight fields keyed
 * by @SerializedName. Only the no-argument constructor exists, so Gson starts from its defaults
 * and overwrites the keys it finds. toString, hashCode and equals each walk the eight fields in
 * one fixed order.
 */
package app.model3;

import java.util.ArrayList;
import java.util.List;
import com.google.gson.annotations.SerializedName;
import model.Product;
import u.d_2;

public final class Menu {
    @SerializedName("count")
    public final String count;
    @SerializedName("display")
    public final String display;
    @SerializedName("icon")
    public final String icon;
    /**
     * Declared as Object, so Gson can hold any JSON shape for "icon_hover".
     */
    @SerializedName("icon_hover")
    public final Object iconHover;
    @SerializedName("name")
    public final String name;
    /**
     * List equality and hashing follow the List rules, which compare and combine the elements in
     * order.
     */
    @SerializedName("products")
    public final List<Product> products;
    @SerializedName("term_id")
    public final String termId;
    @SerializedName("type")
    public final String type;

    /**
     * Each instance gets its own empty ArrayList and its own Object for iconHover. The list stays
     * mutable even though the field is final, so every holder of one Menu sees the same list.
     */
    public Menu() {
        Object obj = new Object();
        List arrayList = new ArrayList();
        this.count = "";
        this.display = "";
        this.icon = "";
        this.iconHover = obj;
        this.name = "";
        this.products = arrayList;
        this.termId = "";
        this.type = "";
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Menu(");
        stringBuilder.append("count=");
        stringBuilder.append(this.count);
        stringBuilder.append(", ");
        stringBuilder.append("display=");
        stringBuilder.append(this.display);
        stringBuilder.append(", ");
        stringBuilder.append("icon=");
        stringBuilder.append(this.icon);
        stringBuilder.append(", ");
        stringBuilder.append("iconHover=");
        stringBuilder.append(this.iconHover);
        stringBuilder.append(", ");
        stringBuilder.append("name=");
        stringBuilder.append(this.name);
        stringBuilder.append(", ");
        stringBuilder.append("products=");
        stringBuilder.append(this.products);
        stringBuilder.append(", ");
        stringBuilder.append("termId=");
        stringBuilder.append(this.termId);
        stringBuilder.append(", ");
        stringBuilder.append("type=");
        stringBuilder.append(this.type);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // hashCode and hashCode2 take turns holding the running total. The result is the usual
        // fold of field hashes times 31 in declaration order, with null counting as 0. For
        // example, if every field but type were null and type were "a", the result would be 97.
        int hashCode;
        int i = 0;
        String str = this.count;
        int hashCode2 = (str != null ? str.hashCode() : 0) * 31;
        str = this.display;
        hashCode = (hashCode2 + (str != null ? str.hashCode() : 0)) * 31;
        str = this.icon;
        hashCode = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        Object obj = this.iconHover;
        hashCode2 = (hashCode + (obj != null ? obj.hashCode() : 0)) * 31;
        str = this.name;
        hashCode = (hashCode2 + (str != null ? str.hashCode() : 0)) * 31;
        List list = this.products;
        hashCode2 = (hashCode + (list != null ? list.hashCode() : 0)) * 31;
        str = this.termId;
        hashCode = (hashCode2 + (str != null ? str.hashCode() : 0)) * 31;
        str = this.type;
        if (str != null) {
            i = str.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public boolean equals(Object other) {
        // Identity returns true at once. Otherwise the other object must be a Menu whose eight
        // fields each pass d_2.b, tested in the order listed.
        if (this != other) {
            if (other instanceof Menu) {
                Menu menu = (Menu) other;
                if (d_2.b(this.count, menu.count) && d_2.b(this.display, menu.display) && d_2.b(this.icon, menu.icon) && d_2.b(this.iconHover, menu.iconHover) && d_2.b(this.name, menu.name) && d_2.b(this.products, menu.products) && d_2.b(this.termId, menu.termId) && d_2.b(this.type, menu.type)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
}
