/*
 * Callback receiving a tagged WishListAddResponse, or a tagged error, a tag-only warning, or a
 * scoped log.
 */
package app.callback;

import app.model3.WishListAddResponse;

public interface GroupRoleSink {
    void acceptRole(WishListAddResponse role, String tag);
    void reportError(Throwable error, String tag);
    void reportWarning(String tag);
    void logInfo(String scope, String message);
}
