/*
 * Wraps a single Personalization under the JSON key personalization, with equals, hashCode and
 * toString delegating to that one field. Its only constructor builds a Personalization from fixed
 * arguments, so any other value reaches the final field only by a reflective write such as Gson's.
 */
package app.model3;

import com.google.gson.annotations.SerializedName;

public final class ProductPersonalizationResponse {

    @SerializedName(value = "personalization")
    public final Personalization personalization;

    public ProductPersonalizationResponse() {
        Personalization personalizationData = new Personalization(0, null, null, null, null, null, 0, null, 255);
        u.d_2.k(personalizationData, "personalization");
        this.personalization = personalizationData;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProductPersonalizationResponse)) {
            return false;
        }
        ProductPersonalizationResponse personalizationProductResponseModel = (ProductPersonalizationResponse) other;
        return u.d_2.b(this.personalization, personalizationProductResponseModel.personalization);
    }

    /**
     * With one field there is no 31 multiplier: the result is the wrapped object's hash, or 0 when
     * it is null.
     */
    public int hashCode() {
        Personalization personalization2 = this.personalization;
        if (personalization2 != null) {
            return personalization2.hashCode();
        }
        return 0;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ProductPersonalizationResponseModel(personalization=");
        sb.append(this.personalization);
        sb.append(")");
        return sb.toString();
    }
}
