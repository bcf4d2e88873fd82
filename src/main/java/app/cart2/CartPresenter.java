/*
 * Drives the cart screen's flow from login state and saved cart data to either a shipping summary,
 * a loading state or the payment step. checkHasCart chooses by the in-memory token: with one, it
 * decides from stored cart id, store id and saved order; without one, it reads a stored token and
 * either logs in or reports a note. createCart keeps the order in the cart field and sends a
 * create request. When that reply arrives as acceptYaml with tag CreateCartApi, the same cart is
 * saved and turned into a shipping-address update. The other callbacks mostly hide the view's
 * loading state, and some also ask the view to retry.
 */
package app.cart2;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;

import com.priravio.cpfreshmart.R;

import app.api.ApiConnection;
import app.api.ApiServiceFactory;
import app.api.ErrorHandlerForYaml;
import app.api.ReceiptCallback;
import app.api.ResultObservableFactory;
import app.api.ViewMessageUtils;

import app.checkout.model.MetaDataShippingAddress;
import app.checkout.model.OrderStatusRequest;
import app.checkout.model.UpdateShippingAddress;
import app.checkout.model.UpdateShippingAddressRequestModel;

import app.model.AddressDetail;
import app.model.singleton.SingletonTokenResponseModel;
import app.model2.Order;
import app.model3.CollectStoreLocation;
import app.model3.NotificationEvent;
import app.model3.TokenModel;
import app.model3.UpdateShippingAndBillingAddressResponse;

