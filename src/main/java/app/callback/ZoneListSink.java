/*
 * Callback receiving a tagged list of CreditCardResponse values, or a tagged error, a tag-only
 * warning, or a scoped log message.
 */
package app.callback;

import java.util.List;

import app.model3.CreditCardResponse;

public interface ZoneListSink {
    void acceptZoneList(List<CreditCardResponse> zones, String tag);
    void reportError(Throwable error, String tag);
    void reportWarning(String tag);
    void logInfo(String scope, String message);
}
