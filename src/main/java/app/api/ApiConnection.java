/*
 * Wraps the app's backend requests: each request method picks a base URL, builds a service through
 * service(), adds the stored token, language or store id, and either runs the resulting Single
 * through run() or, for the product page, enqueues a Call. Results reach the caller's sink through
 * then(), mostly tagged with tag. Errors go through onError(), which parses the server's error
 * body with errorBody() and splits them into a server message, shown in a snackbar when a view is
 * given, or a plain failure. Many public methods only forward to another with the same arguments,
 * so several names reach one request. login and syncUserAccount write a refreshed session back to
 * the preferences before telling their sinks.
 */
package app.api;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import app.callback.AssetListSink;
import app.callback.DataSetSink;
import app.callback.DeviceStateSink;
import app.callback.EventSink;
import app.callback.FeedSink;
import app.callback.FileTailSink;
import app.callback.FileTreeSink;
import app.callback.GroupRoleSink;
import app.callback.HashSink;
import app.callback.JobQueueSink;
import app.callback.KernelSink;
import app.callback.KeySetSink;
import app.callback.LinkSink;
import app.callback.MailboxSink;
import app.callback.MessageSink;
import app.callback.NodeSink;
import app.callback.OptionSink;
import app.callback.PowerSink;
import app.callback.RecordSink;
import app.callback.RenderSink;
import app.callback.SchemaSink;
import app.callback.SegmentSink;
import app.callback.SessionSink;
import app.callback.TaskSink;
import app.callback.ValueSink;
import app.callback.VertexSink;
import app.callback.WorkerSink;
import app.callback.XmlSink;
import app.callback.XrefSink;
import app.callback.YieldSink;
import app.callback.ZipSink;
import app.callback.ZoneListSink;
import app.callback.ZoneSink;
import app.checkout.model.BillingAddressSaveRequest;
import app.checkout.model.BillingAddressUpdateRequestModel;
import app.checkout.model.CPSUpdateThaiIDRequestModel;
import app.checkout.model.CheckExistsEmailRequestModel;
import app.checkout.model.ConvertCartToOrderRequestModel;
import app.checkout.model.CouponAddRequestModel;
import app.checkout.model.CouponDeleteInOrderRequest;
import app.checkout.model.DeviceTokenRequestModel;
import app.checkout.model.MobileNumberRequest;
import app.checkout.model.OrderItemsRequest;
import app.checkout.model.OrderUpdateClearRequestModel;
import app.checkout.model.ShippingAddressSaveRequestModel;
import app.checkout.model.ShippingAddressSetPrimaryRequestModel;
import app.checkout.model.ShippingAddressUpdateRequestModel;
import app.checkout.model.UpdateShippingAddressRequestModel;
import app.checkout.model.UpdateShippingPaymentRequestModel;
import app.checkout.model.WishlistDeleteRequestModel;
import app.checkout.model.WishlistSaveRequestModel;
import app.image.PreferenceStore;
import app.image.SnackbarHelper;
import app.model3.ErrorResponse;
import app.model3.ErrorResponseOrderUpdateModel;

import com.google.gson.Gson;
import com.priravio.cpfreshmart.R;

import io.reactivex.Single;

import java.util.function.BiConsumer;
import java.util.function.Consumer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import retrofit2.HttpException;

/**
 * The app's one connection to its backend, written from its callers: each method makes the call
 * its name (or checkout.md "Inferred mapping") means with the stored token, language and store,
 * and hands the result or the error to the given sink on the main thread, tagged with this
 * connection's tag.
 */
public class ApiConnection {
    /**
     * Base URLs, one per backend API. Which constant a method passes to service() decides which
     * backend receives its call, so moving a request to another constant changes the server it
     * reaches.
     */
    static final String SHOP = "https://api.shop.example/wp-json/shop/v2/";
    static final String WC = "https://api.shop.example/wp-json/wc/v3/";
    static final String CART = "https://cart-api.example/api/v1/";
    static final String ECOM = "https://api.example/wp-json/ecom/v2/";
    static final String STORE = "https://api.grocer.example/wp-json/store/v2/";
    static final String WP_JSON = "https://shop-api.example/wp-json/";
    static final String TRUEMONEY = "https://api.shop.example/wp-json/truemoney_mobile/v1/";