import app.image.PreferenceStore;
import app.image.SnackbarHelper;
import app.image.StringUtilsKt;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class CartPresenter implements CartApiCallback {
    /**
     * Stores the cart id, store id, customer id and the saved Order that acceptYaml writes and
     * checkHasCart reads back.
     */
    public PreferenceStore mSharedPreferencesManager;
    /**
     * Carries the context and view used for every ApiConnection call here; the constructor gives
     * it this presenter as its callback. When it is null, no request is sent.
     */
    public CartApiCallbackForwarder cartRequester;
    public final Activity activity;
    public final Context mContext;
    public final CartScreen mView;
    /**
     * Order last given to createCart or showShippingMethod; acceptYaml reads it to save the cart
     * and build the shipping update, so it must be set before the CreateCartApi reply comes in.
     */
    public Order cart;

    @Override
    public void onTokenAuthCartCreated(TokenModel apiResult, String tag) {
        String orderId = this.mSharedPreferencesManager.getCartId();
        String storeId = this.mSharedPreferencesManager.getStoreId();
        // Throws a null-pointer exception if the class has no simple name; the built strings below
        // only go through non-null checks.
        if (Reflection.getOrCreateKotlinClass(CartPresenter.class).getSimpleName() == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        StringBuilder log = new StringBuilder().append("orderId : ");
        log.append(orderId);
        Intrinsics.checkParameterIsNotNull(log.toString(), "log");
        if (Reflection.getOrCreateKotlinClass(CartPresenter.class).getSimpleName() == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        StringBuilder log2 = new StringBuilder().append("storeId : ");
        log2.append(storeId);
        Intrinsics.checkParameterIsNotNull(log2.toString(), "log");
        // Only replies tagged TokenAuthCreateCartApi act; with any other tag nothing changes.
        if (Intrinsics.areEqual(tag, "TokenAuthCreateCartApi")) {
            // Same three-way choice as the logged-in branch of checkHasCart. Both ids must be
            // non-empty for the loading state: orderId "A1" with storeId "" fails and falls
            // through to the saved order.
            if (orderId != null && orderId.length() != 0 && storeId != null && storeId.length() != 0) {
                this.mView.showLoading();
            } else {
                // Reads the Order saved by acceptYaml; showShippingMethod then decides from its
                // store code whether to show the summary or start payment.
                Order existingCart = this.mSharedPreferencesManager.getShippingAddress();
                if (existingCart != null) {
                    this.showShippingMethod(existingCart);
                } else {
                    if (Reflection.getOrCreateKotlinClass(CartPresenter.class).getSimpleName() == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    // Reached with neither both ids nor a saved order.
                    this.mView.onPaymentStarted();
                }
            }
        }
    }

    @Override
    public void acceptYaml(NotificationEvent apiResult, String tag) {
        // Only the create-cart reply is handled; other tags are ignored.
        if (Intrinsics.areEqual(tag, "CreateCartApi")) {
            Order cart2 = this.cart;
            if (cart2 != null) {
                // Saving the cart here is what later lets checkHasCart and onTokenAuthCartCreated
                // find it through getShippingAddress. The store id is saved only when the cart has
                // a region.
                this.mSharedPreferencesManager.setShippingAddress(cart2);
                CollectStoreLocation store = cart2.region;
                if (store != null) {
                    this.mSharedPreferencesManager.setStoreId(store.storeId);
                }
            }

            // Read after the saves above; the non-null check below throws if no cart id is stored.
            String orderId = this.mSharedPreferencesManager.getCartId();
            CartApiCallbackForwarder cartRequester = this.cartRequester;
            if (cartRequester != null) {
                Activity activity = this.activity;
                Order cart = this.cart;
                Intrinsics.checkParameterIsNotNull(orderId, "orderId");
                UpdateShippingAddress request;
                MetaDataShippingAddress metaData;
                if (cart != null) {
                    String deliveryType;
                    // A name of "DELIVERY" selects door delivery, with each address field taken
                    // from cart.location and null turned into "". A null location gives all-empty
                    // fields. Any other name sends an all-empty address with delivery type
                    // "collect".
                    if (Intrinsics.areEqual(cart.name, "DELIVERY")) {
                        AddressDetail deliveryAddress = cart.location;
                        String houseNumber = StringUtilsKt.nullToEmpty(deliveryAddress != null ? deliveryAddress.houseNo : null);
                        String building = StringUtilsKt.nullToEmpty(deliveryAddress != null ? deliveryAddress.address1 : null);
                        String street = StringUtilsKt.nullToEmpty(deliveryAddress != null ? deliveryAddress.address2 : null);
                        String subDistrict = StringUtilsKt.nullToEmpty(deliveryAddress != null ? deliveryAddress.city : null);
                        String district = StringUtilsKt.nullToEmpty(deliveryAddress != null ? deliveryAddress.state : null);
                        String province = StringUtilsKt.nullToEmpty(deliveryAddress != null ? deliveryAddress.country : null);
                        String postcode = StringUtilsKt.nullToEmpty(deliveryAddress != null ? deliveryAddress.postcode : null);
                        String receiverName = StringUtilsKt.nullToEmpty(cart.phone);
                        String receiverPhone = StringUtilsKt.nullToEmpty(cart.email);
                        deliveryType = "to-you-door";
                        // Arguments go in the order this constructor takes them, not the order the
                        // fields were read: province comes before the receiver fields, and
                        // district after postcode.
                        request = new UpdateShippingAddress(building, street, subDistrict, province, receiverName, receiverPhone, postcode, district, "", houseNumber, "to-you-door");
                    } else {
                        request = new UpdateShippingAddress("", "", "", "", "", "", "", "", "", "", (String) null, 1024);
                        deliveryType = "collect";
                    }

                    String storeLat;
                    String storeLong;
                    String pickUpStoreCode;
                    String pickUpStoreAddress;
                    String pickUpStoreName;
                    // Each store field defaults to "" on its own, and a missing region gives all
                    // five as "", so this metadata gets no null strings from the store.
                    CollectStoreLocation store = cart.region;
                    if (store != null) {
                        storeLat = store.latitude;
                        if (storeLat == null) {
                            storeLat = "";
                        }
                        storeLong = store.longitude;
                        if (storeLong == null) {
                            storeLong = "";
                        }
                        pickUpStoreCode = store.storeId;
                        if (pickUpStoreCode == null) {
                            pickUpStoreCode = "";
                        }
                        pickUpStoreAddress = ""; // the store record carries no address
                        if (pickUpStoreAddress == null) {
                            pickUpStoreAddress = "";
                        }
                        pickUpStoreName = store.name;
                        if (pickUpStoreName == null) {
                            pickUpStoreName = "";
                        }
                    } else {
                        storeLat = "";
                        storeLong = "";
                        pickUpStoreCode = "";
                        pickUpStoreAddress = "";
                        pickUpStoreName = "";
                    }

                    String versionName;
                    // A NameNotFoundException gives version "0". A null activity or package
                    // manager leads to the throw below, which this catch does not handle, so the
                    // exception leaves acceptYaml.
                    try {
                        PackageManager pm;
                        PackageInfo packageInfo;
                        if (activity != null && (pm = activity.getPackageManager()) != null) {
                            packageInfo = pm.getPackageInfo(activity.getPackageName(), 0);
                        } else {
                            packageInfo = null;
                        }
                        if (packageInfo == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        versionName = packageInfo.versionName;
                        // Throws if the package reports no version name.
                        Intrinsics.checkExpressionValueIsNotNull(versionName, "pInfo.versionName");
                    } catch (PackageManager.NameNotFoundException ex) {
                        versionName = "0";
                    }
                    metaData = new MetaDataShippingAddress(deliveryType, storeLat, storeLong, pickUpStoreCode, pickUpStoreAddress, pickUpStoreName, "android", versionName);
                } else {
                    metaData = null;
                    request = null;
                }

                // A null cart leaves both request and metaData null and these checks throw, so
                // acceptYaml needs createCart to have set cart first.
                if (request == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }

                if (metaData == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }

                UpdateShippingAddressRequestModel requestModel = new UpdateShippingAddressRequestModel(metaData, orderId, request);
                Context context = cartRequester.context;
                // Sent under tag UpdateShippingAddressApi, the tag matched by the error, warning
                // and detail handlers below; the response, request model and forwarder go to
                // getCartSummary.
                new ApiConnection(context, "UpdateShippingAddressApi").getCartSummary(cartRequester.view, cartRequester, requestModel);
            }
        }
    }

    /**
     * Each branch hides loading, so any tag, known or not, ends the loading state.
     */
    @Override
    public void reportError(Throwable error, String tag) {
        if (Intrinsics.areEqual(tag, "CreateCartApi")) {
            this.mView.hideLoading();
        } else if (Intrinsics.areEqual(tag, "UpdateShippingAddressApi")) {
            this.mView.hideLoading();
        } else {
            this.mView.hideLoading();
        }
    }

    /**
     * As in reportError, every tag, including TokenAuthCreateCartApi, only hides loading;
     * createCart calls this path through the forwarder when offline.
     */
    @Override
    public void reportWarning(String tag) {
        if (Intrinsics.areEqual(tag, "CreateCartApi")) {
            this.mView.hideLoading();
        } else if (Intrinsics.areEqual(tag, "TokenAuthCreateCartApi")) {
            this.mView.hideLoading();
        } else if (Intrinsics.areEqual(tag, "UpdateShippingAddressApi")) {
            this.mView.hideLoading();
        } else {
            this.mView.hideLoading();
        }
    }

    @Override
    public void onShippingAddressUpdated(UpdateShippingAndBillingAddressResponse response, String tag) {
        this.mView.onSwitchAddress();
    }

    /**
     * Only TokenAuthCreateCartApi also triggers a retry prompt, before loading is hidden; other
     * tags just hide loading.
     */
    @Override
    public void reportDetail2(String message, String reference, String tag) {
        if (Intrinsics.areEqual(tag, "CreateCartApi")) {
            this.mView.hideLoading();
        } else if (Intrinsics.areEqual(tag, "TokenAuthCreateCartApi")) {
            this.mView.onRetry();
            this.mView.hideLoading();
        } else if (Intrinsics.areEqual(tag, "UpdateShippingAddressApi")) {
            this.mView.hideLoading();
        } else {
            this.mView.hideLoading();
        }
    }

    @Override
    public void reportNote(String tag) {
        if (Intrinsics.areEqual(tag, "TokenAuthCreateCartApi")) {
            this.mView.onRetry();
        }
        this.mView.hideLoading();
    }

    /**
     * If the token model has a non-empty token, the decision is made from local preferences
     * alone. Otherwise the saved token in "cpfreshmarttoken" decides between logging in and asking
     * the user to log in.
     */
    public final void checkHasCart() {
        // The tag and log checks throw only on null values; no state changes before the token
        // check.
        String tag = Reflection.getOrCreateKotlinClass(CartPresenter.class).getSimpleName();
        if (tag == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.checkParameterIsNotNull(tag, "tag");
        Intrinsics.checkParameterIsNotNull("checkHasCart", "log");
        // Default model used when the singleton has no instance; its token field is what decides
        // login below.
        TokenModel tokenModel = new TokenModel((String) null, (String) null, (String) null, 7);
        SingletonTokenResponseModel tokenResponse = SingletonTokenResponseModel.companion.getInstance();
        if (tokenResponse != null) {
            tokenModel = tokenResponse.responseModel;
        }

        boolean hasDelToken;
        // A null model, or a null or empty token, counts as not logged in.
        if (tokenModel != null) {
            CharSequence delToken = (CharSequence) tokenModel.token;
            hasDelToken = delToken != null && delToken.length() != 0;
        } else {
            hasDelToken = false;
        }

        if (hasDelToken) {
            String orderId = this.mSharedPreferencesManager.getCartId();
            String storeId = this.mSharedPreferencesManager.getStoreId();
            String orderTag = Reflection.getOrCreateKotlinClass(CartPresenter.class).getSimpleName();
            if (orderTag == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            StringBuilder log = new StringBuilder().append("orderId : ");
            log.append(orderId);
            Intrinsics.checkParameterIsNotNull(orderTag, "tag");
            Intrinsics.checkParameterIsNotNull(log.toString(), "log");
            String storeTag = Reflection.getOrCreateKotlinClass(CartPresenter.class).getSimpleName();
            if (storeTag == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            StringBuilder log2 = new StringBuilder().append("storeId : ");
            log2.append(storeId);
            Intrinsics.checkParameterIsNotNull(storeTag, "tag");
            Intrinsics.checkParameterIsNotNull(log2.toString(), "log");
            // Logged in: both ids non-empty leads to the loading state, else a saved Order goes to
            // showShippingMethod, else payment starts.
            if (orderId != null && orderId.length() != 0 && storeId != null && storeId.length() != 0) {
                this.mView.showLoading();
            } else {
                Order existingCart = this.mSharedPreferencesManager.getShippingAddress();
                if (existingCart != null) {
                    this.showShippingMethod(existingCart);
                } else {
                    String missingTag = Reflection.getOrCreateKotlinClass(CartPresenter.class).getSimpleName();
                    if (missingTag == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    Intrinsics.checkParameterIsNotNull(missingTag, "tag");
                    Intrinsics.checkParameterIsNotNull("onNotHaveShippingAddressDefault", "log");
                    this.mView.onPaymentStarted();
                }
            }
        } else {
            // Not logged in: with no forwarder, nothing happens and the view is left as is.
            CartApiCallbackForwarder cartRequester = this.cartRequester;
            if (cartRequester != null) {
                Intrinsics.checkParameterIsNotNull("TokenAuthCreateCartApi", "tagId");
                Context context = cartRequester.context;
                Intrinsics.checkParameterIsNotNull(context, "context");
                String token = "";
                Intrinsics.checkParameterIsNotNull(token, "token");
                // An empty token means the stored one is read; otherwise it would be written.
                if (token.length() == 0) {
                    // Opens the "cpfreshmarttoken" preference file in private mode (0) and reads
                    // the "token" key.
                    SharedPreferences sharedPreferences = context.getSharedPreferences("cpfreshmarttoken", 0);
                    Intrinsics.checkExpressionValueIsNotNull(sharedPreferences, "context.getSharedPrefere\u2026s(PROJECTNAME + TOKEN, 0)");
                    // Any exception, including the null-value throw below, is swallowed and leaves
                    // token as "", which then leads to reportNote rather than login.
                    try {
                        String storedToken = sharedPreferences.getString("token", "");
                        if (storedToken == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        token = storedToken;
                    } catch (Exception ex) {
                    }
                } else {
                    SharedPreferences sharedPreferences = context.getSharedPreferences("cpfreshmarttoken", 0);
                    Intrinsics.checkExpressionValueIsNotNull(sharedPreferences, "context.getSharedPrefere\u2026s(PROJECTNAME + TOKEN, 0)");
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    Intrinsics.checkExpressionValueIsNotNull(editor, "sp.edit()");
                    editor.putString("token", "");
                    editor.commit();
                }

                // A non-empty stored token starts a login tagged TokenAuthCreateCartApi; an empty
                // one tells the forwarder's callback through reportNote, which in this class asks
                // for a retry and hides loading.
                if (token.length() > 0) {
                    new ApiConnection(cartRequester.context, "TokenAuthCreateCartApi").login(cartRequester);
                } else {
                    cartRequester.callback.reportNote("TokenAuthCreateCartApi");
                }
            }
        }
    }

    public final void createCart(Order order) {
        // Kept so that acceptYaml can save this order and build the shipping update once the
        // create reply arrives.
        this.cart = order;
        // Resets the order-create flag in preferences before each create request.
        this.mSharedPreferencesManager.setOrderCreateDate(false);
        CartApiCallbackForwarder cartRequester = this.cartRequester;
        if (cartRequester != null) {
            // Throws if no customer id is stored, before any network check.
            String customerId = this.mSharedPreferencesManager.getCustomerId();
            Intrinsics.checkParameterIsNotNull(customerId, "customerId");
            ApiConnection connection = new ApiConnection(cartRequester.context, "CreateCartApi");
            View view = cartRequester.view;
            Intrinsics.checkParameterIsNotNull(view, "view");
            // When offline, a network warning is shown in the view and reportWarning gets the
            // connection's tag, CreateCartApi, so loading is hidden.
            if (connection.isNetworkConnected()) {
                // Asks for a cart with status "created" for this customer, with the connection's
                // authorization.
                Single<NotificationEvent> request = new ApiServiceFactory(connection.context, "https://cart-api.example/api/v1/", false, 0).createService()
                        .getOrderCart(connection.getAuthorization(), new OrderStatusRequest("created", customerId));
                Single scheduledRequest = ResultObservableFactory.create(request, request, le.a_2.a()).observeOn(ze.a_2.a);
                // Success goes to ReceiptCallback and failure to ErrorHandlerForYaml; both get the
                // forwarder, which routes results back to this presenter's callbacks.
                ReceiptCallback onSuccess = new ReceiptCallback(connection, cartRequester);
                ye.a_2.a(scheduledRequest, new ErrorHandlerForYaml(connection, view, cartRequester), onSuccess);
            } else {
                SnackbarHelper.Companion snackbarHelper = SnackbarHelper.Companion;
                ViewMessageUtils.showStringInView(connection.context, R.string.warning_text_network_connecting_failed,
                        "context.resources.getStr\u2026etwork_connecting_failed)", snackbarHelper, view);
                cartRequester.reportWarning(connection.tag);
            }
        }
    }

    public final void showShippingMethod(Order order) {
        String deliveryAddr;
        boolean noStoreCode = false;
        // Replaces the cart field, so a later CreateCartApi reply in acceptYaml uses this order.
        this.cart = order;
        String shippingMethod;
        StringBuilder builder;
        // The name picks both the label text and the address line: "DELIVERY" gives the full
        // location joined by single spaces, and any other name gives the pickup store.
        if (Intrinsics.areEqual(order.name, "DELIVERY")) {
            shippingMethod = this.mContext.getString(R.string.delivery_method_text_delivery);
            Intrinsics.checkExpressionValueIsNotNull(shippingMethod, "mContext.getString(R.str\u2026ery_method_text_delivery)");
            AddressDetail delAddr = order.location;
            if (delAddr != null) {
                builder = new StringBuilder();
                // A null field is written as "". For example, houseNumber "12" with a null
                // building gives "12  …".
                builder.append(StringUtilsKt.nullToEmpty(delAddr.houseNo));
                builder.append(' ');
                builder.append(StringUtilsKt.nullToEmpty(delAddr.address1));
                builder.append(' ');
                builder.append(StringUtilsKt.nullToEmpty(delAddr.address2));
                builder.append(' ');
                builder.append(StringUtilsKt.nullToEmpty(delAddr.city));
                builder.append(' ');
                builder.append(StringUtilsKt.nullToEmpty(delAddr.state));
                builder.append(' ');
                builder.append(StringUtilsKt.nullToEmpty(delAddr.country));
                builder.append(' ');
                builder.append(StringUtilsKt.nullToEmpty(delAddr.postcode));
                deliveryAddr = builder.toString();
            } else {
                // A delivery order without a location shows an empty address.
                deliveryAddr = "";
            }
        } else {
            shippingMethod = this.mContext.getString(R.string.delivery_method_text_pickup_at_shop);
            Intrinsics.checkExpressionValueIsNotNull(shippingMethod, "mContext.getString(R.str\u2026thod_text_pickup_at_shop)");
            builder = new StringBuilder();
            // Pickup line is "#", store id, space, store name. For example, storeId "S01" and name
            // "Central" give "#S01 Central". A null region appends the text "null" for each
            // missing value, giving "#null null".
            builder.append('#');
            CollectStoreLocation storeLocation = order.region;
            builder.append(storeLocation != null ? storeLocation.storeId : null);
            builder.append(' ');
            storeLocation = order.region;
            builder.append(storeLocation != null ? storeLocation.name : null);
            deliveryAddr = builder.toString();
        }

        // Routing depends only on the region's store id, for delivery orders too: a non-empty id
        // shows the summary, and a null region or a null or empty id starts payment instead.
        CollectStoreLocation store = order.region;
        String storeCode = (store != null) ? store.storeId : null;
        if (storeCode != null) {
            if (storeCode.length() == 0) {
                noStoreCode = true;
            }
        } else {
            noStoreCode = true;
        }

        if (!noStoreCode) {
            if (Reflection.getOrCreateKotlinClass(CartPresenter.class).getSimpleName() == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            // Passes the order with the label and address built above.
            this.mView.onAddressSelected(order, shippingMethod, deliveryAddr);
        } else {
            if (Reflection.getOrCreateKotlinClass(CartPresenter.class).getSimpleName() == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            this.mView.onPaymentStarted();
        }
    }

    /**
     * The View parameter goes to the forwarder for API calls and messages, while the CartScreen
     * parameter becomes the mView field that receives the loading, retry and address callbacks.
     */
    public CartPresenter(Activity activity, Context context, View mView, CartScreen presenter, androidx.fragment.app.FragmentManager supportFragmentManager, String currentParentCatGroupId) {
        Intrinsics.checkParameterIsNotNull(mView, "mView");
        this.activity = activity;
        this.mContext = context;
        this.mView = presenter;
        this.mSharedPreferencesManager = new PreferenceStore(context);
        // Passing this makes the presenter the target of the forwarder's callbacks.
        this.cartRequester = new CartApiCallbackForwarder(context, mView, this);
    }
}
