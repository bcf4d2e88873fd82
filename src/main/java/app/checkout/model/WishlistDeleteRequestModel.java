/*
 * Request body naming one product by the JSON key product_id, made Parcelable through a single
 * string that Creator reads back. equals, hashCode and toString all rest on that one field.
 */
package app.checkout.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import u.d_2;

/**
 * Data model for wishlist product delete request
 */
public final class WishlistDeleteRequestModel implements Parcelable {
	public static final Parcelable.Creator CREATOR = new Creator();
	@SerializedName("product_id")
	public final String productId;

	/**
	 * The argument is passed to d_2.k before it is stored; the no-argument constructor supplies an
	 * empty string.
	 */
	public WishlistDeleteRequestModel(String product_id) {
		d_2.k(product_id, "product_id");
		this.productId = product_id;
	}

	public WishlistDeleteRequestModel() {
		this("");
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof WishlistDeleteRequestModel)) return false;

		WishlistDeleteRequestModel that = (WishlistDeleteRequestModel) other;

		return d_2.b(productId, that.productId);
	}

	@Override
	public int hashCode() {
		// Hashes productId alone and gives 0 when it is null, using the same single field that
		// equals compares.
		return productId != null ? productId.hashCode() : 0;
	}

	@Override
	public String toString() {
		return "WishlistDeleteRequestModel(product_id=" + productId + ")";
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		d_2.k(parcel, "parcel");
		parcel.writeString(this.productId);
	}

	public static final class Creator implements Parcelable.Creator {

		@Override
		public final Object createFromParcel(Parcel in) {
			// Reads the one string that writeToParcel wrote and passes it to the main constructor.
			d_2.k(in, "in");
			return new WishlistDeleteRequestModel(in.readString());
		}

		@Override
		public final Object[] newArray(int size) {
			return new WishlistDeleteRequestModel[size];
		}
	}
}
