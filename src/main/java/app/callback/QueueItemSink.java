/*
 * Callback receiving an untagged StoreAvailableResponseModel; errors carry a tag, plus scoped log
 * messages.
 */
package app.callback;

import app.model3.StoreAvailableResponseModel;

public interface QueueItemSink {
    void acceptQueueItem(StoreAvailableResponseModel item);

    void reportError(Throwable error, String tag);

    void logInfo(String scope, String message);
}
