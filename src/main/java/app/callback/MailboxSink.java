/*
 * Callback receiving a tagged list of untyped Object values, a tagged error, a scoped log, or a
 * tag-only warning.
 */
package app.callback;

import java.util.List;

public interface MailboxSink {
    void acceptMailbox(List<java.lang.Object> mailbox, String tag);
    void reportError(Throwable error, String tag);
    void logInfo(String scope, String message);
    void reportWarning(String tag);
}
