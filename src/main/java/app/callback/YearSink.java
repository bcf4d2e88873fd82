/*
 * Callback receiving an UpdateOrderProductListResponse with a contact flag, destination address, a
 * double message id and an OrderProductRequest; otherwise it mirrors XferSink's tagged error and
 * detail methods.
 */
package app.callback;

import app.checkout.model.OrderProductRequest;
import app.model3.UpdateOrderProductListResponse;

public interface YearSink {
    void acceptYear(UpdateOrderProductListResponse year, boolean isContact, String destinationAddress, double messageId, OrderProductRequest xref);

    void reportError(Throwable error, String tag);

    void reportDetail2(String tag, String message, String meta);
}
