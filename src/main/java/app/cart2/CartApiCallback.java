/*
 * Declares the receiver a cart flow reports to: notification events, messages with a code, errors,
 * notes, warnings, shipping address updates and token-auth cart creation, each passed with a tag
 * naming its source.
 */
package app.cart2;

import app.model3.TokenModel;
import app.model3.NotificationEvent;
import app.model3.UpdateShippingAndBillingAddressResponse;

public interface CartApiCallback  {

    public void acceptYaml(NotificationEvent event, String from);

    public void reportDetail2(String message, String code, String from);

    public void reportError(Throwable throwable, String from);

    public void reportNote(String from);

    public void reportWarning(String from);

    public void onShippingAddressUpdated(UpdateShippingAndBillingAddressResponse json, String from);

    public void onTokenAuthCartCreated(TokenModel result, String from);


}
