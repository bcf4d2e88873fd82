/*
 * Bridges cart API callbacks to a CartListener and issues the two cart-update requests. Each
 * accept or report method it implements forwards its arguments, sometimes under other names, to
 * one listener method, so the presenter keeps no state beyond the context, view and listener given
 * at construction. The update methods check connectivity, build a request Single and hand it over
 * with an error observer and a success handler, both holding this presenter as their sink. When
 * offline they show a network warning in the view and report a warning under the request's tag
 * instead of sending.
 */
package app.cart4;

import android.content.Context;
import android.view.View;

import com.priravio.cpfreshmart.R;

import app.api.ApiConnection;
import app.api.ApiServiceFactory;
import app.api.DetailErrorHandler;
import app.api.ProductDetailHandler;
import app.api.ResultObservableFactory;
import app.api.SendRequestCallback;
import app.api.ServerErrorWithViewCallback;
import app.api.ViewMessageUtils;
import app.callback.FileHeaderSink;
import app.callback.KernelSink;
import app.callback.OutputSink;
import app.callback.PathSink;
import app.callback.ValueSink;
import app.callback.VertexSink;
import app.callback.XferSink;
import app.callback.YearSink;
import app.checkout.model.OrderItemRequest;
import app.checkout.model.OrderProductRequest;
import app.image.SnackbarHelper;
import app.model3.CouponDeleteInOrderResponseModel;
import app.model3.OrderResponseModel;
import app.model3.RemoveOrderProductListResponseModel;
import app.model3.SingleProductOfStoreResponseModel;
import app.model3.UpdateOrderProductListResponse;
import io.reactivex.Single;

import java.util.List;