    /**
     * Used both for the connectivity system service and for every PreferenceStore read and write.
     */
    public final Context context;
    public final String tag;
    public final String logTag;
    public final String apiName;
    public final String methodName;

    /**
     * The one tag is copied into all four name fields; it is the tag most sinks receive with their
     * results and errors.
     */
    public ApiConnection(Context context, String tag) {
        this.context = context;
        this.tag = tag;
        this.logTag = tag;
        this.apiName = tag;
        this.methodName = tag;
    }

    // ---- what the callers read

    public boolean isNetworkConnected() {
        // A missing manager or no active network both give false, as does a network that exists
        // but is not connected.
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        return info != null && info.isConnected();
    }

    public boolean isNetworkAvailable() { return isNetworkConnected(); }

    public boolean canRequest() { return isNetworkConnected(); }

    /**
     * A new PreferenceStore is built on every call, so the token, language and store id are never
     * held in a field of this class.
     */
    public String getToken() { return PreferenceStore.accessToken(new PreferenceStore(context), "", 1); }

    public String getLanguage() { return new PreferenceStore(context).getLanguage(); }

    public String getStoreId() { return new PreferenceStore(context).getStoreId(); }

    // The Authorization header carries the stored token, as CartActivity passes it.
    public String getAuthorization() { return getToken(); }

    /**
     * The other header-style getters below all return the same stored token, and the two
     * consumer-secret getters return the language.
     */
    public String getAuthHeader() { return getToken(); }

    public String authorization() { return getToken(); }

    public String cartAuthorization() { return getToken(); }

    public String headers() { return getToken(); }

    public String consumerKey() { return getToken(); }

    public String getConsumerKey() { return getToken(); }

    public String paymentResourceQuery() { return getToken(); }

    public String consumerSecret() { return getLanguage(); }

    public String getConsumerSecret() { return getLanguage(); }

    /** The server's error body, or null when the error carries none. */
    public static ErrorResponse getErrorResponse(ApiConnection connection, Throwable error) {
        return errorBody(error, ErrorResponse.class);
    }

    public static ErrorResponseOrderUpdateModel getErrorUpdateOrderResponse(ApiConnection connection, Throwable error) {
        return errorBody(error, ErrorResponseOrderUpdateModel.class);
    }

    static <T> T errorBody(Throwable error, Class<T> type) {
        // Only an HttpException carrying a response has an error body to parse; any other
        // throwable, such as a connection failure, yields null.
        if (!(error instanceof HttpException) || ((HttpException) error).response() == null) return null;
        try {
            okhttp3.ResponseBody body = ((HttpException) error).response().errorBody();
            if (body == null) return null;
            // Read a copy, so every handler of the same error can read the body again.
            okio.BufferedSource source = body.source();
            // Asking for Long.MAX_VALUE bytes makes okio buffer the whole body before the clone is
            // taken, so the copy holds all of it.
            source.request(Long.MAX_VALUE);
            // Gson maps the JSON text onto the requested class; malformed text throws and is
            // turned into null by the catch below.
            return new Gson().fromJson(source.getBuffer().clone().readUtf8(), type);
        } catch (Exception e) {
            // Any failure while reading or parsing is reported as "no body" rather than thrown to
            // the caller.
            return null;
        }
    }

    public void handleApiError(Throwable error, View view, YieldSink sink) {
        new CardFetchErrorHandler(this, view, sink).f(error);
    }

    // ---- plumbing: one service per base URL, the call on the IO scheduler, results on the main thread

    ApiService service(String baseUrl, boolean signed) {
        // A new ApiServiceFactory and service are built on every request; every call in this class
        // passes false for signed.
        return new ApiServiceFactory(context, baseUrl, signed, 0).createService();
    }

    <T> void run(Single<T> single, Function1<? super Throwable, Unit> onError, Function1<? super T, Unit> onSuccess) {
        // subscribeOn and observeOn only choose where the request and the callbacks run; the
        // onError and onSuccess functions are passed on with the chained Single.
        ye.a_2.a(single.subscribeOn(le.a_2.a()).observeOn(ze.a_2.a), onError, onSuccess);
    }

    static <T> Function1<T, Unit> then(Consumer<T> consumer) {
        // The Kotlin Function1 needs a return value, so each Consumer is wrapped to return
        // Unit.INSTANCE after it runs.
        return value -> {
            consumer.accept(value);
            return Unit.INSTANCE;
        };
    }

