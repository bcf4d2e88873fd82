/*
 * Takes the AuthToken from a successful call and does four things in order. It tags the user on
 * OneSignal. It stores the non-empty token, expiry and user id in PreferenceStore. It seeds the
 * shared SingletonTokenResponseModel only when that holds no non-empty token. Last, it hands the
 * token to NetworkSink.acceptNetwork.
 */
package app.api;

import app.callback.NetworkSink;
import app.image.PreferenceStore;
import app.model.singleton.SingletonTokenResponseModel;
import app.model3.AuthToken;
import app.model3.TokenModel;

public final class CouponSyncCallback extends mf.i_2
  implements lf.l_2 {
  public final ApiConnection request;
  public final NetworkSink sink;

  public CouponSyncCallback(ApiConnection request, NetworkSink sink) {
    super(1);
    this.request = request;
    this.sink = sink;
  }

  @Override
  public Object f(Object value) {
    AuthToken authToken = (AuthToken) value;
    // The key is "user_" plus userId. For example, userId "42" gives "user_42", and a null userId
    // appends as "user_null". The tag value sent is "1".
    StringBuilder tagKey = new StringBuilder();
    tagKey.append("user_");
    String userId;
    if (authToken != null) {
      userId = authToken.userId;
    } else {
      userId = null;
    }

    tagKey.append(userId);
    com.onesignal.OneSignal.sendTag(tagKey.toString(), "1");
    PreferenceStore preferences = new PreferenceStore(this.request.context);

    // store whichever token fields were returned
    String token = authToken.token;
    // Becomes true only when the singleton's model already has a non-empty token.
    boolean hasCachedToken = false;
    if (token != null && token.length() != 0) {
      preferences.setToken(authToken.token);
    }

    String expireIn = authToken.expireIn;
    if (expireIn != null && expireIn.length() != 0) {
      // expireIn must be a decimal number. Long.parseLong throws NumberFormatException otherwise,
      // which leaves f before the sink is called.
      preferences.setExpiry(Long.parseLong(authToken.expireIn));
    }

    String customerId = authToken.userId;
    if (customerId != null && customerId.length() != 0) {
      preferences.setCustomerId(authToken.userId);
    }

    // only fill the shared token model when it holds no token yet
    TokenModel cachedModel = new TokenModel(null, null, null, 7);
    SingletonTokenResponseModel.TokenCompanion companion = SingletonTokenResponseModel.companion;
    SingletonTokenResponseModel singleton = companion.getInstance();
    if (singleton != null) {
      cachedModel = singleton.responseModel;
    }

    if (cachedModel != null) {
      String cachedToken = cachedModel.token;
      if (cachedToken != null && cachedToken.length() != 0) {
        hasCachedToken = true;
      }
    }

    // An existing non-empty cached token is never replaced here; the preferences above are written
    // either way.
    if (!hasCachedToken) {
      TokenModel tokenModel = new TokenModel(authToken.token, authToken.expireIn, authToken.userId);

      try {
        // Any exception from getInstance or setResponseModel is caught, so acceptNetwork below
        // still runs.
        companion.getInstance().setResponseModel(tokenModel);
      } catch (Exception ignored) {
        // failing to cache the token is not fatal
      }
    }

    this.sink.acceptNetwork(authToken);
    return bf.q_2.a;
  }
}
