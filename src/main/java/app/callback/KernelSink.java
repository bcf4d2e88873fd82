/*
 * Callback receiving an untagged OrderResponseModel or untagged failure, plus a tag-only warning
 * or a tag, message and trace detail.
 */
package app.callback;

import app.model3.OrderResponseModel;

public interface KernelSink {
    void acceptKernel(OrderResponseModel kernel);

    void reportFailure(Throwable error);

    void reportWarning(String tag);

    void reportDetail2(String tag, String message, String trace);
}