    /**
     * The error path the app/api handlers share: the server's message in a snackbar and to
     * onMessage (message, code), or the generic server-error text and the failure to onFailure.
     */
    Function1<Throwable, Unit> onError(View view, BiConsumer<String, String> onMessage, Consumer<Throwable> onFailure) {
        // For a server body such as {"message":"Out of stock","code":"E1"}, the view shows a
        // snackbar with "Out of stock" and onMessage gets ("Out of stock", "E1").
        return error -> {
            try {
                ErrorResponse errorResponse = getErrorResponse(this, error);
                // When no body parses, errorResponse is null and this dereference throws inside
                // the try, so the error takes the generic path in the catch.
                String message = errorResponse.message;
                if (message.length() > 0) {
                    if (view != null) SnackbarHelper.companion.showSnackbar(view, message);
                    onMessage.accept(message, errorResponse.code);
                } else {
                    // An empty server message shows no snackbar, and onMessage still runs with two
                    // empty strings.
                    onMessage.accept("", "");
                }
            } catch (Exception e) {
                // Without a view nothing is shown; the failure still goes to onFailure.
                if (view != null) {
                    ViewMessageUtils.showStringInView(context, R.string.warning_text_server_error, "context.resources.getStr\u2026arning_text_server_error)", SnackbarHelper.companion, view);
                }
                onFailure.accept(error);
            }
            return Unit.INSTANCE;
        };
    }

    // ---- session

    Single<app.model3.TokenModel> authenticate() {
        // Sends the stored token with the fixed string "android" as a JSON body; the SHOP backend
        // answers with a new TokenModel.
        return service(SHOP, false).authenticateToken("application/json", new DeviceTokenRequestModel(getToken(), "android"));
    }

    /** Stores a refreshed session as ProfileSyncHandler does: only the non-empty values. */
    void saveSession(app.model3.TokenModel token) {
        PreferenceStore store = new PreferenceStore(context);
        // Empty or null fields leave the stored value as it was, so a partial answer does not
        // erase the existing session.
        if (token.token != null && token.token.length() > 0) store.setToken(token.token);
        // Long.parseLong turns "3600" into 3600; non-numeric text throws a NumberFormatException
        // inside the success handler.
        if (token.expireIn != null && token.expireIn.length() > 0) store.setExpiry(Long.parseLong(token.expireIn));
        if (token.userId != null && token.userId.length() > 0) store.setCustomerId(token.userId);
    }

    /** Refreshes the session; the sink gets the new token model. */
    public void login(SessionSink sink) {
        // A server message goes to logInfo with the tag, and any other failure goes to
        // reportFailure.
        run(authenticate(), onError(null, (message, code) -> sink.logInfo(message, tag), sink::reportFailure), then(token -> {
            // The session is saved before the sink hears of it, so a sink that reads the stored
            // token there already sees the new one.
            saveSession(token);
            sink.acceptSession(token, tag);
        }));
    }

    /** Refreshes the session and tells the sink whether the user is signed in. */
    public void syncUserAccount(PowerSink sink) {
        // Every error, server message or not, becomes acceptPower(false); no snackbar is shown.
        run(authenticate(), error -> {
            sink.acceptPower(false);
            return Unit.INSTANCE;
        }, then(token -> {
            saveSession(token);
            // Signed in means only that the answer carried a non-empty token.
            sink.acceptPower(token.token != null && token.token.length() > 0);
        }));
    }

    public void checkExistsEmail(View view, OptionSink sink, CheckExistsEmailRequestModel body) {
        // Sent without the stored token; only the request body identifies the email to check.
        run(service(SHOP, false).checkExistsEmail(body), onError(view, (m, c) -> sink.logInfo(m, tag), e -> sink.reportError(e, tag)),
                then(result -> sink.acceptOption(result, tag)));
    }

    // ---- profile

    public void getUserProfile(View view, DeviceStateSink sink) {
        // The profile reaches the sink through acceptSave, with the tag.
        run(service(SHOP, false).getCustomerProfile(getToken()), onError(view, (m, c) -> sink.logInfo(m, tag), sink::reportFailure),
                then(profile -> sink.acceptSave(profile, tag)));
    }

    public void getProfile(View view, DeviceStateSink sink) { getUserProfile(view, sink); }

