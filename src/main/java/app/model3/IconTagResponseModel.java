/*
 * Carries two lists from a response, brand tags and icon tags, and implements Parcelable so the
 * pair can be passed between Android components. writeToParcel walks the brand list and then the
 * icon list, writing each element with its own writeToParcel. CREATOR reads both lists back in
 * that same order and expects an int count before each one. The two-list constructor stores
 * whatever lists it gets, while the masked and no-arg constructors produce only empty lists or
 * null.
 */
package app.model3;

import android.os.Parcel;
import android.os.Parcelable;

import app.checkout.model.ParcelListWriter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class IconTagResponseModel implements Parcelable{

    /**
     * Raw Parcelable.Creator assigned in the static block below; Android looks up a public static
     * CREATOR field to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator CREATOR;

    public final List<ProductFixTagBrand> productFixTagBrand;
    public final List<TagCategory> productFixTagIcon;


    /**
     * Stores both references exactly as given, with no copy and no null check; CREATOR builds
     * instances through this constructor.
     */
    public IconTagResponseModel(final List<ProductFixTagBrand> productFixTagBrand, final List<TagCategory> productFixTagIcon) {
        super();

        this.productFixTagBrand = productFixTagBrand;
        this.productFixTagIcon = productFixTagIcon;
    }

    // Set bits in defaultsMask give empty lists; the list arguments themselves are never used.
    public IconTagResponseModel(List productFixTagBrand, List productFixTagIcon, int defaultsMask) {
        ArrayList<TagCategory> iconList = null;
        ArrayList<ProductFixTagBrand> brandList;
        if ((defaultsMask & 0x1) != 0x0) {
            brandList = new ArrayList<>();
        } else {
            brandList = null;
        }
        if ((defaultsMask & 0x2) != 0x0) {
            iconList = new ArrayList<>();
        }
        u.d_2.k(brandList, "product_fix_tag_brand");
        u.d_2.k(iconList, "product_fix_tag_icon");
        this.productFixTagBrand = brandList;
        this.productFixTagIcon = iconList;
    }

    /**
     * A mask of 3 sets both bits, so a default instance holds two empty ArrayLists; with a mask of
     * 1 alone the icon list would stay null.
     */
    public IconTagResponseModel() {
        this(null, null, 3);
    }

    @Override
    public boolean equals(final Object obj) {
        if (this != obj) {
            if (obj instanceof IconTagResponseModel) {
                final IconTagResponseModel iconTagResponseModel = (IconTagResponseModel)obj;
                if (!u.d_2.b(this.productFixTagBrand, iconTagResponseModel.productFixTagBrand) || !u.d_2.b(this.productFixTagIcon, iconTagResponseModel.productFixTagIcon)) {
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
     * Folds the brand-list hash times 31 plus the icon-list hash, with 0 for a null list. Because
     * an empty List hashes to 1, two empty lists give 1 * 31 + 1 = 32.
     */
    @Override
    public int hashCode() {
        final List<ProductFixTagBrand> productFixTagBrand = this.productFixTagBrand;
        int hashCode = 0;
        int hashCode2;
        if (productFixTagBrand != null) {
            hashCode2 = productFixTagBrand.hashCode();
        }
        else {
            hashCode2 = 0;
        }
        final List<TagCategory> productFixTagIcon = this.productFixTagIcon;
        if (productFixTagIcon != null) {
            hashCode = productFixTagIcon.hashCode();
        }
        return hashCode2 * 31 + hashCode;
    }

    @Override
    public String toString() {
        final StringBuilder sb2 = new StringBuilder();
        sb2.append("IconTagResponseModel(product_fix_tag_brand=");
        sb2.append(this.productFixTagBrand);
        sb2.append(", product_fix_tag_icon=");
        sb2.append(this.productFixTagIcon);
        sb2.append(")");
        return sb2.toString();
    }

    /**
     * The flags argument n is ignored and every element is written with flags 0. Brand elements
     * must come before icon elements because createFromParcel reads them in that order, and
     * changing the order on only one side would misread the parcel.
     */
    @Override
    public void writeToParcel(final Parcel parcel, final int n) {
        u.d_2.k(parcel, "parcel");
        final Iterator iterator = ParcelListWriter.iteratorFor(this.productFixTagBrand, parcel);
        while (iterator.hasNext()) {
            ((ProductFixTagBrand) iterator.next()).writeToParcel(parcel, 0);
        }
        final Iterator iterator2 = ParcelListWriter.iteratorFor(this.productFixTagIcon, parcel);
        while (iterator2.hasNext()) {
            ((TagCategory) iterator2.next()).writeToParcel(parcel, 0);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    static {
        CREATOR = new Parcelable.Creator() {
            @Override
            public final Object createFromParcel(final Parcel parcel) {
                u.d_2.k(parcel, "in");
                // A count of 0 gives an empty list and reads no items, while a negative count
                // makes the ArrayList constructor throw IllegalArgumentException before the loop
                // starts. The loop counts down from the count and reads one ProductFixTagBrand per
                // step.
                final int int1 = parcel.readInt();
                ArrayList<ProductFixTagBrand> list = new ArrayList<ProductFixTagBrand>(int1);
                for (int i = int1; i != 0; --i) {
                    list.add((ProductFixTagBrand) ProductFixTagBrand.CREATOR.createFromParcel(parcel));
                }
                final int int2 = parcel.readInt();
                final ArrayList<TagCategory> list2 = new ArrayList<TagCategory>(int2);
                for (int j = int2; j != 0; --j) {
                    list2.add((TagCategory) TagCategory.CREATOR.createFromParcel(parcel));
                }
                return new IconTagResponseModel(list, list2);
            }

            @Override
            public final Object[] newArray(final int n) {
                return new IconTagResponseModel[n];
            }
        };
    }
}
