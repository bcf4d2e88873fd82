/*
 * Callback receiving a tagged OrderResponseModel; detail reports carry a tag, message and url, and
 * finish2 takes no arguments.
 */
package app.callback;

import app.model3.OrderResponseModel;

public interface FileTreeSink {
    void acceptFile(OrderResponseModel file, String tag);
    void reportDetail2(String tag, String message, String url);
    void reportWarning(String tag);
    void finish2();
}