    public void updateThaiIDCPS(View view, ZipSink sink, CPSUpdateThaiIDRequestModel body) {
        run(service(SHOP, false).updateThaiId(getToken(), body), onError(view, (m, c) -> sink.logInfo(m, tag), e -> sink.reportError(e, tag)),
                then(result -> sink.acceptZip(result, tag)));
    }

    public void getProductReviews(View view, ZipSink sink, CPSUpdateThaiIDRequestModel body) { updateThaiIDCPS(view, sink, body); }

    // ---- cart and order

    public void getLastOrder(View view, FileTreeSink sink) {
        // Server messages go to reportDetail2 as (message, code, tag); other failures reach
        // reportWarning with only the tag, without the throwable.
        run(service(CART, false).getCurrentCart(getToken()), onError(view, (m, c) -> sink.reportDetail2(m, c, tag), e -> sink.reportWarning(tag)),
                then(order -> {
                    // An answer without an order (the customer has no cart yet) ends the stream: finish2.
                    if (order.id.isEmpty()) sink.finish2(); else sink.acceptFile(order, tag);
                }));
    }

    public void getOrders(View view, KernelSink sink, String id) {
        // Reads one order's status from the WC backend by id; both results and server messages go
        // to the KernelSink.
        run(service(WC, false).getOrderStatus(getToken(), id), onError(view, (m, c) -> sink.reportDetail2(m, c, tag), sink::reportFailure),
                then(sink::acceptKernel));
    }

    public void getOrderById(View view, KernelSink sink, String id) { getOrders(view, sink, id); }

    public void getCart(View view, KernelSink sink, String cartId) {
        run(service(CART, false).getCart(getToken(), cartId), onError(view, (m, c) -> sink.reportDetail2(m, c, tag), sink::reportFailure),
                then(sink::acceptKernel));
    }

    /** Empties the cart's items (OrderItemsRequest with no items). */
    public void updateItemOrder(View view, VertexSink sink, OrderItemsRequest body) {
        // This request carries no token; the cart is identified only by the request body.
        run(service(CART, false).clearCartItems(body), onError(view, (m, c) -> sink.logInfo(m, tag), sink::reportFailure),
                then(sink::acceptVertex));
    }

    public void updateOrderItem(View view, VertexSink sink, OrderItemsRequest body) { updateItemOrder(view, sink, body); }

    public void clearProductOfCart(View view, VertexSink sink, OrderItemsRequest body) { updateItemOrder(view, sink, body); }

    public void orderUpdateClear(View view, RecordSink sink, OrderUpdateClearRequestModel body) {
        // Errors other than a server message reach reportError together with the tag.
        run(service(CART, false).updateCartClear(getToken(), body), onError(view, (m, c) -> sink.logInfo(m, tag), e -> sink.reportError(e, tag)),
                then(order -> sink.acceptRecord(order, tag)));
    }

    public void getCartOrder(View view, KernelSink sink, OrderUpdateClearRequestModel body) {
        // The same request as orderUpdateClear, but its result and errors go to a KernelSink and
        // use reportDetail2.
        run(service(CART, false).updateCartClear(getToken(), body), onError(view, (m, c) -> sink.reportDetail2(m, c, tag), sink::reportFailure),
                then(sink::acceptKernel));
    }

    public void orderUpdateShippingAddress(View view, SegmentSink sink, UpdateShippingAddressRequestModel body) {
        // Instead of onError and then, this request uses its own pair of handler objects, both
        // built with this connection and the sink.
        run(service(CART, false).updateCartShippingAddress(getToken(), body),
                new ErrorHandlerForSegment(this, view, sink), new ForwardSegmentResponse(this, sink));
    }

    public void orderUpdateShippingAddress(View view, RecordSink sink, OrderUpdateClearRequestModel body) { orderUpdateClear(view, sink, body); }

    public void getCartSummary(View view, SegmentSink sink, UpdateShippingAddressRequestModel body) { orderUpdateShippingAddress(view, sink, body); }

    public void updateShippingAddress(View view, SegmentSink sink, UpdateShippingAddressRequestModel body) { orderUpdateShippingAddress(view, sink, body); }

    public void updateShippingAndBillingAddress(View view, SegmentSink sink, UpdateShippingAddressRequestModel body) { orderUpdateShippingAddress(view, sink, body); }

