/*
 * Callback receiving a tagged list of OrderHistoryResponseModel values, or a tagged error, a
 * tag-only warning, or a scoped log.
 */
package app.callback;

import java.util.List;

import app.model3.OrderHistoryResponseModel;

public interface PacketSink {
    void acceptPacket(List<OrderHistoryResponseModel> packet, String tag);
    void reportError(Throwable error, String tag);
    void reportWarning(String tag);
    void logInfo(String scope, String message);
}
