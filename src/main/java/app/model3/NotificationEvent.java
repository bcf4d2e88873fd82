package app.model3;

import com.google.gson.annotations.SerializedName;

/**
 * The answer to creating a cart (POST carts): the new cart's id, which the app stores as its cart id.
 */
public final class NotificationEvent {
    @SerializedName("id")
    public String cartId = "";

    @Override
    public String toString() {
        return "NotificationEvent(cartId=" + cartId + ")";
    }
}