    public void updateShippingPayment(View view, SegmentSink sink, UpdateShippingPaymentRequestModel body) {
        // Goes to the SHOP backend, unlike the shipping-address update above, while sharing its
        // segment handlers.
        run(service(SHOP, false).updateOrder(getToken(), body), new ErrorHandlerForSegment(this, view, sink), new ForwardSegmentResponse(this, sink));
    }

    public void orderUpdateShippingPayment(View view, SegmentSink sink, UpdateShippingPaymentRequestModel body) { updateShippingPayment(view, sink, body); }

    public void convertCartToOrder(RenderSink sink, ConvertCartToOrderRequestModel body) {
        // There is no view, so no snackbar is shown, and every error, server message or not, goes
        // to reportDetail.
        run(service(CART, false).convertCartToOrder(getToken(), body), error -> {
            app.model3.ErrorResponse errorResponse = getErrorResponse(this, error);
            // With no parsable body, both message and code become empty strings, giving
            // reportDetail("", "", tag).
            sink.reportDetail(errorResponse != null ? errorResponse.message : "", errorResponse != null ? errorResponse.code : "", tag);
            return Unit.INSTANCE;
        }, then(result -> sink.acceptRender(result, tag)));
    }

    // ---- coupons

    public void couponDeleteInOrder(View view, ValueSink sink, CouponDeleteInOrderRequest body) {
        // The request body is split into its order id, coupon code and customer id, which are sent
        // as separate arguments.
        run(service(CART, false).deleteCartCoupon(getToken(), body.orderId, body.couponCode, body.customerId),
                onError(view, (m, c) -> sink.logInfo(m, tag), e -> sink.reportError(e, tag)), then(result -> sink.acceptValue(result, tag)));
    }

    public void deleteCouponInOrder(View view, ValueSink sink, CouponDeleteInOrderRequest body) { couponDeleteInOrder(view, sink, body); }

    public void clearCouponOfCart(View view, ValueSink sink, CouponDeleteInOrderRequest body) { couponDeleteInOrder(view, sink, body); }

    public void getCartTotals(View view, ValueSink sink, CouponDeleteInOrderRequest body) { couponDeleteInOrder(view, sink, body); }

    public void removeCoupon(View view, ValueSink sink, CouponDeleteInOrderRequest body) { couponDeleteInOrder(view, sink, body); }

    /** Adds a coupon to the user's coupons. */
    public void getShippingStatus(View view, SchemaSink sink, CouponAddRequestModel body) {
        // Server messages go to reportDetail2 with their code; other failures go to reportError.
        run(service(SHOP, false).addCoupon(getToken(), body), onError(view, (m, c) -> sink.reportDetail2(m, c, tag), e -> sink.reportError(e, tag)),
                then(result -> sink.acceptSchema(result, tag)));
    }

    /** The user's coupons. */
    public void getOrdersByCustomer(View view, WorkerSink sink, String customerId) {
        // The customer's coupons are requested in the stored language.
        run(service(SHOP, false).getCouponAll(getToken(), customerId, getLanguage()), onError(view, (m, c) -> sink.logInfo(m, tag), sink::reportFailure),
                then(list -> sink.acceptWorker(list, tag)));
    }

    public void getCouponMyApi(View view, WorkerSink sink, String customerId) { getOrdersByCustomer(view, sink, customerId); }

    public void searchCoupons(View view, XrefSink sink, String customerId, String code, Object lastResult) {
        // Sends the customer id, the typed code and the stored language; a match reaches
        // acceptXref without the tag.
        run(service(SHOP, false).searchCoupon(getToken(), customerId, code, getLanguage()), onError(view, (m, c) -> sink.logInfo(m, tag), e -> sink.reportError(e, tag)),
                then(sink::acceptXref));
    }

    public static void searchCoupons(ApiConnection connection, View view, XrefSink sink, String customerId, String code, Object lastResult, int mask) {
        // The static form calls the instance method on the given connection.
        connection.searchCoupons(view, sink, customerId, code, lastResult);
    }

    public void searchCustomerOrders(View view, XrefSink sink, String customerId, String code, Object lastResult) { searchCoupons(view, sink, customerId, code, lastResult); }

    // ---- addresses

    public void getAddressList(View view, KeySetSink sink) {
        // Lists the user's shipping addresses; the list reaches acceptKeySet with the tag.
        run(service(SHOP, false).getShippingAddresses(getToken()), onError(view, (m, c) -> sink.logInfo(m, tag), e -> sink.reportError(e, tag)),
                then(list -> sink.acceptKeySet(list, tag)));
    }

