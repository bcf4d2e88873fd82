/*
 * Declares the Retrofit contract for the shop backend. Each abstract method maps to one HTTP call:
 * its annotations give the verb and a relative path, resolved against the base URL of the Retrofit
 * instance that builds the proxy. Its parameters become headers, query strings, path segments,
 * form fields, multipart parts or a converted body. All but two methods return an RxJava Single,
 * which sends its request anew on every subscription and emits one parsed body or an error.
 * Authentication travels under differently named headers per endpoint, so callers must pass
 * credentials under exactly the header each method declares.
 */
package app.api;

import app.checkout.model.BillingAddressPrimaryRequest;
import app.checkout.model.BillingAddressSaveRequest;
import app.checkout.model.BillingAddressUpdateRequestModel;
import app.checkout.model.CancelOrderRequestModel;
import app.checkout.model.ChangePasswordRequestModel;
import app.checkout.model.CheckExistsEmailRequestModel;
import app.checkout.model.ConvertCartToOrderRequestModel;
import app.checkout.model.CouponAddRequestModel;
import app.checkout.model.CouponAddToCartRequest;
import app.checkout.model.DeviceTokenRequestModel;
import app.checkout.model.GetBalanceCPSRequest;
import app.checkout.model.KbankSaveCardPaymentResult;
import app.checkout.model.LocationRequest2;
import app.checkout.model.LoginRequest;
import app.checkout.model.MobileNumberRequest;
import app.checkout.model.OrderItemRequest;
import app.checkout.model.OrderItemsRequest;
import app.checkout.model.OrderProductRequest;
import app.checkout.model.OrderStatusRequest;
import app.checkout.model.OrderUpdateClearRequestModel;
import app.checkout.model.OtpVerifyRequest;
import app.checkout.model.OtpVerifyRequestModel;
import app.checkout.model.PaymentCallbackRequestModel;
import app.checkout.model.PaymentMethodOptions;
import app.checkout.model.PaymentSetPrimarySaveCardRequestModel;
import app.checkout.model.PhoneNonceRequestModel;
import app.checkout.model.RegisterRequestModel;
import app.checkout.model.ResetPasswordRequest;
import app.checkout.model.ShippingAddressSaveRequestModel;
import app.checkout.model.ShippingAddressSetPrimaryRequestModel;
import app.checkout.model.ShippingAddressUpdateRequestModel;
import app.checkout.model.SyncAccountRequestModel;
import app.checkout.model.CPSUpdateThaiIDRequestModel;
import app.checkout.model.TrueMoneyWalletVerifyOtpRequest;
import app.checkout.model.UpdateBillingAddressRequest;
import app.checkout.model.UpdateShippingAddressRequestModel;
import app.checkout.model.UpdateShippingPaymentRequestModel;
import app.checkout.model.UpdateShippingProfileRequest;
import app.checkout.model.VersionCheckRequestModel;
import app.checkout.model.WishlistSaveRequestModel;
import app.model3.AddressItem;
import app.model3.AuthToken;
import app.model3.BannerPopupResponse;
import app.model3.BannerResponseModel;
import app.model3.BillingAddressDeleteResponse;
import app.model3.BillingAddressUpdateResponseModel;
import app.model3.BillingResult;
import app.model3.CategoryPromotionResponseModel;
import app.model3.CategoryResponseModel;
import app.model3.ChangePasswordResponseModel;
import app.model3.CheckExistsEmailResponse;
import app.model3.CollectStoreLocation;
import app.model3.ConvertCartToOrderResponse;

