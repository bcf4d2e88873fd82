/*
 * Groups a badge, a name, an int image value and a tag for an order status, with value equality
 * over all four. It is a plain value object with no Parcelable support or Gson annotations. The
 * four-argument constructor passes the three strings and their labels to PairValidator.checkPairs
 * before storing anything, and the no-argument constructor sends empty strings and 0 through that
 * same path.
 */
package app.order.status;


import app.model3.ToStringHelper;
import u.d_2;
import app.delivery.ui.PairValidator;

public final class OrderStatusBundle {
    public final String badge;
    public final String name;
    public final int img;
    public final String tag;

    public OrderStatusBundle() {
        this("", "", 0, "");
    }

    public OrderStatusBundle(String badge, String name, int img, String tag) {
        // img is not passed to this check, so the int value is never examined at this step.
        PairValidator.checkPairs(badge, "badge", name, "name", tag, "tag");
        this.badge = badge;
        this.name = name;
        this.img = img;
        this.tag = tag;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof OrderStatusBundle) {
                OrderStatusBundle orderStatusBundle = (OrderStatusBundle) obj;
                if (d_2.b(this.badge, orderStatusBundle.badge) && d_2.b(this.name, orderStatusBundle.name)) {
                    if ((this.img == orderStatusBundle.img) && d_2.b(this.tag, orderStatusBundle.tag)) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        String str = this.badge;
        int i = 0;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.name;
        // img is added as is between name and tag and then multiplied by 31 once. Two bundles that
        // differ only by 1 in img therefore differ by 31 in their hash code.
        hashCode = (((hashCode + (str2 != null ? str2.hashCode() : 0)) * 31) + this.img) * 31;
        String str3 = this.tag;
        if (str3 != null) {
            i = str3.hashCode();
        }
        return hashCode + i;
    }

    public String toString() {
        StringBuilder stringBuilder = new StringBuilder("OrderStatusBundle(badge=");
        stringBuilder.append(this.badge);
        stringBuilder.append(", name=");
        stringBuilder.append(this.name);
        stringBuilder.append(", img=");
        stringBuilder.append(this.img);
        stringBuilder.append(", tag=");
        return ToStringHelper.build(stringBuilder, this.tag, ")");
    }
}
