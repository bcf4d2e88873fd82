/*
 * Request body with phone, client id, nonce and signature, serialized by Gson under matching keys
 * and passed between Android components as a Parcelable that writes and reads the four strings in
 * the same order.
 */
package app.checkout.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import u.d_2;

/**
 * Data model for nonce phone request
 */
public final class PhoneNonceRequestModel implements Parcelable {
	public static final Parcelable.Creator CREATOR = new Creator();
	@SerializedName("phone")
	public final String phone;
	@SerializedName("client_id")
	public final String clientId;
	@SerializedName("nonce")
	public final String nonce;
	@SerializedName("signature")
	public final String signature;

	/**
	 * There is no no-argument constructor, and equals and hashCode are not overridden, so two
	 * instances are equal only when they are the same object.
	 */
	public PhoneNonceRequestModel(String phone, String clientId,
															String nonce, String signature) {
		d_2.k(phone, "phone");
		d_2.k(clientId, "clientId");
		d_2.k(nonce, "nonce");
		d_2.k(signature, "signature");
		this.phone = phone;
		this.clientId = clientId;
		this.nonce = nonce;
		this.signature = signature;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		// Write order is phone, clientId, nonce, signature; createFromParcel must keep the same
		// order.
		d_2.k(parcel, "parcel");
		parcel.writeString(this.phone);
		parcel.writeString(this.clientId);
		parcel.writeString(this.nonce);
		parcel.writeString(this.signature);
	}

	public static final class Creator implements android.os.Parcelable.Creator {

		@Override
		public final Object createFromParcel(Parcel in) {
			// Reads phone, clientId, nonce and signature in that order, because Java evaluates the
			// arguments left to right.
			d_2.k(in, "in");
			return new PhoneNonceRequestModel(in.readString(), in.readString(), in.readString(), in.readString());
		}

		@Override
		public final Object[] newArray(int size) {
			return new PhoneNonceRequestModel[size];
		}
	}
}
