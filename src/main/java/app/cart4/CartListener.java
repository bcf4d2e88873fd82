/*
 * Callback contract through which cart network results reach the screen: each method receives one
 * kind of response, and several carry a tag naming the API call that produced it, so one
 * implementation can tell concurrent requests apart. CartPresenter forwards each sink call it
 * receives to one of these methods.
 */
package app.cart4;

import app.checkout.model.OrderProductRequest;
import app.model3.CouponDeleteInOrderResponseModel;
import app.model3.OrderResponseModel;
import app.model3.RemoveOrderProductListResponseModel;
import app.model3.SingleProductOfStoreResponseModel;
import app.model3.UpdateOrderProductListResponse;

import java.util.List;

public interface CartListener {
    void onEmpty(
            String tag
    );

    void onMessage(
            String message,
            String errorCode,
            String tag
    );

    void onListLoaded(
            List<SingleProductOfStoreResponseModel> list,
            String tag
    );

    void onError(
            Throwable t,
            String tag
    );

    void onItemAdded(
            SingleProductOfStoreResponseModel response,
            String tag
    );

    /**
     * Besides the server response, this receives the productId, the weight and the request body
     * that was sent, so the caller can match the result against what it asked for.
     */
    void onWeightUpdated(
            UpdateOrderProductListResponse response,
            boolean changed,
            String productId,
            double quantity,
            OrderProductRequest orderProductWeight
    );

    void onProductQuantityUpdated(
            UpdateOrderProductListResponse response,
            boolean changed,
            String productId,
            int quantity
    );

    void onProductUpdated(
            RemoveOrderProductListResponseModel response,
            int quantity,
            String productId
    );

    void onOrderSynced(OrderResponseModel orderResp);

    void onOrderLoaded(OrderResponseModel orderResp);

    void onCouponLoaded(
            CouponDeleteInOrderResponseModel result,
            String msg
    );
}