import app.model3.CouponAllResponseModel;
import app.model3.CouponDeleteInOrderResponseModel;
import app.model3.CouponEvent;
import app.model3.LoyaltyEvent;
import app.model3.CouponMyResponseModel;
import app.model3.CouponSearchResponseModel;
import app.model3.CreditCardDeleteResponseModel;
import app.model3.CreditCardResponse;
import app.model3.DeliveryTimeAvailableResponseModel;
import app.model3.DeliveryToYourDoorResponseModel;
import app.model3.FlashSaleResponse;
import app.model3.FooterResponse;
import app.model3.GeocodeResult;
import app.model3.IconTagResponseModel;
import app.model3.KbankPaymentResultResponse;
import app.model3.KbankTokenResponseModel;
import app.model3.NotificationEvent;
import app.model3.NotificationResponseModel;
import app.model3.OrderErrorDetails;
import app.model3.OrderHistoryCountResponseModel;
import app.model3.OrderHistoryResponseModel;
import app.model3.OrderResponseModel;
import app.model3.PaymentGetResourceResponseModel;
import app.model3.PaymentSetPrimarySaveCardResponse;
import app.model3.ProductPersonalizationResponse;
import app.model3.PopularSearchResponseModel;
import app.model3.PopupChoice;
import app.model3.PrivacyPolicyResponse;
import app.model3.ProductByTagResponseModel;
import app.model3.ProductIndexMenuResponseModel;
import app.model3.ProductResponse;
import app.model3.ProductSearchResponseModel;
import app.model3.ProfileResponseModel;
import app.model3.RegisterResponseModel;
import app.model3.RemoveOrderProductListResponseModel;
import app.model3.ResponseStatus;
import app.model3.SearchResponseModel;
import app.model3.ShippingAddressDeleteResponse;
import app.model3.ShippingAddressResponse;
import app.model3.ShippingAddressSaveResponseModel;
import app.model3.ShippingAddressUpdateResponse;
import app.model3.SingleProductOfStoreResponseModel;
import app.model3.StatusBodyResponse;
import app.model3.StatusCodeResponseModel;
import app.model3.StatusMessage;
import app.model3.StoreAvailableResponseModel;
import app.model3.SyncAccountResponseModel;
import app.model3.CpsThaiIdResponse;
import app.model3.TokenModel;
import app.model3.TokenResponse;
import app.model3.TrueMoneyAuthGetOtpResponse;
import app.model3.TrueMoneyAuthVerifyOtpResponse;
import app.model3.TypedItemList;
import app.model3.UpdateOrderProductListResponse;
import app.model3.UpdateShippingAndBillingAddressResponse;
import app.model3.VersionCheckResponse;
import app.model3.WishListAddResponse;
import app.model3.CartData;
import app.model3.WishlistDeleteResponseModel;
import java.util.List;
import io.reactivex.Single;
import okhttp3.MultipartBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit builds a stateless proxy from this interface, so editing an annotation changes the wire
 * request for every caller of that method at once.
 */
public interface ApiService {
    /**
     * The session token goes in a Token header, not Authorization; HTTP header names are
     * case-insensitive, so Token and token reach the server identically.
     */
    @POST("customer/update_thai_id")
    Single<CpsThaiIdResponse> updateThaiId(@Header("Token") String token, @Body CPSUpdateThaiIDRequestModel body);

    /**
     * Coupons are added through the Authorization header here, while addCoupon uses Token on a
     * different path; deleteCartCoupon removes them from this same path with DELETE.
     */
    @POST("carts/coupons")
    Single<LoyaltyEvent> addCouponToCart(@Header("Authorization") String authorization, @Body CouponAddToCartRequest body);

    /**
     * Declares no header, so it can be called before the user holds any token.
     */
    @POST("customer/check_exists_email")
    Single<CheckExistsEmailResponse> checkExistsEmail(@Body CheckExistsEmailRequestModel body);

    @FormUrlEncoded
    @POST("payment/result")
    Single<KbankPaymentResultResponse> getPaymentResult(@Field("token") String token, @Field("amount") String amount, @Field("ref_order") String refOrder, @Field("save_card") String saveCard);

    /**
     * Returns a Call rather than a Single: it runs through execute or enqueue, only once, and must
     * be cloned to retry. Its query set matches getProductsByCategory exactly.
     */
    @GET("products")
    Call<List<ProductResponse>> getProductsByCategoryCall(@Header("Authorization") String authorization, @Query("lang") String lang, @Query("per_page") String perPage, @Query("page") String page, @Query("category") String category, @Query("status") String status, @Query("store_id") String storeId, @Query("orderby") String orderBy, @Query("order") String order);

    /**
     * Retrofit applies a Content-Type header parameter to the media type of the converted body.
     * The TokenModel result carries the token, expiry and user id fields that ProfileSyncHandler
     * persists.
     */
    @POST("customer/token/authen")
    Single<TokenModel> authenticateToken(@Header("Content-Type") String contentType, @Body DeviceTokenRequestModel body);

    /**
     * Carries only the mobile number in the body; the OTP it triggers is checked through
     * verifyTrueMoneyOtp.
     */
    @POST("auth_get_otp")
    Single<TrueMoneyAuthGetOtpResponse> requestTrueMoneyOtp(@Body MobileNumberRequest body);

    /**
     * Retrofit omits any query whose value is null, so status or store_id can be left out by
     * passing null.
     */
    @GET("product/flashsale")
    Single<FlashSaleResponse> getFlashSale(@Header("Authorization") String authorization, @Query("lang") String lang, @Query("status") String status, @Query("store_id") String storeId);

