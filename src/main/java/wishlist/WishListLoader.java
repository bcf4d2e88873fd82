/*
 * Checks a stored session token and, when one is present, sends it to an authentication endpoint,
 * reporting to a WishListCallback. The constructor reads or resets the token in shared
 * preferences. It then either starts an asynchronous authenticateToken request, handing this
 * loader to SessionErrorCallback and ProfileSyncHandler, or calls finish directly. acceptQuota
 * stores a non-null CartData in the shared SingletonWishListResponseModel instance. Both
 * acceptQuota and finish signal LOAD_WISH_LIST_PRODUCT.
 */
package wishlist;

import android.content.Context;
import android.content.SharedPreferences;

import app.api.ApiConnection;
import app.api.ApiServiceFactory;
import app.api.ProfileSyncHandler;
import app.api.ResultObservableFactory;
import app.api.SessionErrorCallback;
import app.callback.QuotaSink;
import app.checkout.model.DeviceTokenRequestModel;

import app.model.singleton.SingletonWishListResponseModel;

import io.reactivex.Single;

import app.model3.TokenModel;
import app.model3.CartData;

import u.d_2;

public final class WishListLoader implements QuotaSink {
    public final WishListCallback callback;

    public WishListLoader(Context context, WishListCallback wishListCallback) {
        String string;
        // Must be set before finish() can run from within this constructor, or that status would
        // be dropped.
        this.callback = wishListCallback;
        d_2.k("", "token");
        boolean isTokenEmpty = "".length() == 0;
        if (isTokenEmpty) {
            // Mode 0 opens the preferences privately. The stored value under key token becomes the
            // token, and any exception while reading falls back to an empty string.
            SharedPreferences sharedPreferences = context.getSharedPreferences("cpfreshmarttoken", 0);
            d_2.c(sharedPreferences, "context.getSharedPrefere\u2026s(PROJECTNAME + TOKEN, 0)");
            try {
                string = sharedPreferences.getString("token", "");
                // A null stored value reaches throw null inside the try; the resulting
                // NullPointerException is caught below, so it also ends as an empty string.
                if (string == null) {
                    d_2.o();
                    throw null;
                }
            } catch (Exception ignored) {
                string = "";
            }
        } else {
            // This branch overwrites the key with an empty string and commits it synchronously, so
            // no token is left to send.
            SharedPreferences sharedPreferences = context.getSharedPreferences("cpfreshmarttoken", 0);
            d_2.c(sharedPreferences, "context.getSharedPrefere\u2026s(PROJECTNAME + TOKEN, 0)");
            SharedPreferences.Editor editor = sharedPreferences.edit();
            d_2.c(editor, "sp.edit()");
            editor.putString("token", "");
            editor.commit();
            string = "";
        }
        // With an empty token, the constructor ends without notifying the callback at all; only
        // the paths below reach finish or the request handlers.
        if (!(string.length() == 0)) {
            ApiConnection apiConnection = new ApiConnection(context, "checkWishListApi");
            boolean skipRequest = true;
            // This check uses apiConnection.getToken(), not the string read above, together with
            // connectivity; if either is missing, the request is skipped.
            if (apiConnection.isNetworkAvailable() && !(apiConnection.getToken().length() == 0)) {
                skipRequest = false;
            }
            if (!skipRequest) {
                // The token is posted as a DeviceTokenRequestModel tagged "android", with an
                // application/json content type.
                Single<TokenModel> request = new ApiServiceFactory(apiConnection.context, "https://api.store.example/wp-json/shop/v2/", false, 0).createService().authenticateToken("application/json", new DeviceTokenRequestModel(apiConnection.getToken(), "android"));
                Single scheduled = ResultObservableFactory.create(request, request, le.a_2.a()).observeOn(ze.a_2.a);
                ye.a_2.a(scheduled, new SessionErrorCallback(this), new ProfileSyncHandler(apiConnection, this));
                return;
            }
            // No request was made, but the callback still receives LOAD_WISH_LIST_PRODUCT.
            finish();
        }
    }

    @Override
    public void acceptQuota(CartData cartData) {
        if (cartData != null) {
            try {
                // Storage failures are ignored; the status below is sent even for null cartData.
                SingletonWishListResponseModel.companion.getInstance().setResponseModel(cartData);
            } catch (Exception ignored) {
            }
        }
        WishListCallback wishListCallback = this.callback;
        if (wishListCallback != null) {
            wishListCallback.onStatus("LOAD_WISH_LIST_PRODUCT");
        }
    }

    @Override
    public void finish() {
        WishListCallback wishListCallback = this.callback;
        if (wishListCallback != null) {
            wishListCallback.onStatus("LOAD_WISH_LIST_PRODUCT");
        }
    }
}