public final class CartPresenter implements PathSink, XferSink, KernelSink,
        VertexSink, ValueSink, FileHeaderSink, OutputSink, YearSink {

    /**
     * Passed to each ApiConnection created per request.
     */
    public final Context context;
    /**
     * Receives the offline warning and is passed to each error observer.
     */
    public final View view;
    public final CartListener listener;

    public CartPresenter(
            Context context,
            View view,
            CartListener listener) {
        this.context = context;
        this.view = view;
        this.listener = listener;
    }

    @Override
    public void acceptOutput(
            List<SingleProductOfStoreResponseModel> singleProductRespData,
            String tag) {
        listener.onListLoaded(singleProductRespData, tag);
    }

    @Override
    public void acceptPath(
            SingleProductOfStoreResponseModel data,
            String tag) {
        listener.onItemAdded(data, tag);
    }

    @Override
    public void acceptVertex(OrderResponseModel data) {
        listener.onOrderSynced(data);
    }

    @Override
    public void acceptHeader(
            RemoveOrderProductListResponseModel dataProduct,
            int prevQuantity,
            String productId) {
        // prevQuantity is passed on as the listener's quantity argument.
        listener.onProductUpdated(dataProduct, prevQuantity, productId);
    }

    @Override
    public void acceptXfer(
            UpdateOrderProductListResponse dataProduct,
            boolean isFirstTime,
            String productId,
            int quantity) {
        // isFirstTime is delivered as the listener's changed flag.
        listener.onProductQuantityUpdated(dataProduct, isFirstTime, productId, quantity);
    }

    @Override
    public void acceptYear(
            UpdateOrderProductListResponse dataProduct,
            boolean isFirstTime,
            String productId,
            double weight,
            OrderProductRequest dataOrderProductWeight
    ) {
        listener.onWeightUpdated(dataProduct, isFirstTime, productId, weight, dataOrderProductWeight);
    }

    /**
     * To update a product to cart
     *
     * @param data           Request body data
     * @param productId      Product ID to update
     */
    public final void updateProductToCart(
            final OrderItemRequest data,
            final boolean isFirstTime,
            final String productId,
            final int prevQuantity
    ) {
        // A fresh connection per call; its tag is reused by reportWarning in the offline branch,
        // so the listener can tell which call could not be sent.
        final ApiConnection connection = new ApiConnection(context, "UpdateProductToCartApi");
        final View view = this.view;

        // Connectivity is checked first, so an offline call never creates a service or a request.
        boolean hasNetworkResult = connection.isNetworkAvailable();
        if (hasNetworkResult) {
            ApiServiceFactory service = new ApiServiceFactory(connection.context, "https://shop.example/api/v1/", false, 0);
            // Builds the update request from the full OrderItemRequest body.
            Single<UpdateOrderProductListResponse> o = service.createService().updateCartItems(data);

            Single observable = ResultObservableFactory.create(o, o, le.a_2.a()).observeOn(ze.a_2.a);

            // Failure path: holds the connection, this presenter as sink, and the view.
            ServerErrorWithViewCallback observer = new ServerErrorWithViewCallback(
                    connection,
                    this,
                    view
            );
            // The success handler keeps the request's isFirstTime, productId and prevQuantity
            // alongside the response it will handle.
            SendRequestCallback onNext = new SendRequestCallback(
                    this,
                    isFirstTime,
                    productId,
                    prevQuantity
            );

            ye.a_2.a(observable, observer, onNext);
        } else {
            SnackbarHelper.Companion companion = SnackbarHelper.companion;
            // Offline: shows the connection-failure string in the view instead of sending.
            ViewMessageUtils.showStringInView(connection.context, R.string.warning_text_network_connecting_failed,
                    "context.resources.getStr\u2026etwork_connecting_failed)",
                    companion,
                    view);

            // Also reports the tag, which reaches listener.onEmpty as UpdateProductToCartApi.
            reportWarning(connection.tag);
        }
    }


    /**
     * To update the weight of a product in the cart
     *
     * @param data           Request body data
     * @param productId      Product ID to update
     * @param weight         Product Weight
     */
    public final void updateProductWeightToCart(
            final OrderProductRequest data,
            final boolean isFirstTime,
            final String productId,
            final double weight
    ) {
        // Same flow as updateProductToCart but with its own tag, the addCartItems endpoint, and
        // DetailErrorHandler and ProductDetailHandler in place of the other two handlers.
        final ApiConnection connection = new ApiConnection(context, "UpdateProductWeightToCartApi");
        final View view = this.view;

        boolean hasNetworkResult = connection.isNetworkAvailable();
        if (hasNetworkResult) {
            ApiServiceFactory service = new ApiServiceFactory(connection.context, "https://shop.example/api/v1/", false, 0);
            // The weight request goes through addCartItems with the OrderProductRequest, not
            // through updateCartItems.
            Single<UpdateOrderProductListResponse> o = service.createService().addCartItems(data);

            Single observable = ResultObservableFactory.create(o, o, le.a_2.a()).observeOn(ze.a_2.a);

            DetailErrorHandler observer = new DetailErrorHandler(
                    connection,
                    this,
                    view
            );
            // The success handler also keeps the request body itself, matching the extra
            // OrderProductRequest argument of acceptYear and onWeightUpdated.
            ProductDetailHandler onNext = new ProductDetailHandler(
                    this,
                    isFirstTime,
                    productId,
                    weight,
                    data
            );

            ye.a_2.a(observable, observer, onNext);
        } else {
            SnackbarHelper.Companion companion = SnackbarHelper.companion;
            ViewMessageUtils.showStringInView(connection.context, R.string.warning_text_network_connecting_failed,
                    "context.resources.getStr\u2026etwork_connecting_failed)",
                    companion,
                    view);

            // Reaches listener.onEmpty as UpdateProductWeightToCartApi.
            reportWarning(connection.tag);
        }
    }

    /**
     * Both offline branches above land here, and the tag is forwarded unchanged to
     * listener.onEmpty.
     */
    @Override
    public void reportWarning(String tag) {
        if (!tag.equals("GetSingleProductOfStoreApi")
                && !tag.equals("GetMultipleProductOfStoreApi")
                && !tag.equals("UpdateProductToCartApi")
                && !tag.equals("UpdateProductWeightToCartApi")
                && !tag.equals("GetOrdersApi")
                && !tag.equals("ClearProductOfCartApi")
                && !tag.equals("ClearCouponOfCartApi")
                && !tag.equals("RemoveProductFromCartApi")) {
        }
        listener.onEmpty(tag);
    }

    /**
     * Plain messages carry no error code, so an empty string is passed as errorCode.
     */
    @Override
    public void logInfo(String message, String tag) {
        if (!tag.equals("GetSingleProductOfStoreApi")
                && !tag.equals("GetMultipleProductOfStoreApi")
                && !tag.equals("ClearProductOfCartApi")
                && !tag.equals("ClearCouponOfCartApi")
                && !tag.equals("RemoveProductFromCartApi")) {
        }
        listener.onMessage(message, "", tag);
    }

    /**
     * Keeps the server's errorCode, unlike logInfo.
     */
    @Override
    public void reportDetail2(
            String message,
            String errorCode,
            String tag) {

        if (!tag.equals("GetSingleProductOfStoreApi")
                && !tag.equals("GetOrdersApi")
                && !tag.equals("UpdateProductToCartApi")
                && !tag.equals("UpdateProductWeightToCartApi")) {
        }
        listener.onMessage(message, errorCode, tag);
    }

    @Override
    public void reportError(Throwable t, String tag) {
        if (!tag.equals("GetSingleProductOfStoreApi")
                && !tag.equals("GetMultipleProductOfStoreApi")
                && !tag.equals("UpdateProductToCartApi")
                && !tag.equals("UpdateProductWeightToCartApi")
                && !tag.equals("ClearCouponOfCartApi")
                && !tag.equals("RemoveProductFromCartApi")) {
        }
        listener.onError(t, tag);
    }

    /**
     * acceptKernel and acceptVertex both deliver an OrderResponseModel but to different callbacks:
     * onOrderLoaded here, onOrderSynced there.
     */
    @Override
    public void acceptKernel(OrderResponseModel resp) {
        listener.onOrderLoaded(resp);
    }

    /**
     * Failures reported without a tag go to onError with an empty tag, so the listener cannot
     * attribute them to a specific call.
     */
    @Override
    public void reportFailure(Throwable t) {
        listener.onError(t, "");
    }

    @Override
    public void acceptValue(
            CouponDeleteInOrderResponseModel coupD,
            String tag) {
        listener.onCouponLoaded(coupD, tag);
    }

}
