/*
 * Fetches icon tag data once, at construction, and reports back to a WishListCallback through a
 * status string. When the network is available, the constructor starts an asynchronous getIconTag
 * request whose two handlers are given this object. Otherwise it calls onTagMissing at once.
 * acceptImage stores a non-null response in the shared SingletonIconTagResponseModel instance and
 * signals LOAD_ICON_TAG_PRODUCT. logInfo, reportError and onTagMissing each signal
 * LOAD_WISH_LIST_PRODUCT instead.
 */
package wishlist;

import android.content.Context;
import android.view.View;

import app.api.ApiConnection;
import app.api.ApiServiceFactory;
import app.api.PaymentEventCallback;
import app.api.PaymentFetchErrorHandler;
import app.callback.ImageFrameSink;

import app.model.singleton.SingletonIconTagResponseModel;

import java.util.Objects;

import io.reactivex.Scheduler;
import io.reactivex.Single;

import app.model3.IconTagResponseModel;

import u.d_2;

public final class IconTagLoader implements ImageFrameSink {
    public final WishListCallback callback;

    public IconTagLoader(Context context, View view, WishListCallback wishListCallback) {
        d_2.k(view, "mView");
        // Must be assigned before the request or onTagMissing, because the no-network path reports
        // through this field before the constructor returns.
        this.callback = wishListCallback;
        ApiConnection apiConnection = new ApiConnection(context, "getIconTagApi");
        if (apiConnection.isNetworkAvailable()) {
            Single request = new ApiServiceFactory(apiConnection.context, "https://api.store.example/wp-json/ecom/v2/", false, 0).createService().getIconTag();
            Scheduler scheduler = le.a_2.a();
            Objects.requireNonNull(request);
            Single scheduled = request.subscribeOn(scheduler);
            // The request is subscribed on the scheduler from le.a_2.a() and observed on ze.a_2.a.
            // PaymentFetchErrorHandler also receives the connection, while PaymentEventCallback
            // receives only this loader.
            ye.a_2.a(scheduled.observeOn(ze.a_2.a), new PaymentFetchErrorHandler(apiConnection, this), new PaymentEventCallback(this));
            return;
        }
        onTagMissing(apiConnection.tag);
    }

    @Override
    public void acceptImage(IconTagResponseModel iconTagResponseModel) {
        if (iconTagResponseModel != null) {
            try {
                // Any exception while storing is ignored. The status below is sent whether the
                // model was null, stored, or failed to store.
                SingletonIconTagResponseModel.companion.getInstance().responseModel = iconTagResponseModel;
            } catch (Exception ignored) {
            }
        }
        WishListCallback wishListCallback = this.callback;
        if (wishListCallback != null) {
            wishListCallback.onStatus("LOAD_ICON_TAG_PRODUCT");
        }
    }

    @Override
    public void logInfo(String message, String tag) {
        d_2.k(message, "message");
        d_2.k(tag, "tag");
        WishListCallback wishListCallback = this.callback;
        if (wishListCallback != null) {
            wishListCallback.onStatus("LOAD_WISH_LIST_PRODUCT");
        }
    }

    @Override
    public void reportError(Throwable error, String tag) {
        d_2.k(tag, "tag");
        WishListCallback wishListCallback = this.callback;
        if (wishListCallback != null) {
            wishListCallback.onStatus("LOAD_WISH_LIST_PRODUCT");
        }
    }

    public void onTagMissing(String tag) {
        d_2.k(tag, "tag");
        WishListCallback wishListCallback = this.callback;
        if (wishListCallback != null) {
            wishListCallback.onStatus("LOAD_WISH_LIST_PRODUCT");
        }
    }
}
