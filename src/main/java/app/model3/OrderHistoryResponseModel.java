/*
 * Maps one order record from a JSON response onto thirty-four final fields through Gson's
 * SerializedName keys. Billing and shipping are nested objects, and coupon lines, line items,
 * metadata and shipping lines are lists. There is no parcel code. The only constructor takes no
 * arguments and gives every field a default: empty strings, fresh empty lists, false, and billing
 * and shipping objects built with all their arguments masked. toString, hashCode and equals walk
 * the fields in the same declaration order, so a field added to one of them must be added to the
 * other two as well.
 */
package app.model3;

import com.google.gson.annotations.SerializedName;
import app.model3.ToStringHelper;
import util.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class OrderHistoryResponseModel {
    @SerializedName("billing")
    public final OrderHistoryBilling billing;
    @SerializedName("cart_hash")
    public final String cartHash;
    /**
     * Money amounts such as cartTax, the totals and the taxes are held as text. No arithmetic or
     * rounding happens here, and equals compares them as strings, so "10.0" and "10.00" count as
     * different values.
     */
    @SerializedName("cart_tax")
    public final String cartTax;
    @SerializedName("coupon_lines")
    public final List<CouponLine> couponLines;
    @SerializedName("created_via")
    public final String createdVia;
    @SerializedName("currency")
    public final String currency;
    @SerializedName("customer_id")
    public final String customerId;
    @SerializedName("customer_ip_address")
    public final String customerIpAddress;
    @SerializedName("customer_note")
    public final String customerNote;
    @SerializedName("customer_user_agent")
    public final String customerUserAgent;
    /**
     * The date is kept as raw text, not parsed into a date type, so whatever format the JSON uses
     * passes through unchanged and is compared as text.
     */
    @SerializedName("date_created")
    public final String dateCreated;
    @SerializedName("discount_coupon_total")
    public final String discountCouponTotal;
    @SerializedName("discount_tax")
    public final String discountTax;
    @SerializedName("discount_total")
    public final String discountTotal;
    @SerializedName("id")
    public final String id;
    @SerializedName("line_items")
    public final List<LineItemOrder> lineItems;
    @SerializedName("meta_data")
    public final List<OrderHistoryMetaDataX> metaData;
    @SerializedName("number")
    public final String number;
    @SerializedName("order_key")
    public final String orderKey;
    @SerializedName("parent_id")
    public final String parentId;
    @SerializedName("payment_method")
    public final String paymentMethod;
    @SerializedName("payment_method_title")
    public final String paymentMethodTitle;
    /**
     * Being primitive, this field can never be null. It starts false from the constructor, and its
     * hash term is 1 for true and 0 for false rather than Boolean.hashCode.
     */
    @SerializedName("prices_include_tax")
    public final boolean pricesIncludeTax;
    @SerializedName("save")
    public final String save;
    @SerializedName("shipping")
    public final OrderHistoryShipping shipping;
    /**
     * The elements are typed only as Object, so their equals and hashCode, and therefore this
     * model's, depend on whatever objects Gson builds for each JSON element.
     */
    @SerializedName("shipping_lines")
    public final List<Object> shippingLines;
    @SerializedName("shipping_tax")
    public final String shippingTax;
    @SerializedName("shipping_total")
    public final String shippingTotal;
    @SerializedName("status")
    public final String status;
    @SerializedName("subtotal")
    public final String subtotal;
    @SerializedName("total")
    public final String total;
    @SerializedName("total_tax")
    public final String totalTax;
    @SerializedName("transaction_id")
    public final String transactionId;
    @SerializedName("version")
    public final String version;


    /**
     * When Gson finds a no-argument constructor, it runs it and then overwrites only the fields
     * present in the JSON. Keys missing from a response therefore keep these defaults instead of
     * becoming null.
     */
    public OrderHistoryResponseModel() {
        // 32767 is 2^15 - 1, so its low fifteen bits are all set, one bit for each of the fifteen
        // null arguments passed here.
        OrderHistoryBilling billingDefault = new OrderHistoryBilling(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 32767);
        // Each list default is a new ArrayList per instance, so two default models never share a
        // list object.
        ArrayList<CouponLine> couponLinesDefault = new ArrayList<>();
        ArrayList<LineItemOrder> lineItemsDefault = new ArrayList<>();
        ArrayList<OrderHistoryMetaDataX> metaDataDefault = new ArrayList<>();
        // 4095 is 2^12 - 1, which sets the low twelve bits, one for each of the twelve null
        // arguments.
        OrderHistoryShipping shippingDefault = new OrderHistoryShipping(null, null, null, null, null, null, null, null, null, null, null, null, 4095);
        // Typed ArrayList<Object> to match the field's untyped elements.
        ArrayList<Object> shippingLinesDefault = new ArrayList<>();

        // Every default is handed to Intrinsics.k with its field name before any assignment, in
        // the same field order used throughout the class.
        Intrinsics.k(billingDefault, "billing");
        Intrinsics.k("", "cartHash");
        Intrinsics.k("", "cartTax");
        Intrinsics.k(couponLinesDefault, "couponLines");
        Intrinsics.k("", "createdVia");
        Intrinsics.k("", "currency");
        Intrinsics.k("", "customerId");
        Intrinsics.k("", "customerIpAddress");
        Intrinsics.k("", "customerNote");
        Intrinsics.k("", "customerUserAgent");
        Intrinsics.k("", "dateCreated");
        Intrinsics.k("", "discountCouponTotal");
        Intrinsics.k("", "discountTax");
        Intrinsics.k("", "discountTotal");
        Intrinsics.k("", "id");
        Intrinsics.k(lineItemsDefault, "lineItems");
        Intrinsics.k(metaDataDefault, "metaData");
        Intrinsics.k("", "number");
        Intrinsics.k("", "orderKey");
        Intrinsics.k("", "parentId");
        Intrinsics.k("", "paymentMethod");
        Intrinsics.k("", "paymentMethodTitle");
        Intrinsics.k("", "save");
        Intrinsics.k(shippingDefault, "shipping");
        Intrinsics.k(shippingLinesDefault, "shippingLines");
        Intrinsics.k("", "shippingTax");
        Intrinsics.k("", "shippingTotal");
        Intrinsics.k("", "status");
        Intrinsics.k("", "subtotal");
        Intrinsics.k("", "total");
        Intrinsics.k("", "totalTax");
        Intrinsics.k("", "transactionId");
        Intrinsics.k("", "version");

        // The fields are assigned in declaration order. All the strings share the "" literal,
        // which does no harm because strings are immutable.
        this.billing = billingDefault;
        this.cartHash = "";
        this.cartTax = "";
        this.couponLines = couponLinesDefault;
        this.createdVia = "";
        this.currency = "";
        this.customerId = "";
        this.customerIpAddress = "";
        this.customerNote = "";
        this.customerUserAgent = "";
        this.dateCreated = "";
        this.discountCouponTotal = "";
        this.discountTax = "";
        this.discountTotal = "";
        this.id = "";
        this.lineItems = lineItemsDefault;
        this.metaData = metaDataDefault;
        this.number = "";
        this.orderKey = "";
        this.parentId = "";
        this.paymentMethod = "";
        this.paymentMethodTitle = "";
        // A prices_include_tax key missing from the JSON leaves this at false.
        this.pricesIncludeTax = false;
        this.save = "";
        this.shipping = shippingDefault;
        this.shippingLines = shippingLinesDefault;
        this.shippingTax = "";
        this.shippingTotal = "";
        this.status = "";
        this.subtotal = "";
        this.total = "";
        this.totalTax = "";
        this.transactionId = "";
        this.version = "";
    }


    /**
     * Builds one line listing every field. Nested objects and lists are rendered through
     * String.valueOf, and so through their own toString.
     */
    @Override
    public String toString() {
        // Labels follow the Java field names rather than the JSON keys, for example cartHash
        // rather than cart_hash.
        StringBuilder builder = new StringBuilder("OrderHistoryResponseModel(billing=");
        builder.append(this.billing);
        builder.append(", cartHash=");
        builder.append(this.cartHash);
        builder.append(", cartTax=");
        builder.append(this.cartTax);
        builder.append(", couponLines=");
        builder.append(this.couponLines);
        builder.append(", createdVia=");
        builder.append(this.createdVia);
        builder.append(", currency=");
        builder.append(this.currency);
        builder.append(", customerId=");
        builder.append(this.customerId);
        builder.append(", customerIpAddress=");
        builder.append(this.customerIpAddress);
        builder.append(", customerNote=");
        builder.append(this.customerNote);
        builder.append(", customerUserAgent=");
        builder.append(this.customerUserAgent);
        builder.append(", dateCreated=");
        builder.append(this.dateCreated);
        builder.append(", discountCouponTotal=");
        builder.append(this.discountCouponTotal);
        builder.append(", discountTax=");
        builder.append(this.discountTax);
        builder.append(", discountTotal=");
        builder.append(this.discountTotal);
        builder.append(", id=");
        builder.append(this.id);
        builder.append(", lineItems=");
        builder.append(this.lineItems);
        builder.append(", metaData=");
        builder.append(this.metaData);
        builder.append(", number=");
        builder.append(this.number);
        builder.append(", orderKey=");
        builder.append(this.orderKey);
        builder.append(", parentId=");
        builder.append(this.parentId);
        builder.append(", paymentMethod=");
        builder.append(this.paymentMethod);
        builder.append(", paymentMethodTitle=");
        builder.append(this.paymentMethodTitle);
        builder.append(", pricesIncludeTax=");
        builder.append(this.pricesIncludeTax);
        builder.append(", save=");
        builder.append(this.save);
        builder.append(", shipping=");
        builder.append(this.shipping);
        builder.append(", shippingLines=");
        builder.append(this.shippingLines);
        builder.append(", shippingTax=");
        builder.append(this.shippingTax);
        builder.append(", shippingTotal=");
        builder.append(this.shippingTotal);
        builder.append(", status=");
        builder.append(this.status);
        builder.append(", subtotal=");
        builder.append(this.subtotal);
        builder.append(", total=");
        builder.append(this.total);
        builder.append(", totalTax=");
        builder.append(this.totalTax);
        builder.append(", transactionId=");
        builder.append(this.transactionId);
        builder.append(", version=");
        // The builder, the last field and the closing parenthesis go to ToStringHelper.build, and
        // its result is returned.
        return ToStringHelper.build(builder, this.version, ")");
    }

    @Override
    public int hashCode() {
        OrderHistoryBilling billingValue = this.billing;
        // This is a fold with a multiplier of 31 over the thirty-four fields in declaration order.
        // Each step adds a field's hash to the running total and multiplies by 31, and a null
        // object field adds 0. int overflow wraps silently, which is acceptable for hashing.
        int hashCode = (billingValue != null ? billingValue.hashCode() : 0) * 31;
        String cartHashValue = this.cartHash;
        int hashCode2 = (hashCode + (cartHashValue != null ? cartHashValue.hashCode() : 0)) * 31;
        String cartTaxValue = this.cartTax;
        int hashCode3 = (hashCode2 + (cartTaxValue != null ? cartTaxValue.hashCode() : 0)) * 31;
        List<CouponLine> couponLinesValue = this.couponLines;
        // An empty list contributes 1 rather than 0 under the List hashCode contract, while an
        // empty string contributes 0.
        int hashCode4 = (hashCode3 + (couponLinesValue != null ? couponLinesValue.hashCode() : 0)) * 31;
        String createdViaValue = this.createdVia;
        int hashCode5 = (hashCode4 + (createdViaValue != null ? createdViaValue.hashCode() : 0)) * 31;
        String currencyValue = this.currency;
        int hashCode6 = (hashCode5 + (currencyValue != null ? currencyValue.hashCode() : 0)) * 31;
        String customerIdValue = this.customerId;
        int hashCode7 = (hashCode6 + (customerIdValue != null ? customerIdValue.hashCode() : 0)) * 31;
        String customerIpAddressValue = this.customerIpAddress;
        int hashCode8 = (hashCode7 + (customerIpAddressValue != null ? customerIpAddressValue.hashCode() : 0)) * 31;
        String customerNoteValue = this.customerNote;
        int hashCode9 = (hashCode8 + (customerNoteValue != null ? customerNoteValue.hashCode() : 0)) * 31;
        String customerUserAgentValue = this.customerUserAgent;
        int hashCode10 = (hashCode9 + (customerUserAgentValue != null ? customerUserAgentValue.hashCode() : 0)) * 31;
        String dateCreatedValue = this.dateCreated;
        int hashCode11 = (hashCode10 + (dateCreatedValue != null ? dateCreatedValue.hashCode() : 0)) * 31;
        String discountCouponTotalValue = this.discountCouponTotal;
        int hashCode12 = (hashCode11 + (discountCouponTotalValue != null ? discountCouponTotalValue.hashCode() : 0)) * 31;
        String discountTaxValue = this.discountTax;
        int hashCode13 = (hashCode12 + (discountTaxValue != null ? discountTaxValue.hashCode() : 0)) * 31;
        String discountTotalValue = this.discountTotal;
        int hashCode14 = (hashCode13 + (discountTotalValue != null ? discountTotalValue.hashCode() : 0)) * 31;
        String idValue = this.id;
        int hashCode15 = (hashCode14 + (idValue != null ? idValue.hashCode() : 0)) * 31;
        List<LineItemOrder> lineItemsValue = this.lineItems;
        int hashCode16 = (hashCode15 + (lineItemsValue != null ? lineItemsValue.hashCode() : 0)) * 31;
        List<OrderHistoryMetaDataX> metaDataValue = this.metaData;
        int hashCode17 = (hashCode16 + (metaDataValue != null ? metaDataValue.hashCode() : 0)) * 31;
        String numberValue = this.number;
        int hashCode18 = (hashCode17 + (numberValue != null ? numberValue.hashCode() : 0)) * 31;
        String orderKeyValue = this.orderKey;
        int hashCode19 = (hashCode18 + (orderKeyValue != null ? orderKeyValue.hashCode() : 0)) * 31;
        String parentIdValue = this.parentId;
        int hashCode20 = (hashCode19 + (parentIdValue != null ? parentIdValue.hashCode() : 0)) * 31;
        String paymentMethodValue = this.paymentMethod;
        int hashCode21 = (hashCode20 + (paymentMethodValue != null ? paymentMethodValue.hashCode() : 0)) * 31;
        String paymentMethodTitleValue = this.paymentMethodTitle;
        int hashCode22 = (hashCode21 + (paymentMethodTitleValue != null ? paymentMethodTitleValue.hashCode() : 0)) * 31;
        boolean pricesIncludeTaxValue = this.pricesIncludeTax;
        // The boolean term is 1 or 0. Example: if hashCode22 is 2, true gives (2 + 1) * 31 = 93
        // and false gives 2 * 31 = 62.
        int i = (hashCode22 + (pricesIncludeTaxValue ? 1 : 0)) * 31;
        String saveValue = this.save;
        int hashCode23 = (i + (saveValue != null ? saveValue.hashCode() : 0)) * 31;
        OrderHistoryShipping shippingValue = this.shipping;
        int hashCode24 = (hashCode23 + (shippingValue != null ? shippingValue.hashCode() : 0)) * 31;
        List<Object> shippingLinesValue = this.shippingLines;
        int hashCode25 = (hashCode24 + (shippingLinesValue != null ? shippingLinesValue.hashCode() : 0)) * 31;
        String shippingTaxValue = this.shippingTax;
        int hashCode26 = (hashCode25 + (shippingTaxValue != null ? shippingTaxValue.hashCode() : 0)) * 31;
        String shippingTotalValue = this.shippingTotal;
        int hashCode27 = (hashCode26 + (shippingTotalValue != null ? shippingTotalValue.hashCode() : 0)) * 31;

        // Example: status "a" (hash 97) is followed by five multiplies by 31. Its term alone is 97
        // * 31^5 = 2777027647, which wraps to -1517939649 in int arithmetic; only the sum modulo
        // 2^32 matters.
        String statusValue = this.status;
        int hashCode28 = (hashCode27 + (statusValue != null ? statusValue.hashCode() : 0)) * 31;
        String subtotalValue = this.subtotal;
        int hashCode29 = (hashCode28 + (subtotalValue != null ? subtotalValue.hashCode() : 0)) * 31;

        String totalValue = this.total;
        int hashCode30 = (hashCode29 + (totalValue != null ? totalValue.hashCode() : 0)) * 31;

        String totalTaxValue = this.totalTax;
        int hashCode31 = (hashCode30 + (totalTaxValue != null ? totalTaxValue.hashCode() : 0)) * 31;

        String transactionIdValue = this.transactionId;
        int hashCode32 = (hashCode31 + (transactionIdValue != null ? transactionIdValue.hashCode() : 0)) * 31;

        String versionValue = this.version;
        // version is the last field, so its hash is added with no final multiply by 31.
        return hashCode32 + (versionValue != null ? versionValue.hashCode() : 0);
    }

    @Override
    public boolean equals(Object obj) {
        // The same reference returns true at once; otherwise the argument must be an
        // OrderHistoryResponseModel.
        if (this != obj) {
            if (obj instanceof OrderHistoryResponseModel) {
                OrderHistoryResponseModel other = (OrderHistoryResponseModel) obj;
                // The && chain checks the fields in declaration order and stops at the first
                // unequal one. pricesIncludeTax is compared with == because it is primitive. Every
                // other field, including the nested billing and shipping objects and the lists,
                // goes through Intrinsics.areEqual.
                if (Intrinsics.areEqual(this.billing, other.billing) && Intrinsics.areEqual(this.cartHash, other.cartHash) && Intrinsics.areEqual(this.cartTax, other.cartTax) && Intrinsics.areEqual(this.couponLines, other.couponLines) && Intrinsics.areEqual(this.createdVia, other.createdVia) && Intrinsics.areEqual(this.currency, other.currency) && Intrinsics.areEqual(this.customerId, other.customerId) && Intrinsics.areEqual(this.customerIpAddress, other.customerIpAddress) && Intrinsics.areEqual(this.customerNote, other.customerNote) && Intrinsics.areEqual(this.customerUserAgent, other.customerUserAgent) && Intrinsics.areEqual(this.dateCreated, other.dateCreated) && Intrinsics.areEqual(this.discountCouponTotal, other.discountCouponTotal) && Intrinsics.areEqual(this.discountTax, other.discountTax) && Intrinsics.areEqual(this.discountTotal, other.discountTotal) && Intrinsics.areEqual(this.id, other.id) && Intrinsics.areEqual(this.lineItems, other.lineItems) && Intrinsics.areEqual(this.metaData, other.metaData) && Intrinsics.areEqual(this.number, other.number) && Intrinsics.areEqual(this.orderKey, other.orderKey) && Intrinsics.areEqual(this.parentId, other.parentId) && Intrinsics.areEqual(this.paymentMethod, other.paymentMethod) && Intrinsics.areEqual(this.paymentMethodTitle, other.paymentMethodTitle) && this.pricesIncludeTax == other.pricesIncludeTax && Intrinsics.areEqual(this.save, other.save) && Intrinsics.areEqual(this.shipping, other.shipping) && Intrinsics.areEqual(this.shippingLines, other.shippingLines) && Intrinsics.areEqual(this.shippingTax, other.shippingTax) && Intrinsics.areEqual(this.shippingTotal, other.shippingTotal) && Intrinsics.areEqual(this.status, other.status) && Intrinsics.areEqual(this.subtotal, other.subtotal) && Intrinsics.areEqual(this.total, other.total) && Intrinsics.areEqual(this.totalTax, other.totalTax) && Intrinsics.areEqual(this.transactionId, other.transactionId) && Intrinsics.areEqual(this.version, other.version)) {
                    return true;
                }
            }
            // Reached when the argument is another type, is null, or differs in any field.
            // instanceof is false for null, so no separate null check is needed.
            return false;
        }
        return true;
    }
}