    public void getShippingAddress(View view, KeySetSink sink) { getAddressList(view, sink); }

    public void saveShippingAddress(View view, LinkSink sink, ShippingAddressSaveRequestModel body) {
        run(service(SHOP, false).saveShippingAddress(getToken(), body), onError(view, (m, c) -> sink.logInfo(m, tag), e -> sink.reportError(e, tag)),
                then(sink::acceptLink));
    }

    public void getCartDetail(View view, LinkSink sink, ShippingAddressSaveRequestModel body) { saveShippingAddress(view, sink, body); }

    public void getShippingRates(View view, NodeSink sink, ShippingAddressUpdateRequestModel body) {
        run(service(SHOP, false).updateShippingAddress(getToken(), body), onError(view, (m, c) -> sink.logInfo(m, tag), e -> sink.reportError(e, tag)),
                then(sink::acceptNode));
    }

    public void getShippingInfo(View view, MailboxSink sink, ShippingAddressSetPrimaryRequestModel body) {
        run(service(SHOP, false).postShippingAddressPrimary(getToken(), body), onError(view, (m, c) -> sink.logInfo(m, tag), e -> sink.reportError(e, tag)),
                then(list -> sink.acceptMailbox(list, tag)));
    }

    public void getCustomerList(View view, MailboxSink sink, ShippingAddressSetPrimaryRequestModel body) { getShippingInfo(view, sink, body); }

    public void deleteShippingAddress(View view, JobQueueSink sink, String shippingId) {
        // Deletes by the given shipping id; the answer reaches acceptJob without the tag.
        run(service(SHOP, false).deleteShippingAddress(getToken(), shippingId), onError(view, (m, c) -> sink.logInfo(m, tag), e -> sink.reportError(e, tag)),
                then(sink::acceptJob));
    }

    public void getShippingInfo(View view, JobQueueSink sink, String shippingId) { deleteShippingAddress(view, sink, shippingId); }

    public void getBillingAddress(View view, DataSetSink sink) {
        run(service(SHOP, false).getBillingAddresses(getToken()), onError(view, (m, c) -> sink.logInfo(m, tag), e -> sink.reportError(e, tag)),
                then(list -> sink.acceptDataSet(list, tag)));
    }

    public void getCategories(View view, DataSetSink sink) { getBillingAddress(view, sink); }

    public void saveBillingAddress(View view, FeedSink sink, BillingAddressSaveRequest body) {
        run(service(SHOP, false).saveBillingAddress(getToken(), body), onError(view, (m, c) -> sink.logInfo(m, tag), e -> sink.reportError(e, tag)),
                then(result -> sink.acceptFeed(result, tag)));
    }

    public void getCustomerAddress(View view, FeedSink sink, BillingAddressSaveRequest body) { saveBillingAddress(view, sink, body); }

    public void updateBillingAddress(View view, HashSink sink, BillingAddressUpdateRequestModel body) {
        run(service(SHOP, false).updateBillingAddress(getToken(), body), onError(view, (m, c) -> sink.logInfo(m, tag), e -> sink.reportError(e, tag)),
                then(result -> sink.acceptHash(result, tag)));
    }

    public void getCustomerInfo(View view, HashSink sink, BillingAddressUpdateRequestModel body) { updateBillingAddress(view, sink, body); }

    public void deleteBillingAddress(View view, EventSink sink, String billingId) {
        run(service(SHOP, false).deleteBillingAddress(getToken(), billingId), onError(view, (m, c) -> sink.logInfo(m, tag), e -> sink.reportError(e, tag)),
                then(result -> sink.acceptEvent(result, tag)));
    }

    public void getBillingInfo(View view, EventSink sink, String billingId) { deleteBillingAddress(view, sink, billingId); }

    // ---- stores

    public void getLocationService(MessageSink sink) {
        // Sent without a token, language or view, so every error goes straight to reportError and
        // nothing is shown.
        run(service(WP_JSON, false).getLocationServices(), error -> {
            sink.reportError(error, tag);
            return Unit.INSTANCE;
        }, then(result -> sink.acceptMessage(result, tag)));
    }

    public void getStoreInfo(MessageSink sink) { getLocationService(sink); }

