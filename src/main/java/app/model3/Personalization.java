/*
 * Personalization pairs two ints, count and termId, with five strings and a list of Product items.
 * Both constructors end in the nine-argument one. It applies the bitmask to all eight fields,
 * checks the six reference values through Checks.checkParameterNotNull and then assigns them.
 * equals, hashCode and toString read the eight fields in declaration order and handle the ints as
 * plain values.
 */
package app.model3;

import java.util.ArrayList;
import java.util.List;
import com.google.gson.annotations.SerializedName;
import app.model3.ToStringHelper;
import util.Checks;

/**
 * JSON model of a product group. Each field is kept from its argument unless its bit is set in
 * the bitmask, which gives it a default.
 */
public final class Personalization {
    @SerializedName("count")
    public final int count;
    @SerializedName("display")
    public final String display;
    @SerializedName("icon")
    public final String icon;
    @SerializedName("icon_hover")
    public final String iconHover;
    @SerializedName("name")
    public final String name;
    @SerializedName("products")
    public final List<Product> products;
    @SerializedName("term_id")
    public final int termId;
    @SerializedName("type")
    public final String type;

    /**
     * 255 is the low eight bits, one per field, so every field takes its default: 0 for the ints,
     * "" for the strings and a new empty ArrayList for products.
     */
    public Personalization() {
        this(0, null, null, null, null, null, 0, null, 255);
    }

    // The passed strings and list each get their default when their bit is set in defaults, else are kept.
    public Personalization(int count, String displayArg, String iconArg, String iconHoverArg, String nameArg, List<Product> productsArg, int termId, String typeArg, int defaults) {
        // Bit 1 overwrites the count parameter itself; as an int it needs no null check.
        if ((defaults & (int)1) != 0) {
            count = 0;
        }
        // type starts as "" and takes the passed value only when bit 128 is clear.
        String type = "";
        String display;
        if ((defaults & (int)2) != 0) {
            display = "";
        } else {
            display = displayArg;
        }
        String icon;
        if ((defaults & (int)4) != 0) {
            icon = "";
        } else {
            icon = iconArg;
        }
        String iconHover;
        if ((defaults & (int)8) != 0) {
            iconHover = "";
        } else {
            iconHover = iconHoverArg;
        }
        String name;
        if ((defaults & (int)16) != 0) {
            name = "";
        } else {
            name = nameArg;
        }
        List<Product> products;
        // Bit 32 gives each instance its own new list, so default-built objects never share one.
        // Otherwise the caller's list reference is stored, and later changes to that list show
        // through products.
        if ((defaults & (int)32) != 0) {
            products = new ArrayList<Product>();
        } else {
            products = productsArg;
        }
        // Bit 64 zeroes termId; like count it is a primitive and is not checked.
        if ((defaults & (int)64) != 0) {
            termId = 0;
        }
        if ((defaults & (int)128) == 0) {
            type = typeArg;
        }
        // Runs after every bit has been applied, and all defaults are non-null, so only values
        // taken from arguments can be null here.
        Checks.checkParameterNotNull(display, "display");
        Checks.checkParameterNotNull(icon, "icon");
        Checks.checkParameterNotNull(iconHover, "iconHover");
        Checks.checkParameterNotNull(name, "name");
        Checks.checkParameterNotNull(products, "products");
        Checks.checkParameterNotNull(type, "type");
        this.count = count;
        this.display = display;
        this.icon = icon;
        this.iconHover = iconHover;
        this.name = name;
        this.products = products;
        this.termId = termId;
        this.type = type;
    }

    @Override
    public boolean equals(Object object) {
        if (this != object) {
            if (object instanceof Personalization) {
                Personalization personalization = (Personalization)object;
                // count and termId are compared with ==, the other six fields through
                // Checks.areEqual.
                if (this.count == personalization.count && Checks.areEqual(this.display, personalization.display) && Checks.areEqual(this.icon, personalization.icon) && Checks.areEqual(this.iconHover, personalization.iconHover) && Checks.areEqual(this.name, personalization.name) && Checks.areEqual(this.products, personalization.products) && this.termId == personalization.termId && Checks.areEqual(this.type, personalization.type)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // 31-multiplier chain from count through display, icon, iconHover, name, products, termId
        // and type, with fieldHash and otherHash reused between fields. For a default instance
        // count is 0, the strings hash to 0 and an empty list hashes to 1 by the List contract. So
        // afterProducts is 31 and the result is (31 + 0) * 31 + 0 = 961.
        int fieldHash;
        int afterCount = this.count * 31;
        Object value = this.display;
        if (value != null) {
            fieldHash = value.hashCode();
        } else {
            fieldHash = 0;
        } 
        int afterDisplay = (afterCount + fieldHash) * 31;
        value = this.icon;
        int otherHash;
        if (value != null) {
            otherHash = value.hashCode();
        } else {
            otherHash = 0;
        } 
        int afterIcon = (afterDisplay + otherHash) * 31;
        value = this.iconHover;
        if (value != null) {
            fieldHash = value.hashCode();
        } else {
            fieldHash = 0;
        } 
        int afterIconHover = (afterIcon + fieldHash) * 31;
        value = this.name;
        if (value != null) {
            otherHash = value.hashCode();
        } else {
            otherHash = 0;
        } 
        int afterName = (afterIconHover + otherHash) * 31;
        value = this.products;
        if (value != null) {
            fieldHash = value.hashCode();
        } else {
            fieldHash = 0;
        } 
        int afterProducts = (afterName + fieldHash) * 31;
        // termId is added as its own value, as count was at the start, not through a hashCode
        // call.
        int termIdValue = this.termId;
        value = this.type;
        fieldHash = 0;
        if (value != null) {
            fieldHash = value.hashCode();
        } 
        return (afterProducts + termIdValue) * 31 + fieldHash;
    }

    @Override
    public String toString() {
        // products is appended through its own toString, [] for an empty list, and type plus ")"
        // through ToStringHelper.appendAndBuild.
        StringBuilder stringBuilder = new StringBuilder("Personalization(count=");
        stringBuilder.append(this.count);
        stringBuilder.append(", display=");
        stringBuilder.append(this.display);
        stringBuilder.append(", icon=");
        stringBuilder.append(this.icon);
        stringBuilder.append(", iconHover=");
        stringBuilder.append(this.iconHover);
        stringBuilder.append(", name=");
        stringBuilder.append(this.name);
        stringBuilder.append(", products=");
        stringBuilder.append(this.products);
        stringBuilder.append(", termId=");
        stringBuilder.append(this.termId);
        stringBuilder.append(", type=");
        return ToStringHelper.appendAndBuild(stringBuilder, this.type, ")");
    }
}
