/*
 * Callback receiving an untagged CouponSearchResponseModel; errors and warnings carry a tag, plus
 * scoped log messages.
 */
package app.callback;

import app.model3.CouponSearchResponseModel;

public interface XrefSink {
    void acceptXref(CouponSearchResponseModel xref);

    void reportError(Throwable error, String tag);

    void reportWarning(String tag);

    void logInfo(String scope, String message);
}