    // ---- payment

    public void getCreditCard(View view, ZoneListSink sink) {
        // Saved cards come from the STORE backend, the only use of that base URL here.
        run(service(STORE, false).getSaveCard(getToken()), onError(view, (m, c) -> sink.logInfo(m, tag), e -> sink.reportError(e, tag)),
                then(list -> sink.acceptZoneList(list, tag)));
    }

    public void getShippingZones(View view, ZoneListSink sink) { getCreditCard(view, sink); }

    public void requestOtp(View view, TaskSink sink, MobileNumberRequest body) {
        // OTP requests go to the TRUEMONEY backend without the stored token, and the mobile number
        // comes only from the body.
        run(service(TRUEMONEY, false).requestTrueMoneyOtp(body), onError(view, (m, c) -> sink.logInfo(m, tag), sink::reportFailure),
                then(result -> sink.acceptTask(result, tag)));
    }

    public void request(View view, TaskSink sink, MobileNumberRequest body) { requestOtp(view, sink, body); }

    // ---- products and wish list

    public void getProductsPage(View view, AssetListSink sink, String page, String perPage, String orderBy, String order) {
        // Unlike the other requests, this is a Call enqueued directly rather than a Single passed
        // to run(); results and errors both go through WpPagedResponseCallback, and only published
        // products are asked for.
        service(WC, false).getProductList(getAuthorization(), page, perPage, "publish", getLanguage(), getStoreId(), orderBy, order)
                .enqueue(new WpPagedResponseCallback(this, sink, view));
    }

    public void getAllProduct(View view, AssetListSink sink, String page, String perPage, String orderBy, String order) { getProductsPage(view, sink, page, perPage, orderBy, order); }

    public void getFlashSaleProducts(View view, ZoneSink sink) {
        // Flash-sale products are requested in the stored language and store, and only published
        // ones.
        run(service(ECOM, false).getFlashSale(getAuthorization(), getLanguage(), "publish", getStoreId()),
                onError(view, (m, c) -> sink.logInfo(m, tag), e -> sink.reportError(e, tag)), then(result -> sink.acceptZone(result, tag)));
    }

    public void getProductFlashSale(View view, ZoneSink sink) { getFlashSaleProducts(view, sink); }

    /** Products of a tag, one page. */
    public void searchProducts(View view, XmlSink sink, String perPage, String page, String tagId, String orderBy, String order) {
        // The argument order differs from getProductsPage: language comes before perPage and page
        // here.
        run(service(WC, false).getProductsByTag(getAuthorization(), getLanguage(), perPage, page, tagId, "publish", getStoreId(), orderBy, order),
                onError(view, (m, c) -> sink.logInfo(m, tag), sink::reportFailure), then(list -> sink.acceptXml(list, tag)));
    }

    public void getSingleProductOfStore(View view, app.callback.BatchItemSink sink, String display, String resultTag, String sku) {
        // Results and errors are tagged with the caller's resultTag, not the connection's tag, and
        // the request sends the store id, language and stored customer id with no token.
        run(service(ECOM, false).getPersonalization(getStoreId(), getLanguage(), new PreferenceStore(context).getCustomerId(), display, sku),
                onError(view, (m, c) -> sink.logInfo(m, resultTag), e -> sink.reportError(e, resultTag)), then(result -> sink.acceptItem(result, resultTag)));
    }

    public void saveWishList(View view, GroupRoleSink sink, WishlistSaveRequestModel body) {
        run(service(SHOP, false).addToWishlist(getToken(), body), onError(view, (m, c) -> sink.logInfo(m, tag), e -> sink.reportError(e, tag)),
                then(result -> sink.acceptRole(result, tag)));
    }

    public void getVariants(View view, GroupRoleSink sink, WishlistSaveRequestModel body) { saveWishList(view, sink, body); }

    public void removeWishList(View view, FileTailSink sink, WishlistDeleteRequestModel body) {
        // Only the product id is taken from the request body.
        run(service(SHOP, false).deleteFromWishlist(getToken(), body.productId), onError(view, (m, c) -> sink.logInfo(m, tag), e -> sink.reportError(e, tag)),
                then(result -> sink.acceptTail(result, tag)));
    }

    public void getCartDiscount(View view, FileTailSink sink, WishlistDeleteRequestModel body) { removeWishList(view, sink, body); }
}
