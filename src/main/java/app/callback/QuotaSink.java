/*
 * Callback receiving an untagged CartData, plus a finish call that takes no arguments.
 */
package app.callback;

import app.model3.CartData;

public interface QuotaSink {
    void acceptQuota(CartData quota);

    void finish();
}
