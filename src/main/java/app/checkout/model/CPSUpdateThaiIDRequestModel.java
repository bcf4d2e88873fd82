/*
 * Request body pairing a user id with a Thai id for Gson, with value-based equals, hashCode and
 * toString; unlike the other request models here, it is not Parcelable and its fields are not
 * final.
 */
package app.checkout.model;

import com.google.gson.annotations.SerializedName;
import u.d_2;

/**
 * Data model CPS update thai id request
 */

public final class CPSUpdateThaiIDRequestModel {
	/**
	 * Fields are public and mutable, so reassigning either one changes the equals and hashCode
	 * results of an instance already stored in a hash-based collection.
	 */
	@SerializedName("user_id")
	public String userId;

	@SerializedName("thai_id")
	public String thaiId;

	public CPSUpdateThaiIDRequestModel(String userId, String thaiId) {
		d_2.k(userId, "userId");
		d_2.k(thaiId, "thaiId");
		this.userId = userId;
		this.thaiId = thaiId;
	}

	public CPSUpdateThaiIDRequestModel(){
		this("","");
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof CPSUpdateThaiIDRequestModel)) return false;

		CPSUpdateThaiIDRequestModel that = (CPSUpdateThaiIDRequestModel) other;

		if (userId != null ? !userId.equals(that.userId) : that.userId != null) return false;
		return thaiId != null ? thaiId.equals(that.thaiId) : that.thaiId == null;
	}

	@Override
	public int hashCode() {
		int result = userId != null ? userId.hashCode() : 0;
		result = 31 * result + (thaiId != null ? thaiId.hashCode() : 0);
		return result;
	}

	@Override
	public String toString() {
		return "CPSUpdateThaiIDRequestModel(userId=" + userId + ", thaiId=" + thaiId + ")";
	}
}
