/*
 * Holds one order record whose JSON keys are given by Gson's @SerializedName annotations, with
 * nested billing, shipping, links, line-item and metadata objects alongside text amounts, dates
 * and identifiers. The full constructor takes one argument per field plus two bit masks that can
 * swap any argument for a default, and the no-arg constructor uses it to build a fully defaulted
 * instance. Each resolved value is handed to u.d_2.k with its field name before any field is
 * assigned. equals, hashCode and toString each cover all 43 fields in declaration order, so a new
 * field needs a place in all three and a mask bit in the constructor.
 */
package app.model3;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Fields are public and read directly by callers; lineItems and total are the only ones without
 * final, so they alone can be reassigned after construction.
 */
public final class OrderResponseModel {

    /**
     * When mask bit 0x1 is set, this becomes a new BillingAddress2 built from fifteen null
     * arguments and 32767, not null.
     */
    @SerializedName("billing")
    public final BillingAddress2 billing;

    @SerializedName("cart_hash")
    public final String cartHash;
    /**
     * Money amounts such as this one, discountTotal, shippingTotal, total and subtotal are stored
     * as text, so any arithmetic needs the caller to parse them first.
     */
    @SerializedName("cart_tax")
    public final String cartTax;

    /**
     * The constructor receives a raw List for this field, so element types are not checked when
     * the list is stored.
     */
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
     * Dates are kept as the text received, each paired with a _gmt variant; nothing in this class
     * parses or compares them.
     */
    @SerializedName("date_completed")
    public final String dateCompleted;
    @SerializedName("date_completed_gmt")
    public final String dateCompletedGmt;
    @SerializedName("date_created")
    public final String dateCreated;
    @SerializedName("date_created_gmt")
    public final String dateCreatedGmt;
    @SerializedName("date_modified")
    public final String dateModified;
    @SerializedName("date_modified_gmt")
    public final String dateModifiedGmt;
    @SerializedName("date_paid")
    public final String datePaid;
    @SerializedName("date_paid_gmt")
    public final String datePaidGmt;
    @SerializedName("discount_tax")
    public final String discountTax;
    @SerializedName("discount_total")
    public final String discountTotal;
    @SerializedName("id")
    public final String id;
    /**
     * Not final, so it can be replaced after construction; replacing it changes equals and
     * hashCode, so an instance must not be changed while it is a key in a hash-based set or map.
     */
    @SerializedName("line_items")

    public List<LineItemOrder> lineItems;
    /**
     * When mask bit 0x400000 is set, this becomes new Links(null, null, 3).
     */
    @SerializedName("_links")

    public final Links links;
    @SerializedName("meta_data")
    public final List<MetaDataOrder> metaData;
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
     * If Gson fills the object through the no-arg constructor, a missing prices_include_tax key
     * leaves this false.
     */
    @SerializedName("prices_include_tax")
    public final boolean pricesIncludeTax;
    /**
     * When mask bit 0x40000000 is set, this becomes a new DeliveryInfo built from twelve null
     * arguments and 4095.
     */
    @SerializedName("shipping")

    public final DeliveryInfo shipping;
    /**
     * Declared as List<Object>, so Gson fills it with untyped values, such as a map for each JSON
     * object, and callers must cast what they read.
     */
    @SerializedName("shipping_lines")
    public final List<Object> shippingLines;
    @SerializedName("shipping_tax")
    public final String shippingTax;
    @SerializedName("shipping_total")
    public final String shippingTotal;
    @SerializedName("status")
    public final String status;
    /**
     * Same untyped element handling as shippingLines.
     */
    @SerializedName("tax_lines")
    public final List<Object> taxLines;
    /**
     * Like lineItems, not final; reassigning it also changes equality and the hash.
     */
    @SerializedName("total")
    public String total;
    @SerializedName("total_tax")
    public final String totalTax;
    @SerializedName("transaction_id")
    public final String transactionId;
    @SerializedName("version")
    public final String version;
    @SerializedName("save")
    public final String save;
    @SerializedName("discount_coupon_total")
    public final String discountCouponTotal;
    @SerializedName("subtotal")
    public final String subtotal;