    /**
     * A form-encoded POST that returns quick suggestions; getSearchResults fetches the paged full
     * result list for the same search text.
     */
    @FormUrlEncoded
    @POST("product/search")
    Single<List<SearchResponseModel>> searchProducts(@Field("search") String search, @Field("lang") String lang, @Field("store_id") String storeId);

    /**
     * Retrofit URL-encodes the path value and rejects null; getProduct uses the same route but
     * omits lang and maps to ProductResponse.
     */
    @GET("products/{product_id}")
    Single<SingleProductOfStoreResponseModel> getProductOfStore(@Header("Authorization") String authorization, @Path("product_id") String productId, @Query("store_id") String storeId, @Query("lang") String lang);

    @POST("customer/verify_forget_password_otp")
    Single<TokenResponse> verifyForgetPasswordOtp(@Body OtpVerifyRequest body);

    /**
     * A POST declaring no body sends an empty request body; the cart is picked purely by the token
     * header.
     */
    @POST("carts/current")
    Single<OrderResponseModel> getCurrentCart(@Header("token") String token);

    @POST("customer/billing-address")
    Single<BillingResult> saveBillingAddress(@Header("Token") String token, @Body BillingAddressSaveRequest body);

    /**
     * Timeslots vary by order_type, passed unchanged as a query string.
     */
    @GET("timeslots")
    Single<DeliveryTimeAvailableResponseModel> getTimeslots(@Header("Authorization") String authorization, @Query("order_type") String orderType);

    /**
     * carts/update is shared by five methods that differ only in body type and response model, so
     * the server must tell the operation apart from the body's content.
     */
    @POST("carts/update")
    Single<ConvertCartToOrderResponse> convertCartToOrder(@Header("Token") String token, @Body ConvertCartToOrderRequestModel body);

    @GET("order_history/total")
    Single<OrderHistoryCountResponseModel> getOrderHistoryTotal(@Header("Token") String token, @Query("device") String device);

    /**
     * Declares no header parameter, so nothing but the body accompanies the request.
     */
    @POST("carts/clear-items")
    Single<OrderResponseModel> clearCartItems(@Body OrderItemsRequest body);

    /**
     * Authenticates with an x-api-key header instead of a session token; verifyOtp checks the code
     * this request produces.
     */
    @POST("request-otp")
    Single<StatusBodyResponse> requestOtp(@Header("x-api-key") String apiKey, @Body PhoneNonceRequestModel body);

    /**
     * Paging values are strings; ProfileSyncHandler calls this with per_page "100" and page "1" to
     * load the first hundred items.
     */
    @GET("customer/wishlist")
    Single<CartData> getWishlist(@Header("Token") String token, @Query("per_page") String perPage, @Query("page") String page);

    /**
     * Shipping addresses live on one path and the verb picks the action: GET lists, POST saves,
     * PUT updates, DELETE removes.
     */
    @POST("customer/shipping-address")
    Single<ShippingAddressSaveResponseModel> saveShippingAddress(@Header("Token") String token, @Body ShippingAddressSaveRequestModel body);

    /**
     * Elements are untyped Objects, so callers cannot rely on any structure in the reply.
     */
    @PUT("customer/set-primary-billing-address")
    Single<List<Object>> setPrimaryBillingAddress(@Header("Token") String token, @Body BillingAddressPrimaryRequest body);

    /**
     * getProductList takes the same query set as a Call; the argument order differs from
     * getProductsByCategory, so positional arguments must follow each signature.
     */
    @GET("products")
    Single<List<ProductResponse>> getProducts(@Header("Authorization") String authorization, @Query("page") String page, @Query("per_page") String perPage, @Query("status") String status, @Query("lang") String lang, @Query("store_id") String storeId, @Query("orderby") String orderBy, @Query("order") String order);

    @DELETE("customer/shipping-address")
    Single<ShippingAddressDeleteResponse> deleteShippingAddress(@Header("Token") String token, @Query("shipping_id") String shippingId);

    @GET("carts/{id}")
    Single<OrderResponseModel> getCart(@Header("Authorization") String authorization, @Path("id") String id);

    /**
     * getCouponAll targets the same path with customer_id instead of order and order_by and parses
     * elements as CouponMyResponseModel, so one response shape must fit both models.
     */
    @GET("coupon/all_coupons")
    Single<List<CouponAllResponseModel>> getAllCoupons(@Header("Token") String token, @Query("order") String order, @Query("order_by") String orderBy, @Query("lang") String lang);

