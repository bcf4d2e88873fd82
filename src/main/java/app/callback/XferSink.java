/*
 * Callback receiving an UpdateOrderProductListResponse with a contact flag, destination address
 * and int message id; errors are tagged, and details carry meta.
 */
package app.callback;

import app.model3.UpdateOrderProductListResponse;

public interface XferSink {
    void acceptXfer(UpdateOrderProductListResponse xfer, boolean isContact, String destinationAddress, int messageId);

    void reportError(Throwable error, String tag);

    void reportDetail2(String tag, String message, String meta);
}