    /**
     * Mask bits follow declaration order: in mask, 0x1 is billing and 0x80000000 is shippingLines,
     * with pricesIncludeTax at 0x20000000; in mask2, 0x1 is shippingTax through 0x400 for
     * subtotal. String defaults are "", list defaults are new ArrayLists, and the flag defaults to
     * false. For example, mask 0x22 with mask2 0x10 turns cartHash, currency and total into "" and
     * keeps every other argument as passed.
     */
    public OrderResponseModel(BillingAddress2 billing, String cartHash, String cartTax, List couponLines, String createdVia, String currency, String customerId, String customerIpAddress, String customerNote, String customerUserAgent, String dateCompleted, String dateCompletedGmt, String dateCreated, String dateCreatedGmt, String dateModified, String dateModifiedGmt, String datePaid, String datePaidGmt, String discountTax, String discountTotal, String id, List lineItems, Links links, List metaData, String number, String orderKey, String parentId, String paymentMethod, String paymentMethodTitle, boolean pricesIncludeTax, DeliveryInfo shipping, List shippingLines, String shippingTax, String shippingTotal, String status, List taxLines, String total, String totalTax, String transactionId, String version, String save, String discountCouponTotal, String subtotal, int mask, int mask2) {
        // A set bit selects the default; a cleared bit keeps the passed value.
        BillingAddress2 billingValue = (mask & 1) != 0
                ? new BillingAddress2(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 32767)
                : billing;
        String cartHashValue = (mask & 2) != 0 ? "" : cartHash;
        String cartTaxValue = (mask & 4) != 0 ? "" : cartTax;
        // Each defaulted list is a new ArrayList, so appending to one instance's default list
        // cannot affect another instance.
        List<CouponLine> couponLinesValue = (mask & 8) != 0 ? new ArrayList<>() : couponLines;
        String createdViaValue = (mask & 0x10) != 0 ? "" : createdVia;
        String currencyValue = (mask & 0x20) != 0 ? "" : currency;
        String customerIdValue = (mask & 0x40) != 0 ? "" : customerId;
        String customerIpAddressValue = (mask & 0x80) != 0 ? "" : customerIpAddress;
        String customerNoteValue = (mask & 0x100) != 0 ? "" : customerNote;
        String customerUserAgentValue = (mask & 0x200) != 0 ? "" : customerUserAgent;
        String dateCompletedValue = (mask & 0x400) != 0 ? "" : dateCompleted;
        String dateCompletedGmtValue = (mask & 0x800) != 0 ? "" : dateCompletedGmt;
        String dateCreatedValue = (mask & 0x1000) != 0 ? "" : dateCreated;
        String dateCreatedGmtValue = (mask & 0x2000) != 0 ? "" : dateCreatedGmt;
        String dateModifiedValue = (mask & 0x4000) != 0 ? "" : dateModified;
        String dateModifiedGmtValue = (mask & 0x8000) != 0 ? "" : dateModifiedGmt;
        String datePaidValue = (mask & 0x10000) != 0 ? "" : datePaid;
        String datePaidGmtValue = (mask & 0x20000) != 0 ? "" : datePaidGmt;
        String discountTaxValue = (mask & 0x40000) != 0 ? "" : discountTax;
        String discountTotalValue = (mask & 0x80000) != 0 ? "" : discountTotal;
        String idValue = (mask & 0x100000) != 0 ? "" : id;
        List lineItemsValue = (mask & 0x200000) != 0 ? new ArrayList<>() : lineItems;
        Links linksValue;
        String numberValue;
        // Bit 0x400000 selects links. number starts as passed on both paths so it is definitely
        // assigned, and bit 0x1000000 below may then overwrite it. That later check must stay
        // after this block.
        if ((mask & 0x400000) != 0) {
            numberValue = number;
            linksValue = new Links(null, null, 3);
        } else {
            numberValue = number;
            linksValue = links;
        }
        // Bit 0x800000 sits between the links bit and the number bit, matching the field order.
        List<MetaDataOrder> metaDataValue = (0x800000 & mask) != 0 ? new ArrayList<>() : metaData;
        // Example: mask 0x1400000 defaults both, giving links = new Links(null, null, 3) and
        // number = "", while mask 0x1000000 alone keeps the passed links.
        if ((mask & 0x1000000) != 0) {
            numberValue = "";
        }
        String orderKeyValue = (mask & 0x2000000) != 0 ? "" : orderKey;
        String parentIdValue = (mask & 0x4000000) != 0 ? "" : parentId;
        String paymentMethodValue = (mask & 0x8000000) != 0 ? "" : paymentMethod;
        String paymentMethodTitleValue = (mask & 0x10000000) != 0 ? "" : paymentMethodTitle;
        // Bit 0x20000000 is skipped here because it belongs to pricesIncludeTax, which is resolved
        // after the u.d_2.k calls.
        DeliveryInfo shippingValue = (mask & 0x40000000) != 0
                ? new DeliveryInfo(null, null, null, null, null, null, null, null, null, null, null, null, 4095)
                : shipping;
        // 0x80000000 is the sign bit of an int, so any negative mask, including the -1 from the
        // no-arg constructor, selects the empty list.
        List shippingLinesValue = (mask & 0x80000000) != 0 ? new ArrayList<>() : shippingLines;
        // mask2 picks up where mask ran out of bits, restarting at 0x1 for shippingTax.
        String shippingTaxValue = (mask2 & 1) != 0 ? "" : shippingTax;
        String shippingTotalValue = (mask2 & 2) != 0 ? "" : shippingTotal;
        String statusValue = (mask2 & 4) != 0 ? "" : status;
        List taxLinesValue = (mask2 & 8) != 0 ? new ArrayList<>() : taxLines;
        String totalValue = (mask2 & 0x10) != 0 ? "" : total;
        String totalTaxValue = (mask2 & 0x20) != 0 ? "" : totalTax;
        String transactionIdValue = (mask2 & 0x40) != 0 ? "" : transactionId;
        String versionValue = (mask2 & 0x80) != 0 ? "" : version;
        String saveValue = (mask2 & 0x100) != 0 ? "" : save;
        String discountCouponTotalValue = (mask2 & 0x200) != 0 ? "" : discountCouponTotal;
        // 0x400 is the highest mask2 bit tested, so only the low eleven bits (0x7FF) of mask2 have
        // any effect.
        String subtotalValue = (mask2 & 0x400) != 0 ? "" : subtotal;
        // All of these calls come before the first field assignment, so if any of them throws, the
        // constructor ends with no field set.
        u.d_2.k(billingValue, "billing");
        u.d_2.k(cartHashValue, "cartHash");
        u.d_2.k(cartTaxValue, "cartTax");
        u.d_2.k(couponLinesValue, "couponLines");
        u.d_2.k(createdViaValue, "createdVia");
        u.d_2.k(currencyValue, "currency");
        u.d_2.k(customerIdValue, "customerId");
        u.d_2.k(customerIpAddressValue, "customerIpAddress");
        u.d_2.k(customerNoteValue, "customerNote");
        u.d_2.k(customerUserAgentValue, "customerUserAgent");
        u.d_2.k(dateCompletedValue, "dateCompleted");
        u.d_2.k(dateCompletedGmtValue, "dateCompletedGmt");
        u.d_2.k(dateCreatedValue, "dateCreated");
        u.d_2.k(dateCreatedGmtValue, "dateCreatedGmt");
        u.d_2.k(dateModifiedValue, "dateModified");
        u.d_2.k(dateModifiedGmtValue, "dateModifiedGmt");
        u.d_2.k(datePaidValue, "datePaid");
        u.d_2.k(datePaidGmtValue, "datePaidGmt");
        u.d_2.k(discountTaxValue, "discountTax");
        u.d_2.k(discountTotalValue, "discountTotal");
        u.d_2.k(idValue, "id");
        u.d_2.k(lineItemsValue, "lineItems");
        u.d_2.k(linksValue, "links");
        u.d_2.k(metaDataValue, "metaData");
        u.d_2.k(numberValue, "number");
        u.d_2.k(orderKeyValue, "orderKey");
        u.d_2.k(parentIdValue, "parentId");
        u.d_2.k(paymentMethodValue, "paymentMethod");
        u.d_2.k(paymentMethodTitleValue, "paymentMethodTitle");
        u.d_2.k(shippingValue, "shipping");
        u.d_2.k(shippingLinesValue, "shippingLines");
        u.d_2.k(shippingTaxValue, "shippingTax");
        u.d_2.k(shippingTotalValue, "shippingTotal");
        u.d_2.k(statusValue, "status");
        u.d_2.k(taxLinesValue, "taxLines");
        u.d_2.k(totalValue, "total");
        u.d_2.k(totalTaxValue, "totalTax");
        u.d_2.k(transactionIdValue, "transactionId");
        u.d_2.k(versionValue, "version");
        u.d_2.k(saveValue, "save");
        u.d_2.k(discountCouponTotalValue, "discountCouponTotal");
        u.d_2.k(subtotalValue, "subtotal");
        // Resolved here because, as a primitive, it is not among the values passed to u.d_2.k; a
        // set bit 0x20000000 gives false.
        boolean pricesIncludeTaxValue = (mask & 0x20000000) != 0 ? false : pricesIncludeTax;
        // Every final field must be written exactly once before the constructor returns, which
        // this block does in declaration order.
        this.billing = billingValue;
        this.cartHash = cartHashValue;
        this.cartTax = cartTaxValue;
        this.couponLines = couponLinesValue;
        this.createdVia = createdViaValue;
        this.currency = currencyValue;
        this.customerId = customerIdValue;
        this.customerIpAddress = customerIpAddressValue;
        this.customerNote = customerNoteValue;
        this.customerUserAgent = customerUserAgentValue;
        this.dateCompleted = dateCompletedValue;
        this.dateCompletedGmt = dateCompletedGmtValue;
        this.dateCreated = dateCreatedValue;
        this.dateCreatedGmt = dateCreatedGmtValue;
        this.dateModified = dateModifiedValue;
        this.dateModifiedGmt = dateModifiedGmtValue;
        this.datePaid = datePaidValue;
        this.datePaidGmt = datePaidGmtValue;
        this.discountTax = discountTaxValue;
        this.discountTotal = discountTotalValue;
        this.id = idValue;
        this.lineItems = lineItemsValue;
        this.links = linksValue;
        this.metaData = metaDataValue;
        this.number = numberValue;
        this.orderKey = orderKeyValue;
        this.parentId = parentIdValue;
        this.paymentMethod = paymentMethodValue;
        this.paymentMethodTitle = paymentMethodTitleValue;
        this.pricesIncludeTax = pricesIncludeTaxValue;
        this.shipping = shippingValue;
        this.shippingLines = shippingLinesValue;
        this.shippingTax = shippingTaxValue;
        this.shippingTotal = shippingTotalValue;
        this.status = statusValue;
        this.taxLines = taxLinesValue;
        this.total = totalValue;
        this.totalTax = totalTaxValue;
        this.transactionId = transactionIdValue;
        this.version = versionValue;
        this.save = saveValue;
        this.discountCouponTotal = discountCouponTotalValue;
        this.subtotal = subtotalValue;
    }