    /**
     * Declares no parameters and no authentication header.
     */
    @GET("order/list_cancel_order")
    Single<PopupChoice> getCancelOrderReasons();

    @POST("customer/wishlist")
    Single<WishListAddResponse> addToWishlist(@Header("Token") String token, @Body WishlistSaveRequestModel body);

    @POST("coupon/add_coupon")
    Single<CouponEvent> addCoupon(@Header("Token") String token, @Body CouponAddRequestModel body);

    /**
     * All three identifiers ride in the query string because a DELETE here carries no body.
     */
    @DELETE("carts/coupons")
    Single<CouponDeleteInOrderResponseModel> deleteCartCoupon(@Header("Authorization") String authorization, @Query("order_id") String orderId, @Query("coupon_code") String couponCode, @Query("customer_id") String customerId);

    @GET("menu-footer")
    Single<FooterResponse> getFooterMenu(@Query("lang") String lang);

    /**
     * The page id is a path segment and must be non-null.
     */
    @GET("pages/{id}")
    Single<PrivacyPolicyResponse> getPage(@Path("id") String id);

    /**
     * include is a single string, so the caller must join all requested product ids into one value
     * before the call.
     */
    @GET("products")
    Single<List<SingleProductOfStoreResponseModel>> getProductsByIds(@Header("Authorization") String authorization, @Query("include") String include, @Query("store_id") String storeId, @Query("lang") String lang);

    /**
     * Registration authenticates with a Verify-Token header rather than a session token.
     */
    @POST("customer/register")
    Single<RegisterResponseModel> register(@Header("Verify-Token") String verifyToken, @Body RegisterRequestModel body);

    @GET("products/{id}")
    Single<ProductResponse> getProduct(@Header("Authorization") String authorization, @Path("id") String productId, @Query("store_id") String storeId);

    /**
     * Cancellation replies with OrderErrorDetails; the reasons a user can choose come from
     * getCancelOrderReasons.
     */
    @POST("order/cancel_order")
    Single<OrderErrorDetails> cancelOrder(@Header("Token") String token, @Body CancelOrderRequestModel body);

    @Multipart
    @POST("customer/profile_picture")
    Single<ProfileResponseModel> uploadProfilePicture(@Header("Token") String token, @Part MultipartBody.Part part);

    @GET("product/search/result")
    Single<List<ProductSearchResponseModel>> getSearchResults(@Query("search") String search, @Query("page") String page, @Query("per_page") String perPage, @Query("status") String status, @Query("lang") String lang, @Query("store_id") String storeId);

    /**
     * Posts the client version model and declares no authentication header.
     */
    @POST("version/v2/check")
    Single<VersionCheckResponse> checkVersion(@Body VersionCheckRequestModel body);

    @GET("product/search_popular")
    Single<List<PopularSearchResponseModel>> getPopularSearches(@Query("lang") String lang);

    /**
     * Retrofit converts the boolean query to the text true or false.
     */
    @GET("product/index_menu_promotions")
    Single<ProductIndexMenuResponseModel> getIndexMenuPromotions(@Query("store_id") String storeId, @Query("lang") String lang, @Query("personalization") boolean personalization, @Query("user_id") String userId);

    @POST("carts/update")
    Single<UpdateShippingAndBillingAddressResponse> updateCartBillingAddress(@Header("Token") String token, @Body UpdateBillingAddressRequest body);

    @PUT("customer/shipping-address")
    Single<ShippingAddressUpdateResponse> updateShippingAddress(@Header("Token") String token, @Body ShippingAddressUpdateRequestModel body);

    @GET("customer/billing-address")
    Single<List<AddressItem>> getBillingAddresses(@Header("Token") String token);

    /**
     * Two headers, x-api-key and referer, authenticate this call; the payment options go in the
     * body.
     */
    @POST("token")
    Single<KbankTokenResponseModel> createPaymentToken(@Header("x-api-key") String apiKey, @Header("referer") String referer, @Body PaymentMethodOptions body);

    @PUT("customer/billing-address")
    Single<BillingAddressUpdateResponseModel> updateBillingAddress(@Header("Token") String token, @Body BillingAddressUpdateRequestModel body);

    @GET("product/category")
    Single<List<CategoryResponseModel>> getCategoryList(@Query("lang") String lang);

    @GET("coupon/all_coupons")
    Single<List<CouponMyResponseModel>> getCouponAll(@Header("Token") String token, @Query("customer_id") String customerId, @Query("lang") String lang);

