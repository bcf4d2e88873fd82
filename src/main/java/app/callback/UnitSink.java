/*
 * Callback receiving a tagged list of CouponAllResponseModel values, an untagged failure, a scoped
 * log, or a tag-only warning.
 */
package app.callback;

import java.util.List;

import app.model3.CouponAllResponseModel;

public interface UnitSink {
    void acceptUnits(List<CouponAllResponseModel> units, String tag);
    void reportFailure(Throwable error);
    void logInfo(String scope, String message);
    void reportWarning(String tag);
}
