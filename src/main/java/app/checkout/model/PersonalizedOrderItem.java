/*
 * Describes one product line with a whole-number quantity and a personalization string, serialized
 * as product_id, quantity and product_personalize. Its parcel layout is string, int, string. The
 * creator rebuilds instances through the checking constructor, so both string fields pass d_2.k
 * whether the item comes from code or from a parcel.
 */
package app.checkout.model;

import com.google.gson.annotations.SerializedName;
import android.os.Parcel;
import android.os.Parcelable;
import u.d_2;

public final class PersonalizedOrderItem  implements Parcelable {
    @SerializedName("product_id")
    public String productId;

    @SerializedName("quantity")
    public int quantity;

    @SerializedName("product_personalize")
    public String productPersonalize;

    public PersonalizedOrderItem() {
        // Defaults to empty strings and a quantity of 0, going through the checked constructor.
        this("", 0, "");
    }

    public PersonalizedOrderItem( String product_id, int quantity,
                                   String product_personalize) {
        d_2.k(product_id, "product_id");
        d_2.k(product_personalize, "product_personalize");
        this.productId = product_id;
        this.quantity = quantity;
        this.productPersonalize = product_personalize;
    }



    public static final Parcelable.Creator CREATOR = new PersonalizedOrderItemCreator();

    public static final class PersonalizedOrderItemCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel in) {
            d_2.k(in, "in");
            // The int sits between the two strings, mirroring writeToParcel; reading it out of
            // place would shift every later value.
            return new PersonalizedOrderItem(
                    in.readString(),
                    in.readInt(),
                    in.readString()
            );
        }

        @Override
        public final Object[] newArray(int size) {
            return new PersonalizedOrderItem[size];
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        d_2.k(parcel, "parcel");
        parcel.writeString(this.productId);
        parcel.writeInt(this.quantity);
        parcel.writeString(this.productPersonalize);
    }
}
