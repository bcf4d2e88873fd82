/*
 * Carries the six endpoint, key and token strings of a payment resource response, mapped from JSON
 * through the SerializedName keys and passed between Android components as a Parcelable. The empty
 * constructor delegates to the six-argument one, so every instance goes through the same per-field
 * d_2.k calls. writeToParcel and ParcelCreator keep one field order: apiUrl, apiUrlSavedCard,
 * publicKey, scriptUrl, tokenReferer, tokenUrl. equals, hashCode and toString each cover all six
 * fields.
 */
package app.model3;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import app.model3.ToStringHelper;
import u.d_2;

public final class PaymentGetResourceResponseModel implements Parcelable {

    @SerializedName("api_url")
    public final String apiUrl;
    @SerializedName("api_url_saved_card")
    public final String apiUrlSavedCard;
    @SerializedName("public_key")
    public final String publicKey;
    @SerializedName("script_url")
    public final String scriptUrl;
    @SerializedName("token_referer")
    public final String tokenReferer;
    @SerializedName("token_url")
    public final String tokenUrl;

    public PaymentGetResourceResponseModel() {
        // Delegating keeps the field assignments in one place; all six fields start as empty
        // strings.
        this("", "", "", "", "", "");
    }

    /**
     * The parameter order matches the parcel order that createFromParcel relies on, so a new field
     * has to go in the same position here, in writeToParcel and in createFromParcel.
     */
    public PaymentGetResourceResponseModel(final String apiUrl, final String apiUrlSavedCard,
            final String publicKey, final String scriptUrl, final String tokenReferer,
            final String tokenUrl) {
        d_2.k(apiUrl, "apiUrl");
        d_2.k(apiUrlSavedCard, "apiUrlSavedCard");
        d_2.k(publicKey, "publicKey");
        d_2.k(scriptUrl, "scriptUrl");
        d_2.k(tokenReferer, "tokenReferer");
        d_2.k(tokenUrl, "tokenUrl");
        this.apiUrl = apiUrl;
        this.apiUrlSavedCard = apiUrlSavedCard;
        this.publicKey = publicKey;
        this.scriptUrl = scriptUrl;
        this.tokenReferer = tokenReferer;
        this.tokenUrl = tokenUrl;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this != o) {
            if (o instanceof PaymentGetResourceResponseModel) {
                PaymentGetResourceResponseModel paymentGetResourceResponseModel = (PaymentGetResourceResponseModel) o;
                // Compares the fields one by one with d_2.b and stops at the first mismatch, so
                // any single differing field makes the objects unequal.
                if (d_2.b(apiUrl, paymentGetResourceResponseModel.apiUrl) && d_2.b(
                        apiUrlSavedCard, paymentGetResourceResponseModel.apiUrlSavedCard)
                        && d_2.b(publicKey, paymentGetResourceResponseModel.publicKey) && d_2.b(scriptUrl,
                        paymentGetResourceResponseModel.scriptUrl) && d_2.b(tokenReferer,
                        paymentGetResourceResponseModel.tokenReferer) && d_2.b(tokenUrl,
                        paymentGetResourceResponseModel.tokenUrl)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String apiUrl = this.apiUrl;
        // tokenUrlHash stays 0 when tokenUrl is null, just as each null field contributes 0 in the
        // steps below.
        int tokenUrlHash = 0;
        // Builds a rolling hash: each step adds the next field's hash and multiplies by 31, and
        // the last field is added without a multiply. With apiUrl "a" (97) and the other five
        // fields hashing to 0, the result is 97 * 31^5 = 2777027647, which wraps in int arithmetic
        // to -1517939649.
        int hashCode = (apiUrl != null ? apiUrl.hashCode() : 0) * 31;
        String apiUrlSavedCard = this.apiUrlSavedCard;
        int hashCode2 = ((hashCode + (apiUrlSavedCard != null ? apiUrlSavedCard.hashCode() : 0))
                * 31);
        String publicKey = this.publicKey;
        int hashCode3 = (hashCode2 + (publicKey != null ? publicKey.hashCode() : 0)) * 31;
        String scriptUrl = this.scriptUrl;
        int hashCode4 = (hashCode3 + (scriptUrl != null ? scriptUrl.hashCode() : 0)) * 31;
        String tokenReferer = this.tokenReferer;
        int hashCode5 = (hashCode4 + (tokenReferer != null ? tokenReferer.hashCode() : 0)) * 31;
        String tokenUrl = this.tokenUrl;
        if (tokenUrl != null) {
            tokenUrlHash = tokenUrl.hashCode();
        }
        return hashCode5 + tokenUrlHash;
    }

    @Override
    public final String toString() {
        // Each field is written as name=value separated by ", "; the last value and the closing
        // parenthesis are handed to ToStringHelper.appendAndBuild to finish the string.
        StringBuilder builder = new StringBuilder("PaymentGetResourceResponseModel(apiUrl=");
        builder.append(this.apiUrl);
        builder.append(", ");
        builder.append("apiUrlSavedCard=");
        builder.append(this.apiUrlSavedCard);
        builder.append(", ");
        builder.append("publicKey=");
        builder.append(this.publicKey);
        builder.append(", ");
        builder.append("scriptUrl=");
        builder.append(this.scriptUrl);
        builder.append(", ");
        builder.append("tokenReferer=");
        builder.append(this.tokenReferer);
        builder.append(", ");
        builder.append("tokenUrl=");
        return ToStringHelper.appendAndBuild(builder, this.tokenUrl, ")");
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        d_2.k(parcel, "parcel");
        // Parcel strings carry no names, so this write order is the only link to createFromParcel;
        // a mismatch would shift values between fields without any error.
        parcel.writeString(this.apiUrl);
        parcel.writeString(this.apiUrlSavedCard);
        parcel.writeString(this.publicKey);
        parcel.writeString(this.scriptUrl);
        parcel.writeString(this.tokenReferer);
        parcel.writeString(this.tokenUrl);
    }

    public static final class ParcelCreator implements Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            d_2.k(parcel, "in");
            // The six readString calls run left to right, filling the constructor parameters in
            // the order writeToParcel wrote them.
            return new PaymentGetResourceResponseModel(parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readString());
        }

        @Override
        public final Object[] newArray(int size) {
            return new PaymentGetResourceResponseModel[size];
        }
    }

    public static final Creator CREATOR = new ParcelCreator();
}
