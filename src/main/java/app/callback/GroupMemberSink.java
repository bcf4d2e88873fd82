/*
 * Callback receiving an untagged StatusBodyResponse, an untagged failure, a free-text warning, or
 * a tagged log message.
 */
package app.callback;

import app.model3.StatusBodyResponse;

public interface GroupMemberSink {
    void acceptMember(StatusBodyResponse member);

    void reportFailure(Throwable error);

    void reportWarning(String warning);

    void logInfo(String tag, String message);
}