    /**
     * POST with no body: only the Authorization header is sent.
     */
    @POST("store/v2/collect")
    Single<List<CollectStoreLocation>> getCollectStoreLocation(@Header("Authorization") String authorization);

    /**
     * Saved-card payment results are posted as a converted body, unlike the form-encoded
     * getPaymentResult.
     */
    @POST("payment/result-saved-card")
    Single<KbankPaymentResultResponse> paymentResultSaveCard(@Body KbankSaveCardPaymentResult body);

    /**
     * Login declares no header and yields an AuthToken.
     */
    @POST("customer/login")
    Single<AuthToken> postAuthCustomer(@Body LoginRequest body);

    /**
     * Like setPrimaryBillingAddress, the reply is a list of untyped Objects.
     */
    @PUT("customer/set-primary-shipping-address")
    Single<List<Object>> postShippingAddressPrimary(@Header("Token") String token, @Body ShippingAddressSetPrimaryRequestModel body);

    @GET("product/category_promotion")
    Single<List<CategoryPromotionResponseModel>> getCategoryPromotions(@Query("lang") String lang);

    @POST("verify")
    Single<TrueMoneyAuthVerifyOtpResponse> verifyTrueMoneyOtp(@Body TrueMoneyWalletVerifyOtpRequest body);

    /**
     * POST that sends an empty body and no header.
     */
    @POST("store/v2/location_services")
    Single<TypedItemList> getLocationServices();

    @POST("carts/update")
    Single<UpdateShippingAndBillingAddressResponse> updateCartShippingAddress(@Header("Token") String token, @Body UpdateShippingAddressRequestModel body);

    @POST("customer/send_reset_password")
    Single<ResponseStatus> sendResetPassword(@Body PaymentCallbackRequestModel body);

    /**
     * carts/items backs three methods, addCartItems, updateCartItems and removeCartItems, told
     * apart only by body and response types and declaring no header.
     */
    @POST("carts/items")
    Single<UpdateOrderProductListResponse> updateCartItems(@Body OrderItemRequest body);

    /**
     * Saved-card endpoints all authenticate with a lowercase token header.
     */
    @POST("payment/set-primary-save-card")
    Single<PaymentSetPrimarySaveCardResponse> setPrimarySaveCard(@Header("token") String token, @Body PaymentSetPrimarySaveCardRequestModel body);

    @POST("carts/items")
    Single<UpdateOrderProductListResponse> addCartItems(@Body OrderProductRequest body);

    /**
     * The Java parameter customerId is sent under the query name user_id.
     */
    @GET("coupon/get_coupon")
    Single<CouponSearchResponseModel> searchCoupon(@Header("Token") String token, @Query("user_id") String customerId, @Query("coupon_code") String couponCode, @Query("lang") String lang);

    @POST("customer/update_new_password")
    Single<StatusMessage> updateNewPassword(@Body ResetPasswordRequest body);

    /**
     * The body is parsed into an untyped Object, so callers must inspect its runtime shape
     * themselves.
     */
    @POST("customer/get_balance")
    Single<Object> getBalance(@Header("Token") String token, @Body GetBalanceCPSRequest body);

    @POST("customer/sync_account")
    Single<SyncAccountResponseModel> syncAccount(@Header("Token") String token, @Body SyncAccountRequestModel body);

    @GET("product/icons/tag")
    Single<IconTagResponseModel> getIconTag();

    /**
     * POST to carts with Authorization parses the reply as NotificationEvent, unlike the GET on
     * carts/{id}, which yields OrderResponseModel.
     */
    @POST("carts")
    Single<NotificationEvent> getOrderCart(@Header("Authorization") String authorization, @Body OrderStatusRequest body);

    @POST("store/v2/delivery_to_your_door")
    Single<List<DeliveryToYourDoorResponseModel>> getDeliveryToYourDoor(@Header("Authorization") String authorization, @Body LocationRequest2 body);

    @DELETE("payment/save-card")
    Single<CreditCardDeleteResponseModel> deleteSaveCard(@Header("token") String token, @Query("save_card_id") String saveCardId);

    /**
     * The key is sent as a query parameter, so it appears in the request URL.
     */
    @GET("geocode/json")
    Single<GeocodeResult> getGeocode(@Query("latlng") String latlng, @Query("key") String key, @Query("language") String language);

    @GET("banner/popup")
    Single<BannerPopupResponse> getBannerPopup(@Query("lang") String lang);