    /**
     * -1 sets all 32 bits of mask and 2047 (0x7FF) sets the eleven bits mask2 uses, so all 43
     * fields take their defaults: empty strings, new empty lists, false, and newly built billing,
     * links and shipping objects. If Gson creates the object through this constructor, keys
     * missing from the JSON keep these defaults.
     */
    public OrderResponseModel() {
        this(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, null, null, null, null, null, null, null, -1, 2047);
    }

    /**
     * Getters exist for ten fields only; every other field is read through its public field.
     */
    public final BillingAddress2 getBilling() {
        return this.billing;
    }

    public final List<CouponLine> getCouponLines() {
        return this.couponLines;
    }

    public final String getCustomerNote() {
        return this.customerNote;
    }

    public final String getDiscountCouponTotal() {
        return this.discountCouponTotal;
    }

    public final List<LineItemOrder> getLineItems() {
        return this.lineItems;
    }

    public final List<MetaDataOrder> getMetaData() {
        return this.metaData;
    }

    public final String getSave() {
        return this.save;
    }

    public final DeliveryInfo getShipping() {
        return this.shipping;
    }

    public final String getShippingTotal() {
        return this.shippingTotal;
    }

    public final String getTotal() {
        return this.total;
    }

    /**
     * Identity returns true at once, and anything that is not an OrderResponseModel, null
     * included, returns false because instanceof is false for null. Otherwise each of the 43
     * fields is passed pairwise to u.d_2.b, with pricesIncludeTax compared by ==, and the && chain
     * stops at the first comparison that yields false.
     */
    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof OrderResponseModel)) {
                return false;
            }
            OrderResponseModel model = (OrderResponseModel) other;
            if ((u.d_2.b(this.billing, model.billing) && u.d_2.b(this.cartHash, model.cartHash) && u.d_2.b(this.cartTax, model.cartTax) && u.d_2.b(this.couponLines, model.couponLines) && u.d_2.b(this.createdVia, model.createdVia) && u.d_2.b(this.currency, model.currency) && u.d_2.b(this.customerId, model.customerId) && u.d_2.b(this.customerIpAddress, model.customerIpAddress) && u.d_2.b(this.customerNote, model.customerNote) && u.d_2.b(this.customerUserAgent, model.customerUserAgent) && u.d_2.b(this.dateCompleted, model.dateCompleted) && u.d_2.b(this.dateCompletedGmt, model.dateCompletedGmt) && u.d_2.b(this.dateCreated, model.dateCreated) && u.d_2.b(this.dateCreatedGmt, model.dateCreatedGmt) && u.d_2.b(this.dateModified, model.dateModified) && u.d_2.b(this.dateModifiedGmt, model.dateModifiedGmt) && u.d_2.b(this.datePaid, model.datePaid) && u.d_2.b(this.datePaidGmt, model.datePaidGmt) && u.d_2.b(this.discountTax, model.discountTax) && u.d_2.b(this.discountTotal, model.discountTotal) && u.d_2.b(this.id, model.id) && u.d_2.b(this.lineItems, model.lineItems) && u.d_2.b(this.links, model.links) && u.d_2.b(this.metaData, model.metaData) && u.d_2.b(this.number, model.number) && u.d_2.b(this.orderKey, model.orderKey) && u.d_2.b(this.parentId, model.parentId) && u.d_2.b(this.paymentMethod, model.paymentMethod) && u.d_2.b(this.paymentMethodTitle, model.paymentMethodTitle) && this.pricesIncludeTax == model.pricesIncludeTax && u.d_2.b(this.shipping, model.shipping) && u.d_2.b(this.shippingLines, model.shippingLines) && u.d_2.b(this.shippingTax, model.shippingTax) && u.d_2.b(this.shippingTotal, model.shippingTotal) && u.d_2.b(this.status, model.status) && u.d_2.b(this.taxLines, model.taxLines) && u.d_2.b(this.total, model.total) && u.d_2.b(this.totalTax, model.totalTax)) && u.d_2.b(this.transactionId, model.transactionId) && u.d_2.b(this.version, model.version) && u.d_2.b(this.save, model.save) && u.d_2.b(this.discountCouponTotal, model.discountCouponTotal) && u.d_2.b(this.subtotal, model.subtotal)) {
                return true;
            }
            return false;
        }
        return true;
    }

    /**
     * Folds the fields in the same order as equals: the billing hash times 31, then for each next
     * field add its hash and multiply by 31 again, with null counting as 0. Int overflow wraps
     * silently. Example: if billing hashes to 2 and cartHash is "", whose hash is 0, the value
     * after the cartHash step is (2*31 + 0)*31 = 1922. Empty strings add 0, and empty lists add 1
     * under the List hash contract.
     */
    @Override
    public int hashCode() {
        BillingAddress2 billing = this.billing;
        int result = (billing != null ? billing.hashCode() : 0) * 31;
        String cartHash = this.cartHash;
        result = (result + (cartHash != null ? cartHash.hashCode() : 0)) * 31;
        String cartTax = this.cartTax;
        result = (result + (cartTax != null ? cartTax.hashCode() : 0)) * 31;
        List<CouponLine> couponLines = this.couponLines;
        result = (result + (couponLines != null ? couponLines.hashCode() : 0)) * 31;
        String createdVia = this.createdVia;
        result = (result + (createdVia != null ? createdVia.hashCode() : 0)) * 31;
        String currency = this.currency;
        result = (result + (currency != null ? currency.hashCode() : 0)) * 31;
        String customerId = this.customerId;
        result = (result + (customerId != null ? customerId.hashCode() : 0)) * 31;
        String customerIpAddress = this.customerIpAddress;
        result = (result + (customerIpAddress != null ? customerIpAddress.hashCode() : 0)) * 31;
        String customerNote = this.customerNote;
        result = (result + (customerNote != null ? customerNote.hashCode() : 0)) * 31;
        String customerUserAgent = this.customerUserAgent;
        result = (result + (customerUserAgent != null ? customerUserAgent.hashCode() : 0)) * 31;
        String dateCompleted = this.dateCompleted;
        result = (result + (dateCompleted != null ? dateCompleted.hashCode() : 0)) * 31;
        String dateCompletedGmt = this.dateCompletedGmt;
        result = (result + (dateCompletedGmt != null ? dateCompletedGmt.hashCode() : 0)) * 31;
        String dateCreated = this.dateCreated;
        result = (result + (dateCreated != null ? dateCreated.hashCode() : 0)) * 31;
        String dateCreatedGmt = this.dateCreatedGmt;
        result = (result + (dateCreatedGmt != null ? dateCreatedGmt.hashCode() : 0)) * 31;
        String dateModified = this.dateModified;
        result = (result + (dateModified != null ? dateModified.hashCode() : 0)) * 31;
        String dateModifiedGmt = this.dateModifiedGmt;
        result = (result + (dateModifiedGmt != null ? dateModifiedGmt.hashCode() : 0)) * 31;
        String datePaid = this.datePaid;
        result = (result + (datePaid != null ? datePaid.hashCode() : 0)) * 31;
        String datePaidGmt = this.datePaidGmt;
        result = (result + (datePaidGmt != null ? datePaidGmt.hashCode() : 0)) * 31;
        String discountTax = this.discountTax;
        result = (result + (discountTax != null ? discountTax.hashCode() : 0)) * 31;
        String discountTotal = this.discountTotal;
        result = (result + (discountTotal != null ? discountTotal.hashCode() : 0)) * 31;
        String id = this.id;
        result = (result + (id != null ? id.hashCode() : 0)) * 31;
        List<LineItemOrder> lineItems = this.lineItems;
        result = (result + (lineItems != null ? lineItems.hashCode() : 0)) * 31;
        Links links = this.links;
        result = (result + (links != null ? links.hashCode() : 0)) * 31;
        List<MetaDataOrder> metaData = this.metaData;
        result = (result + (metaData != null ? metaData.hashCode() : 0)) * 31;
        String number = this.number;
        result = (result + (number != null ? number.hashCode() : 0)) * 31;
        String orderKey = this.orderKey;
        result = (result + (orderKey != null ? orderKey.hashCode() : 0)) * 31;
        String parentId = this.parentId;
        result = (result + (parentId != null ? parentId.hashCode() : 0)) * 31;
        String paymentMethod = this.paymentMethod;
        result = (result + (paymentMethod != null ? paymentMethod.hashCode() : 0)) * 31;
        String paymentMethodTitle = this.paymentMethodTitle;
        result = (result + (paymentMethodTitle != null ? paymentMethodTitle.hashCode() : 0)) * 31;
        // true adds 1 and false adds 0, rather than Boolean.hashCode's 1231 and 1237; either keeps
        // hashCode consistent with equals, which compares the same flag.
        result = (result + (this.pricesIncludeTax ? 1 : 0)) * 31;
        DeliveryInfo shipping = this.shipping;
        result = (result + (shipping != null ? shipping.hashCode() : 0)) * 31;
        List<Object> shippingLines = this.shippingLines;
        result = (result + (shippingLines != null ? shippingLines.hashCode() : 0)) * 31;
        String shippingTax = this.shippingTax;
        result = (result + (shippingTax != null ? shippingTax.hashCode() : 0)) * 31;
        String shippingTotal = this.shippingTotal;
        result = (result + (shippingTotal != null ? shippingTotal.hashCode() : 0)) * 31;
        String status = this.status;
        result = (result + (status != null ? status.hashCode() : 0)) * 31;
        List<Object> taxLines = this.taxLines;
        result = (result + (taxLines != null ? taxLines.hashCode() : 0)) * 31;
        String total = this.total;
        result = (result + (total != null ? total.hashCode() : 0)) * 31;
        String totalTax = this.totalTax;
        result = (result + (totalTax != null ? totalTax.hashCode() : 0)) * 31;
        String transactionId = this.transactionId;
        result = (result + (transactionId != null ? transactionId.hashCode() : 0)) * 31;
        String version = this.version;
        result = (result + (version != null ? version.hashCode() : 0)) * 31;
        String save = this.save;
        result = (result + (save != null ? save.hashCode() : 0)) * 31;
        String discountCouponTotal = this.discountCouponTotal;
        result = (result + (discountCouponTotal != null ? discountCouponTotal.hashCode() : 0)) * 31;
        String subtotal = this.subtotal;
        // The last field is added without the trailing * 31 that every earlier step applies.
        return result + (subtotal != null ? subtotal.hashCode() : 0);
    }

    /**
     * Prints every field as name=value in declaration order; nested objects and lists appear
     * through their own toString, and string concatenation prints null fields as the text null.
     */
    @Override
    public String toString() {
        String res = "OrderResponseModel(billing=" + this.billing + ", cartHash=" + this.cartHash + ", cartTax=" + this.cartTax + ", couponLines=" + this.couponLines + ", createdVia=" + this.createdVia + ", currency=" + this.currency + ", customerId=" + this.customerId + ", customerIpAddress=" + this.customerIpAddress + ", customerNote=" + this.customerNote + ", customerUserAgent=" + this.customerUserAgent + ", dateCompleted=" + this.dateCompleted + ", dateCompletedGmt=" + this.dateCompletedGmt + ", dateCreated=" + this.dateCreated + ", dateCreatedGmt=" + this.dateCreatedGmt + ", dateModified=" + this.dateModified + ", dateModifiedGmt=" + this.dateModifiedGmt + ", datePaid=" + this.datePaid + ", datePaidGmt=" + this.datePaidGmt + ", discountTax=" + this.discountTax + ", discountTotal=" + this.discountTotal + ", id=" + this.id + ", lineItems=" + this.lineItems + ", links=" + this.links + ", metaData=" + this.metaData + ", number=" + this.number + ", orderKey=" + this.orderKey + ", parentId=" + this.parentId + ", paymentMethod=" + this.paymentMethod + ", paymentMethodTitle=" + this.paymentMethodTitle + ", pricesIncludeTax=" + this.pricesIncludeTax + ", shipping=" + this.shipping + ", shippingLines=" + this.shippingLines + ", shippingTax=" + this.shippingTax + ", shippingTotal=" + this.shippingTotal + ", status=" + this.status + ", taxLines=" + this.taxLines + ", total=" + this.total + ", totalTax=" + this.totalTax + ", transactionId=" + this.transactionId + ", version=" + this.version + ", save=" + this.save + ", discountCouponTotal=" + this.discountCouponTotal + ", subtotal=" + this.subtotal + ")";
        return res;
    }
}
