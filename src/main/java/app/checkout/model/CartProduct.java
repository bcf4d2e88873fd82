/*
 * Holds one cart line for Gson and for Android Parcel transfer: product id, quantity, total
 * price/weight, SKU and personalization text, each under a snake_case JSON key. writeToParcel and
 * CartProductCreator.createFromParcel must use the same field order: id, quantity,
 * totalPriceWeight, SKU, then personalization. The mask constructor fills in defaults, and the
 * no-argument constructor calls it with every bit set.
 */
package app.checkout.model;

import com.google.gson.annotations.SerializedName;
import android.os.Parcel;
import android.os.Parcelable;
import u.d_2;
import app.delivery.ui.PairValidator;

public final class CartProduct implements Parcelable {
    /**
     * Android looks up this static field by name to rebuild instances from a Parcel.
     */
    public static final Creator CREATOR = new CartProductCreator();
    @SerializedName("product_id")
    public String productId;
    @SerializedName("product_personalize")
    public String productPersonalize;
    @SerializedName("quantity")
    public double quantity;
    @SerializedName("stock_keeping_unit")
    public String stockKeepingUnit;
    @SerializedName("total_price_weight")
    public double totalPriceWeight;

    public static final class CartProductCreator implements Creator {
        public Object createFromParcel(Parcel in) {
            d_2.k(in, "in");
            // Reads in exactly the order writeToParcel writes, which is also the five-argument
            // constructor's parameter order. Reordering either side shifts every later value.
            return new CartProduct(in.readString(), in.readDouble(), in.readDouble(), in.readString(), in.readString());
        }

        public final Object[] newArray(int size) {
            return new CartProduct[size];
        }
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        d_2.k(parcel, "parcel");
        parcel.writeString(this.productId);
        parcel.writeDouble(this.quantity);
        parcel.writeDouble(this.totalPriceWeight);
        parcel.writeString(this.stockKeepingUnit);
        parcel.writeString(this.productPersonalize);
    }

    public CartProduct() {
        // Mask 31 sets all five bits, so the null and zero arguments are all replaced: the strings
        // become "" and the doubles 0.0.
        this(null, 0.0d, 0.0d, null, null, 31);
    }

    public CartProduct(String productId, double quantity, double totalPriceWeight, String stockKeepingUnit, String productPersonalize) {
        PairValidator.checkPairs(productId, "product_id", stockKeepingUnit, "stock_keeping_unit", productPersonalize, "product_personalize");
        this.productId = productId;
        this.quantity = quantity;
        this.totalPriceWeight = totalPriceWeight;
        this.stockKeepingUnit = stockKeepingUnit;
        this.productPersonalize = productPersonalize;
    }

    public CartProduct(String productId, double quantity, double totalPriceWeight, String stockKeepingUnit, String productPersonalize, int mask) {
        // Each set bit swaps one argument for its default. For example, mask 5 (bits 1 and 4) sets
        // productId to "" and totalPriceWeight to 0.0, and the other three arguments pass through.
        this((mask & 1) != 0 ? "" : productId, (mask & 2) != 0 ? 0.0d : quantity, (mask & 4) != 0 ? 0.0d : totalPriceWeight, (mask & 8) != 0 ? "" : stockKeepingUnit, (mask & 16) != 0 ? "" : productPersonalize);
    }
}
