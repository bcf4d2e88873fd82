/*
 * Callback receiving a tagged list of SearchResponseModel values, a tagged error, or a scoped log
 * message.
 */
package app.callback;

import java.util.List;

import app.model3.SearchResponseModel;

public interface GroupListSink {
    void acceptGroupList(List<SearchResponseModel> contacts, String tag);
    void reportError(Throwable error, String tag);
    void logInfo(String scope, String message);
}
