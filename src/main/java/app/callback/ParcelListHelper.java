package app.callback;

import app.model3.OrderResponseModel;

/**
 * Receives the emptied cart once the Me tab's delivery-method change has cleared it.
 */
public interface ParcelListHelper {
    void onOrderCleared(OrderResponseModel model);

    /**
     * A KernelSink for the cart request that hands the cart to helper and its errors to errors.
     */
    static KernelSink forward(ParcelListHelper helper, KernelSink errors) {
        return new KernelSink() {
            @Override
            public void acceptKernel(OrderResponseModel kernel) {
                helper.onOrderCleared(kernel);
            }

            @Override
            public void reportFailure(Throwable error) {
                errors.reportFailure(error);
            }

            @Override
            public void reportWarning(String tag) {
                errors.reportWarning(tag);
            }

            @Override
            public void reportDetail2(String tag, String message, String trace) {
                errors.reportDetail2(tag, message, trace);
            }
        };
    }
}
