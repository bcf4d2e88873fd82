/*
 * Callback receiving an untagged AuthToken, an untagged failure, or a tag, summary and detail
 * report.
 */
package app.callback;

import app.model3.AuthToken;

public interface NetworkSink {
    void acceptNetwork(AuthToken network);

    void reportFailure(Throwable error);

    void reportDetail2(String tag, String summary, String detail);
}
