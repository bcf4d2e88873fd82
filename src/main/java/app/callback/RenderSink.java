/*
 * Callback receiving a tagged ConvertCartToOrderResponse, or a detail made of message, code and
 * tag.
 */
package app.callback;

import app.model3.ConvertCartToOrderResponse;

public interface RenderSink {
    void acceptRender(ConvertCartToOrderResponse render, String tag);
    void reportDetail(String message, String code, String tag);
}
