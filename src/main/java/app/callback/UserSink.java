/*
 * Callback receiving a tagged TrueMoneyAuthVerifyOtpResponse, an untagged failure, or a tag,
 * message and preview detail.
 */
package app.callback;

import app.model3.TrueMoneyAuthVerifyOtpResponse;

public interface UserSink {
    void acceptUser(TrueMoneyAuthVerifyOtpResponse user, String tag);

    void reportFailure(Throwable error);

    void reportDetail2(String tag, String message, String preview);
}
