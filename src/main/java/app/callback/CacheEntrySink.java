/*
 * Callback receiving an untagged list of CollectStoreLocation entries, an untagged failure, or a
 * scoped log.
 */
package app.callback;

import java.util.List;

import app.model3.CollectStoreLocation;

public interface CacheEntrySink {
    void acceptEntries(List<CollectStoreLocation> entries);

    void reportFailure(Throwable error);

    void logInfo(String scope, String message);
}
