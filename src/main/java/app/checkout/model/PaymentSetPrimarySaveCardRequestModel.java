/*
 * Single-field request carrying a saved card id under the JSON key save_card_id, made Parcelable
 * by writing and reading that one string.
 */
package app.checkout.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import u.d_2;

/**
 * Data model for payment set primary save card request
 */
public final class PaymentSetPrimarySaveCardRequestModel implements Parcelable {
	public static final Parcelable.Creator CREATOR = new Creator();
	@SerializedName("save_card_id")
	public final String saveCardId;

	/**
	 * The argument goes to d_2.k before it is stored; the no-argument constructor below passes an
	 * empty string.
	 */
	public PaymentSetPrimarySaveCardRequestModel(String save_card_id) {
		d_2.k(save_card_id, "save_card_id");
		this.saveCardId = save_card_id;
	}

	public PaymentSetPrimarySaveCardRequestModel() {
		this("");
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof PaymentSetPrimarySaveCardRequestModel)) return false;

		PaymentSetPrimarySaveCardRequestModel that = (PaymentSetPrimarySaveCardRequestModel) other;

		// Equality rests only on saveCardId, compared through d_2.b; hashCode uses the same single
		// field and counts null as 0.
		return d_2.b(saveCardId, that.saveCardId);
	}

	@Override
	public int hashCode() {
		return saveCardId != null ? saveCardId.hashCode() : 0;
	}

	@Override
	public String toString() {
		return "PaymentSetPrimarySaveCardRequestModel(save_card_id=" + saveCardId + ")";
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		d_2.k(parcel, "parcel");
		parcel.writeString(this.saveCardId);
	}

	public static final class Creator implements Parcelable.Creator {

		@Override
		public final Object createFromParcel(Parcel in) {
			d_2.k(in, "in");
			return new PaymentSetPrimarySaveCardRequestModel(in.readString());
		}

		@Override
		public final Object[] newArray(int size) {
			return new PaymentSetPrimarySaveCardRequestModel[size];
		}
	}
}
