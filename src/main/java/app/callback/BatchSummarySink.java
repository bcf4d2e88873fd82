/*
 * Callback receiving an untagged list of DeliveryToYourDoorResponseModel; failures carry no tag,
 * warnings carry only a tag, and logging is scoped.
 */
package app.callback;

import java.util.List;

import app.model3.DeliveryToYourDoorResponseModel;

public interface BatchSummarySink {
    void acceptBatch(List<DeliveryToYourDoorResponseModel> batch);
    void reportFailure(Throwable error);
    void reportWarning(String tag);
    void logInfo(String scope, String message);
}
