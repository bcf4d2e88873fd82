/*
 * Callback receiving a tagged list of CouponMyResponseModel values, an untagged failure, a
 * tag-only warning, or a scoped log.
 */
package app.callback;

import java.util.List;

import app.model3.CouponMyResponseModel;

public interface WorkerSink {
    void acceptWorker(List<CouponMyResponseModel> worker, String tag);

    void reportFailure(Throwable error);

    void reportWarning(String tag);

    void logInfo(String scope, String message);
}
