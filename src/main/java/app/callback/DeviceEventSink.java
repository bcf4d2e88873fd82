/*
 * Callback receiving a tagged DeliveryTimeAvailableResponseModel, a tagged error, or a scoped log
 * message; it has no warning method.
 */
package app.callback;

import app.model3.DeliveryTimeAvailableResponseModel;

public interface DeviceEventSink {
    void acceptDevice(DeliveryTimeAvailableResponseModel device, String tag);
    void reportError(Throwable error, String tag);
    void logInfo(String scope, String message);
}
