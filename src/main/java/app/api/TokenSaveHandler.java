/*
 * Processes a RegisterResponseModel in this order: it logs the token, expiry and user id, writes
 * each non-empty field to a PreferenceStore, and sends a user tag to OneSignal. It then caches a
 * TokenModel in SingletonTokenResponseModel if no cached model holds a token, and finally passes
 * the response to the EventTimerSink's acceptTimer. Because acceptTimer runs last, the sink is
 * called only after storage has been written, and an exception in an earlier step means it is not
 * called.
 */
package app.api;

import app.callback.EventTimerSink;
import app.image.PreferenceStore;
import app.model.singleton.SingletonTokenResponseModel;
import app.model3.RegisterResponseModel;
import app.model3.TokenModel;

@SuppressWarnings("all")
public final class TokenSaveHandler extends mf.i_2 implements lf.l_2 {
    public final ApiConnection owner;
    public final EventTimerSink presenter;

    public TokenSaveHandler(ApiConnection apiConnection, EventTimerSink EventTimerSink) {
        super(1);
        this.owner = apiConnection;
        this.presenter = EventTimerSink;
    }

    @Override
    public Object f(Object o) {
        RegisterResponseModel s = (RegisterResponseModel) o;
        PreferenceStore store = new PreferenceStore(this.owner.context);
        StringBuilder tokenLog = new StringBuilder("token : ");
        String token = s.token;
        String str = "";
        // A null field is logged as an empty string; any Exception raised inside this guard is
        // caught and ignored, so processing continues.
        if (token == null) {
            token = "";
            try {
                u.d_2.o();
                throw null;
            } catch (Exception e) {
            }
        }
        StringBuilderUtil.appendToBuilder(tokenLog, token, this.owner.logTag, "tag", "log");
        StringBuilder expiryLog = new StringBuilder("expireIn : ");
        String expireIn = s.expireIn;
        if (expireIn == null) {
            expireIn = "";
            try {
                u.d_2.o();
                throw null;
            } catch (Exception e2) {
            }
        }
        StringBuilderUtil.appendToBuilder(expiryLog, expireIn, this.owner.logTag, "tag", "log");
        StringBuilder userLog = new StringBuilder("userId : ");
        String userId = s.userId;
        if (userId != null) {
            str = userId;
        } else {
            try {
                u.d_2.o();
                throw null;
            } catch (Exception e3) {
            }
        }
        StringBuilderUtil.appendToBuilder(userLog, str, this.owner.logTag, "tag", "log");
        String s2 = s.token;
        // Each field is written only when it is non-empty, so a missing value leads to no setter
        // call for that field.
        if (!(s2 == null || s2.length() == 0)) {
            store.setToken(s.token);
        }
        s2 = s.expireIn;
        if (!(s2 == null || s2.length() == 0)) {
            // expireIn must parse as a long, so "3600" is stored as 3600L; a value such as "1h"
            // makes parseLong throw NumberFormatException, which is not caught here, so the
            // remaining steps are skipped.
            store.setExpiry(Long.parseLong(s.expireIn));
        }
        s2 = s.userId;
        if (!(s2 == null || s2.length() == 0)) {
            store.setCustomerId(s.userId);
        }
        // With userId "42" the tag key is "user_42" with value "1"; a null userId still yields the
        // key "user_null".
        com.onesignal.OneSignal.sendTag(new StringBuilder("user_").append(s.userId).toString(), "1");
        TokenModel tokenModel = new TokenModel(null, null, null, 7);
        SingletonTokenResponseModel singleton = SingletonTokenResponseModel.companion.getInstance();
        if (singleton != null) {
            tokenModel = singleton.responseModel;
        }
        // hasToken stays false when there is no singleton, when its model is null, or when the
        // cached token is empty; only in those cases is a fresh model cached.
        boolean hasToken = false;
        if (tokenModel != null) {
            String savedToken = tokenModel.token;
            if (!(savedToken == null || savedToken.length() == 0)) {
                hasToken = true;
            }
        }
        if (!hasToken) {
            TokenModel freshModel = new TokenModel(s.token, s.expireIn, s.userId);
            try {
                // If getInstance() returns null here, the exception is swallowed and nothing is
                // cached.
                SingletonTokenResponseModel.companion.getInstance().setResponseModel(freshModel);
            } catch (Exception ignored) {
            }
        }
        presenter.acceptTimer(s);
        return bf.q_2.a;
    }
}