    @DELETE("customer/billing-address")
    Single<BillingAddressDeleteResponse> deleteBillingAddress(@Header("Token") String token, @Query("billing_id") String billingId);

    /**
     * order/update shares its response model with three of the carts/update methods.
     */
    @POST("order/update")
    Single<UpdateShippingAndBillingAddressResponse> updateOrder(@Header("Token") String token, @Body UpdateShippingPaymentRequestModel body);

    @GET("products")
    Single<List<ProductByTagResponseModel>> getProductsByTag(@Header("Authorization") String authorization, @Query("lang") String lang, @Query("per_page") String perPage, @Query("page") String page, @Query("tag") String tag, @Query("status") String status, @Query("store_id") String storeId, @Query("orderby") String orderBy, @Query("order") String order);

    /**
     * Order history is paged by string page and per_page values and filtered by customer and
     * status.
     */
    @GET("orders")
    Single<List<OrderHistoryResponseModel>> getOrders(@Header("Authorization") String authorization, @Query("customer") String customer, @Query("page") String page, @Query("per_page") String perPage, @Query("status") String status);

    @POST("carts/update")
    Single<UpdateShippingAndBillingAddressResponse> updateCartShippingProfile(@Header("Token") String token, @Body UpdateShippingProfileRequest body);

    @POST("carts/update")
    Single<OrderResponseModel> updateCartClear(@Header("Token") String token, @Body OrderUpdateClearRequestModel body);

    @POST("customer/change_password")
    Single<ChangePasswordResponseModel> changePassword(@Header("token") String token, @Body ChangePasswordRequestModel body);

    /**
     * Declares no header, so notifications are fetched without a token.
     */
    @GET("notification")
    Single<List<NotificationResponseModel>> getNotifications(@Query("page") String page, @Query("per_page") String perPage);

    @GET("store_available")
    Single<StoreAvailableResponseModel> getStoreAvailable(@Query("store_id") String storeId);

    @POST("payment/get-resource")
    Single<PaymentGetResourceResponseModel> getSaveCardResource(@Header("token") String token);

    /**
     * The profile is read with a POST that sends an empty body.
     */
    @POST("customer/profile")
    Single<ProfileResponseModel> getCustomerProfile(@Header("Token") String token);

    @POST("verify-otp")
    Single<StatusCodeResponseModel> verifyOtp(@Header("x-api-key") String apiKey, @Body OtpVerifyRequestModel body);

    @GET("customer/shipping-address")
    Single<List<ShippingAddressResponse>> getShippingAddresses(@Header("Token") String token);

    /**
     * Each null query here is omitted, so a call can leave out sku or display.
     */
    @GET("product/personalization")
    Single<ProductPersonalizationResponse> getPersonalization(@Query("store_id") String storeId, @Query("lang") String lang, @Query("user_id") String userId, @Query("display") String display, @Query("sku") String sku);

    @GET("payment/save-card")
    Single<List<CreditCardResponse>> getSaveCard(@Header("token") String token);

    @GET("products")
    Call<List<ProductResponse>> getProductList(@Header("Authorization") String authorization, @Query("page") String page, @Query("per_page") String perPage, @Query("status") String status, @Query("lang") String lang, @Query("store_id") String storeId, @Query("orderby") String orderBy, @Query("order") String order);

    /**
     * Same route and body type as updateCartItems, but the reply is parsed as
     * RemoveOrderProductListResponseModel.
     */
    @POST("carts/items")
    Single<RemoveOrderProductListResponseModel> removeCartItems(@Body OrderItemRequest body);

    @GET("products")
    Single<List<ProductResponse>> getProductsByCategory(@Header("Authorization") String authorization, @Query("lang") String lang, @Query("per_page") String perPage, @Query("page") String page, @Query("category") String category, @Query("status") String status, @Query("store_id") String storeId, @Query("orderby") String orderBy, @Query("order") String order);

    @GET("menu_banner/mobile")
    Single<BannerResponseModel> getMenuBanner(@Query("lang") String lang);

    /**
     * Uses orders/{id}, while getCart uses carts/{id}; both parse into OrderResponseModel.
     */
    @GET("orders/{id}")
    Single<OrderResponseModel> getOrderStatus(@Header("Authorization") String authorization, @Path("id") String id);

    /**
     * The product to remove goes in the query string, as for the other DELETE calls.
     */
    @DELETE("customer/wishlist")
    Single<WishlistDeleteResponseModel> deleteFromWishlist(@Header("Token") String token, @Query("product_id") String productId);
}
