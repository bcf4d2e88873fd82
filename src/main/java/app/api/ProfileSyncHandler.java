/*
 * A success callback for token authentication. It stores the received token, expiry and user id in
 * PreferenceStore, then starts a wishlist request on a freshly built service. The outcome goes
 * either to ResponseForwarder2 or to HideLoadingOnError, both holding this handler and so sharing
 * its QuotaSink.
 */
package app.api;

import app.callback.QuotaSink;
import app.image.PreferenceStore;
import app.model3.TokenModel;
import app.model3.CartData;
import io.reactivex.Single;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ProfileSyncHandler extends Lambda<Unit> implements Function1<TokenModel, Unit> {
    public final QuotaSink callback;
    public final ApiConnection presenter;

    @Override
    public Unit invoke(TokenModel p1) {
        PreferenceStore preferenceStore = new PreferenceStore(this.presenter.context);
        String token = p1.token;
        // Each value is stored only when non-empty, so a blank field leaves the previously stored
        // value unchanged.
        if (!(token == null || token.length() == 0)) {
            preferenceStore.setToken(p1.token);
        }
        String expireIn = p1.expireIn;
        if (expireIn != null) {
            if (!(expireIn.length() == 0)) {
                // expireIn must be a decimal long: "3600" is stored as 3600L, but non-numeric text
                // throws NumberFormatException out of invoke before the wishlist request starts.
                preferenceStore.setExpiry(Long.parseLong(p1.expireIn));
            }
        }
        String userId = p1.userId;
        if (userId != null) {
            if (!(userId.length() == 0)) {
                preferenceStore.setCustomerId(p1.userId);
            }
        }
        ApiServiceFactory apiServiceFactory = new ApiServiceFactory(this.presenter.context, "https://api.shop.example/wp-json/shop/v2/", false, 0);
        // Fetches page "1" with up to "100" items, using the token that ApiConnection returns.
        Single<CartData> wishlist = apiServiceFactory.createService().getWishlist(this.presenter.getToken(), "100", "1")
                .subscribeOn(le.a_2.a()).observeOn(ze.a_2.a);
        ResponseForwarder2 onSuccess = new ResponseForwarder2(this);
        // The error callback comes before the success callback in this argument order.
        ye.a_2.a(wishlist, new HideLoadingOnError(this), onSuccess);
        return Unit.INSTANCE;
    }

    public ProfileSyncHandler(ApiConnection apiConnection, QuotaSink quotaSink) {
        super(1);
        this.presenter = apiConnection;
        this.callback = quotaSink;
    }
}
