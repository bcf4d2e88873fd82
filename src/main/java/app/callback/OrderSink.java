/*
 * Callback receiving a tagged list of NotificationResponseModel values, or a tagged error, a
 * tag-only warning, or a scoped log.
 */
package app.callback;

import java.util.List;

import app.model3.NotificationResponseModel;

public interface OrderSink {
    void acceptOrders(List<NotificationResponseModel> orders, String tag);
    void reportError(Throwable error, String tag);
    void reportWarning(String tag);
    void logInfo(String scope, String message);
}
