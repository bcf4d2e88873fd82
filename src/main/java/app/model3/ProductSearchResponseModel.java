/*
 * Holds one product record that Gson fills from JSON, matching each field to the key in its
 * @SerializedName, and gives it value-based equals, hashCode and toString. The no-arg constructor
 * first passes each object-typed default to u.d_2.k with its field name. It then assigns empty
 * strings, false, 0.0, empty lists and fresh objects, so a key missing from the JSON leaves that
 * default in place. equals, hashCode and toString walk the fields in one shared order, which ends
 * with stockLeftInStore, stockKeepingUnit, personalizationType and unitPricingMeasure rather than
 * following the declarations. A new field has to be added to all three methods and to the
 * constructor.
 */
package app.model3;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;

/**
 * Declared final, so the instanceof test in equals admits only this class, and no subclass can
 * make the comparison one-sided.
 */
public final class ProductSearchResponseModel {

    @SerializedName("average_rating")
    public final String averageRating;

    /**
     * Like each primitive boolean here, this reads false when the JSON lacks the key, cannot hold
     * null, and enters hashCode as 1 or 0.
     */
    @SerializedName("backordered")
    public final boolean backordered;

    @SerializedName("backorders")
    public final String backorders;

    @SerializedName("backorders_allowed")
    public final boolean backordersAllowed;

    @SerializedName("button_text")
    public final String buttonText;

    @SerializedName("catalog_visibility")
    public final String catalogVisibility;

    /**
     * The element type is Object, so Gson decodes each JSON element into a generic form rather
     * than a typed model: a map for an object, a list, a string, a Double for a number, or a
     * Boolean.
     */
    @SerializedName("categories")
    public final List<Object> categories;

    @SerializedName("date_created")
    public final String dateCreated;

    @SerializedName("date_created_gmt")
    public final String dateCreatedGmt;

    @SerializedName("date_modified")
    public final String dateModified;

    @SerializedName("date_modified_gmt")
    public final String dateModifiedGmt;

    @SerializedName("description")
    public final String description;

    /**
     * Defaults to a ProductSearchDimensions built in the constructor, so a record whose JSON had
     * no dimensions key still holds an object here rather than null.
     */
    @SerializedName("dimensions")
    public final ProductSearchDimensions dimensions;

    @SerializedName("download_expiry")
    public final String downloadExpiry;

    @SerializedName("download_limit")
    public final String downloadLimit;

    @SerializedName("downloadable")
    public final boolean downloadable;

    @SerializedName("external_url")
    public final String externalUrl;

    @SerializedName("featured")
    public final boolean featured;

    @SerializedName("id")
    public final String id;

    /**
     * Gson uses the declared element type ImageProductSearch to decode each array entry; the
     * default is an empty ArrayList.
     */
    @SerializedName("images")
    public final List<ImageProductSearch> images;

    /**
     * The JSON key carries a leading underscore and the Java name does not; the constructor and
     * toString use the Java name links.
     */
    @SerializedName("_links")
    public final LinksProductSearch links;

    @SerializedName("manage_stock")
    public final boolean manageStock;

    @SerializedName("menu_order")
    public final String menuOrder;

    @SerializedName("meta_data")
    public final List<MetaDataProductSearch> metaData;

    @SerializedName("name")
    public final String name;

    @SerializedName("on_sale")
    public final boolean onSale;

    @SerializedName("parent_id")
    public final String parentId;

    @SerializedName("permalink")
    public final String permalink;

    /**
     * Not final, unlike most fields, so it can be reassigned after decoding. Because equals and
     * hashCode read it, changing it while the object is in a HashSet or is a HashMap key leaves
     * the object in the wrong bucket.
     */
    @SerializedName("personalization_type")
    public String personalizationType;

    @SerializedName("price")
    public final String price;

    @SerializedName("price_html")
    public final String priceHtml;

    @SerializedName("purchasable")
    public final boolean purchasable;

    @SerializedName("purchase_note")
    public final String purchaseNote;

    @SerializedName("rating_count")
    public final String ratingCount;

    @SerializedName("regular_price")
    public final String regularPrice;

    @SerializedName("reviews_allowed")
    public final boolean reviewsAllowed;

    @SerializedName("sale_price")
    public final String salePrice;

    @SerializedName("shipping_class")
    public final String shippingClass;

    @SerializedName("shipping_class_id")
    public final String shippingClassId;

    @SerializedName("shipping_required")
    public final boolean shippingRequired;

    @SerializedName("shipping_taxable")
    public final boolean shippingTaxable;

    @SerializedName("short_description")
    public final String shortDescription;

    @SerializedName("sku")
    public final String sku;

    @SerializedName("slug")
    public final String slug;

    @SerializedName("sold_individually")
    public final boolean soldIndividually;

    @SerializedName("status")
    public final String status;

    /**
     * Also reassignable, so the same hash-key caution applies; equals, hashCode and toString
     * handle it right after stockLeftInStore, not in declaration order.
     */
    @SerializedName("stock_keeping_unit")
    public String stockKeepingUnit;

    /**
     * The third reassignable field; like the final string fields, it defaults to an empty string.
     */
    @SerializedName("stock_left_in_store")
    public String stockLeftInStore;

    @SerializedName("stock_quantity")
    public final String stockQuantity;

    @SerializedName("stock_status")
    public final String stockStatus;

    @SerializedName("tags")
    public final List<TagProductByTag> tags;

    @SerializedName("tax_class")
    public final String taxClass;

    @SerializedName("tax_status")
    public final String taxStatus;

    /**
     * The only floating-point field; it defaults to 0.0. equals compares it with Double.compare
     * and hashCode folds its doubleToLongBits, so in both methods NaN matches NaN while 0.0 and
     * -0.0 differ.
     */
    @SerializedName("total_sales")
    public final double totalSales;

    @SerializedName("type")
    public final String type;

    /**
     * Typed Object, so Gson stores whatever JSON value arrives in generic form. The default is a
     * fresh new Object(), a distinct instance for each model.
     */
    @SerializedName("unit_pricing_measure")
    public final Object unitPricingMeasure;

    @SerializedName("virtual")
    public final boolean virtual;

    @SerializedName("weight")
    public final String weight;

    /**
     * Locals hold the object-typed defaults, so the instance handed to u.d_2.k is the same one
     * stored in the field afterwards.
     */
    public ProductSearchResponseModel() {
        ArrayList<Object> categories = new ArrayList<>();
        // 7 is 1|2|4, one bit for each of the three null arguments, the same argument shape as the
        // masked constructors in StoreAvailableResponseModel and TokenResponse2.
        ProductSearchDimensions dimensions = new ProductSearchDimensions(null, null, null, 7);
        ArrayList<ImageProductSearch> images = new ArrayList<>();
        // 3 is 1|2, one bit for each of the two null arguments, in the same shape.
        LinksProductSearch links = new LinksProductSearch(null, null, 3);
        ArrayList<MetaDataProductSearch> metaData = new ArrayList<>();
        ArrayList<TagProductByTag> tags = new ArrayList<>();
        // A new Object for each instance; its identity hash is added last in hashCode, so two
        // default-built models generally hash differently.
        Object unitPricingMeasure = new Object();
        // All of these calls run before any field is assigned, and each gets a value and the Java
        // field name as a string (links, not _links). The sequence follows the declarations and
        // skips the primitives, except that stockLeftInStore, stockKeepingUnit,
        // personalizationType and unitPricingMeasure come last.
        u.d_2.k("", "averageRating");
        u.d_2.k("", "backorders");
        u.d_2.k("", "buttonText");
        u.d_2.k("", "catalogVisibility");
        u.d_2.k(categories, "categories");
        u.d_2.k("", "dateCreated");
        u.d_2.k("", "dateCreatedGmt");
        u.d_2.k("", "dateModified");
        u.d_2.k("", "dateModifiedGmt");
        u.d_2.k("", "description");
        u.d_2.k(dimensions, "dimensions");
        u.d_2.k("", "downloadExpiry");
        u.d_2.k("", "downloadLimit");
        u.d_2.k("", "externalUrl");
        u.d_2.k("", "id");
        u.d_2.k(images, "images");
        u.d_2.k(links, "links");
        u.d_2.k("", "menuOrder");
        u.d_2.k(metaData, "metaData");
        u.d_2.k("", "name");
        u.d_2.k("", "parentId");
        u.d_2.k("", "permalink");
        u.d_2.k("", "price");
        u.d_2.k("", "priceHtml");
        u.d_2.k("", "purchaseNote");
        u.d_2.k("", "ratingCount");
        u.d_2.k("", "regularPrice");
        u.d_2.k("", "salePrice");
        u.d_2.k("", "shippingClass");
        u.d_2.k("", "shippingClassId");
        u.d_2.k("", "shortDescription");
        u.d_2.k("", "sku");
        u.d_2.k("", "slug");
        u.d_2.k("", "status");
        u.d_2.k("", "stockQuantity");
        u.d_2.k("", "stockStatus");
        u.d_2.k(tags, "tags");
        u.d_2.k("", "taxClass");
        u.d_2.k("", "taxStatus");
        u.d_2.k("", "type");
        u.d_2.k("", "weight");
        u.d_2.k("", "stockLeftInStore");
        u.d_2.k("", "stockKeepingUnit");
        u.d_2.k("", "personalizationType");
        u.d_2.k(unitPricingMeasure, "unitPricingMeasure");
        // Each final field must be assigned exactly once before the constructor ends, so a new
        // final field needs a line here or the class will not compile.
        this.averageRating = "";
        this.backordered = false;
        this.backorders = "";
        this.backordersAllowed = false;
        this.buttonText = "";
        this.catalogVisibility = "";
        // The lists stored here are the empty, mutable ArrayList instances built at the top.
        this.categories = categories;
        this.dateCreated = "";
        this.dateCreatedGmt = "";
        this.dateModified = "";
        this.dateModifiedGmt = "";
        this.description = "";
        this.dimensions = dimensions;
        this.downloadExpiry = "";
        this.downloadLimit = "";
        this.downloadable = false;
        this.externalUrl = "";
        this.featured = false;
        this.id = "";
        this.images = images;
        this.links = links;
        this.manageStock = false;
        this.menuOrder = "";
        this.metaData = metaData;
        this.name = "";
        this.onSale = false;
        this.parentId = "";
        this.permalink = "";
        this.price = "";
        this.priceHtml = "";
        this.purchasable = false;
        this.purchaseNote = "";
        this.ratingCount = "";
        this.regularPrice = "";
        this.reviewsAllowed = false;
        this.salePrice = "";
        this.shippingClass = "";
        this.shippingClassId = "";
        this.shippingRequired = false;
        this.shippingTaxable = false;
        this.shortDescription = "";
        this.sku = "";
        this.slug = "";
        this.soldIndividually = false;
        this.status = "";
        this.stockQuantity = "";
        this.stockStatus = "";
        this.tags = tags;
        this.taxClass = "";
        this.taxStatus = "";
        this.totalSales = 0.0;
        this.type = "";
        this.virtual = false;
        this.weight = "";
        // The three reassignable fields are set after the final ones, followed by
        // unitPricingMeasure.
        this.stockLeftInStore = "";
        this.stockKeepingUnit = "";
        this.personalizationType = "";
        this.unitPricingMeasure = unitPricingMeasure;
    }

    /**
     * Compares the two models field by field. It must stay in step with hashCode, which reads the
     * same fields in the same order.
     */
    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        // A same-reference argument skips to the final return true without comparing any field.
        if (this != obj) {
            // A null obj or an object of any other class fails instanceof and falls through to
            // return false.
            if (obj instanceof ProductSearchResponseModel) {
                ProductSearchResponseModel productSearchResponseModel = (ProductSearchResponseModel) obj;
                // The && chain stops at the first mismatch. Object-typed fields go through
                // u.d_2.b, primitive booleans use ==, and totalSales uses Double.compare rather
                // than ==, so two NaN values count as equal.
                if (u.d_2.b(this.averageRating, productSearchResponseModel.averageRating) && this.backordered == productSearchResponseModel.backordered && u.d_2.b(this.backorders, productSearchResponseModel.backorders) && this.backordersAllowed == productSearchResponseModel.backordersAllowed && u.d_2.b(this.buttonText, productSearchResponseModel.buttonText) && u.d_2.b(this.catalogVisibility, productSearchResponseModel.catalogVisibility) && u.d_2.b(this.categories, productSearchResponseModel.categories) && u.d_2.b(this.dateCreated, productSearchResponseModel.dateCreated) && u.d_2.b(this.dateCreatedGmt, productSearchResponseModel.dateCreatedGmt) && u.d_2.b(this.dateModified, productSearchResponseModel.dateModified) && u.d_2.b(this.dateModifiedGmt, productSearchResponseModel.dateModifiedGmt) && u.d_2.b(this.description, productSearchResponseModel.description) && u.d_2.b(this.dimensions, productSearchResponseModel.dimensions) && u.d_2.b(this.downloadExpiry, productSearchResponseModel.downloadExpiry) && u.d_2.b(this.downloadLimit, productSearchResponseModel.downloadLimit) && this.downloadable == productSearchResponseModel.downloadable && u.d_2.b(this.externalUrl, productSearchResponseModel.externalUrl) && this.featured == productSearchResponseModel.featured && u.d_2.b(this.id, productSearchResponseModel.id) && u.d_2.b(this.images, productSearchResponseModel.images) && u.d_2.b(this.links, productSearchResponseModel.links) && this.manageStock == productSearchResponseModel.manageStock && u.d_2.b(this.menuOrder, productSearchResponseModel.menuOrder) && u.d_2.b(this.metaData, productSearchResponseModel.metaData) && u.d_2.b(this.name, productSearchResponseModel.name) && this.onSale == productSearchResponseModel.onSale && u.d_2.b(this.parentId, productSearchResponseModel.parentId) && u.d_2.b(this.permalink, productSearchResponseModel.permalink) && u.d_2.b(this.price, productSearchResponseModel.price) && u.d_2.b(this.priceHtml, productSearchResponseModel.priceHtml) && this.purchasable == productSearchResponseModel.purchasable && u.d_2.b(this.purchaseNote, productSearchResponseModel.purchaseNote) && u.d_2.b(this.ratingCount, productSearchResponseModel.ratingCount) && u.d_2.b(this.regularPrice, productSearchResponseModel.regularPrice) && this.reviewsAllowed == productSearchResponseModel.reviewsAllowed && u.d_2.b(this.salePrice, productSearchResponseModel.salePrice) && u.d_2.b(this.shippingClass, productSearchResponseModel.shippingClass) && u.d_2.b(this.shippingClassId, productSearchResponseModel.shippingClassId) && this.shippingRequired == productSearchResponseModel.shippingRequired && this.shippingTaxable == productSearchResponseModel.shippingTaxable && u.d_2.b(this.shortDescription, productSearchResponseModel.shortDescription) && u.d_2.b(this.sku, productSearchResponseModel.sku) && u.d_2.b(this.slug, productSearchResponseModel.slug) && this.soldIndividually == productSearchResponseModel.soldIndividually && u.d_2.b(this.status, productSearchResponseModel.status) && u.d_2.b(this.stockQuantity, productSearchResponseModel.stockQuantity) && u.d_2.b(this.stockStatus, productSearchResponseModel.stockStatus) && u.d_2.b(this.tags, productSearchResponseModel.tags) && u.d_2.b(this.taxClass, productSearchResponseModel.taxClass) && u.d_2.b(this.taxStatus, productSearchResponseModel.taxStatus) && Double.compare(this.totalSales, productSearchResponseModel.totalSales) == 0 && u.d_2.b(this.type, productSearchResponseModel.type) && this.virtual == productSearchResponseModel.virtual && u.d_2.b(this.weight, productSearchResponseModel.weight) && u.d_2.b(this.stockLeftInStore, productSearchResponseModel.stockLeftInStore) && u.d_2.b(this.stockKeepingUnit, productSearchResponseModel.stockKeepingUnit) && u.d_2.b(this.personalizationType, productSearchResponseModel.personalizationType) && u.d_2.b(this.unitPricingMeasure, productSearchResponseModel.unitPricingMeasure)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Folds the fields as h = h * 31 + fieldHash in the order equals uses, with a null field
     * counting as 0 and a boolean as 1 or 0.
     */
    @Override // java.lang.Object
    public final int hashCode() {
        String str = this.averageRating;
        // Worked example: with averageRating null and backordered true, this gives 0 * 31 + 1 = 1.
        int hashCode = ((str != null ? str.hashCode() : 0) * 31) + (this.backordered ? 1 : 0);
        String str2 = this.backorders;
        // Continuing: backorders null gives 1 * 31 + 0 = 31, backordersAllowed false gives 31 * 31
        // + 0 = 961, and the trailing * 31 leaves 29791 before buttonText is added.
        int iHashCode = ((((hashCode * 31) + (str2 != null ? str2.hashCode() : 0)) * 31) + (this.backordersAllowed ? 1 : 0)) * 31;
        String str3 = this.buttonText;
        int iHashCode2 = (iHashCode + (str3 != null ? str3.hashCode() : 0)) * 31;
        String str4 = this.catalogVisibility;
        int iHashCode3 = (iHashCode2 + (str4 != null ? str4.hashCode() : 0)) * 31;
        List<Object> list = this.categories;
        int iHashCode4 = (iHashCode3 + (list != null ? list.hashCode() : 0)) * 31;
        String str5 = this.dateCreated;
        int iHashCode5 = (iHashCode4 + (str5 != null ? str5.hashCode() : 0)) * 31;
        String str6 = this.dateCreatedGmt;
        int iHashCode6 = (iHashCode5 + (str6 != null ? str6.hashCode() : 0)) * 31;
        String str7 = this.dateModified;
        int iHashCode7 = (iHashCode6 + (str7 != null ? str7.hashCode() : 0)) * 31;
        String str8 = this.dateModifiedGmt;
        int iHashCode8 = (iHashCode7 + (str8 != null ? str8.hashCode() : 0)) * 31;
        String str9 = this.description;
        int iHashCode9 = (iHashCode8 + (str9 != null ? str9.hashCode() : 0)) * 31;
        ProductSearchDimensions productSearchDimensions = this.dimensions;
        int iHashCode10 = (iHashCode9 + (productSearchDimensions != null ? productSearchDimensions.hashCode() : 0)) * 31;
        String str10 = this.downloadExpiry;
        int iHashCode11 = (iHashCode10 + (str10 != null ? str10.hashCode() : 0)) * 31;
        String str11 = this.downloadLimit;
        int iHashCode12 = (((iHashCode11 + (str11 != null ? str11.hashCode() : 0)) * 31) + (this.downloadable ? 1 : 0)) * 31;
        String str12 = this.externalUrl;
        int iHashCode13 = (((iHashCode12 + (str12 != null ? str12.hashCode() : 0)) * 31) + (this.featured ? 1 : 0)) * 31;
        String str13 = this.id;
        int iHashCode14 = (iHashCode13 + (str13 != null ? str13.hashCode() : 0)) * 31;
        List<ImageProductSearch> list2 = this.images;
        int iHashCode15 = (iHashCode14 + (list2 != null ? list2.hashCode() : 0)) * 31;
        LinksProductSearch linksProductSearch = this.links;
        int iHashCode16 = (((iHashCode15 + (linksProductSearch != null ? linksProductSearch.hashCode() : 0)) * 31) + (this.manageStock ? 1 : 0)) * 31;
        String str14 = this.menuOrder;
        int iHashCode17 = (iHashCode16 + (str14 != null ? str14.hashCode() : 0)) * 31;
        List<MetaDataProductSearch> list3 = this.metaData;
        int iHashCode18 = (iHashCode17 + (list3 != null ? list3.hashCode() : 0)) * 31;
        String str15 = this.name;
        int iHashCode19 = (((iHashCode18 + (str15 != null ? str15.hashCode() : 0)) * 31) + (this.onSale ? 1 : 0)) * 31;
        String str16 = this.parentId;
        int iHashCode20 = (iHashCode19 + (str16 != null ? str16.hashCode() : 0)) * 31;
        String str17 = this.permalink;
        int iHashCode21 = (iHashCode20 + (str17 != null ? str17.hashCode() : 0)) * 31;
        String str18 = this.price;
        int iHashCode22 = (iHashCode21 + (str18 != null ? str18.hashCode() : 0)) * 31;
        String str19 = this.priceHtml;
        int iHashCode23 = (((iHashCode22 + (str19 != null ? str19.hashCode() : 0)) * 31) + (this.purchasable ? 1 : 0)) * 31;
        String str20 = this.purchaseNote;
        int iHashCode24 = (iHashCode23 + (str20 != null ? str20.hashCode() : 0)) * 31;
        String str21 = this.ratingCount;
        int iHashCode25 = (iHashCode24 + (str21 != null ? str21.hashCode() : 0)) * 31;
        String str22 = this.regularPrice;
        int iHashCode26 = (((iHashCode25 + (str22 != null ? str22.hashCode() : 0)) * 31) + (this.reviewsAllowed ? 1 : 0)) * 31;
        String str23 = this.salePrice;
        int iHashCode27 = (iHashCode26 + (str23 != null ? str23.hashCode() : 0)) * 31;
        String str24 = this.shippingClass;
        int iHashCode28 = (iHashCode27 + (str24 != null ? str24.hashCode() : 0)) * 31;
        String str25 = this.shippingClassId;
        // Two booleans fold in one expression here, shippingRequired and then shippingTaxable,
        // each after its own * 31.
        int iHashCode29 = (((((iHashCode28 + (str25 != null ? str25.hashCode() : 0)) * 31) + (this.shippingRequired ? 1 : 0)) * 31) + (this.shippingTaxable ? 1 : 0)) * 31;
        String str26 = this.shortDescription;
        int iHashCode30 = (iHashCode29 + (str26 != null ? str26.hashCode() : 0)) * 31;
        String str27 = this.sku;
        int iHashCode31 = (iHashCode30 + (str27 != null ? str27.hashCode() : 0)) * 31;
        String str28 = this.slug;
        int iHashCode32 = (((iHashCode31 + (str28 != null ? str28.hashCode() : 0)) * 31) + (this.soldIndividually ? 1 : 0)) * 31;
        String str29 = this.status;
        int iHashCode33 = (iHashCode32 + (str29 != null ? str29.hashCode() : 0)) * 31;
        String str30 = this.stockQuantity;
        int iHashCode34 = (iHashCode33 + (str30 != null ? str30.hashCode() : 0)) * 31;
        String str31 = this.stockStatus;
        int iHashCode35 = (iHashCode34 + (str31 != null ? str31.hashCode() : 0)) * 31;
        List<TagProductByTag> list4 = this.tags;
        int iHashCode36 = (iHashCode35 + (list4 != null ? list4.hashCode() : 0)) * 31;
        String str32 = this.taxClass;
        int iHashCode37 = (iHashCode36 + (str32 != null ? str32.hashCode() : 0)) * 31;
        String str33 = this.taxStatus;
        int iHashCode38 = (iHashCode37 + (str33 != null ? str33.hashCode() : 0)) * 31;
        // XORs the high and low 32 bits of the double's bit pattern, which is the same value
        // Double.hashCode gives.
        long jDoubleToLongBits = Double.doubleToLongBits(this.totalSales);
        int i = (iHashCode38 + ((int) (jDoubleToLongBits ^ (jDoubleToLongBits >>> 32)))) * 31;
        String str34 = this.type;
        int iHashCode39 = (((i + (str34 != null ? str34.hashCode() : 0)) * 31) + (this.virtual ? 1 : 0)) * 31;
        String str35 = this.weight;
        int iHashCode40 = (iHashCode39 + (str35 != null ? str35.hashCode() : 0)) * 31;
        String str36 = this.stockLeftInStore;
        int iHashCode41 = (iHashCode40 + (str36 != null ? str36.hashCode() : 0)) * 31;
        String str37 = this.stockKeepingUnit;
        int iHashCode42 = (iHashCode41 + (str37 != null ? str37.hashCode() : 0)) * 31;
        String str38 = this.personalizationType;
        int iHashCode43 = (iHashCode42 + (str38 != null ? str38.hashCode() : 0)) * 31;
        Object obj = this.unitPricingMeasure;
        // The last term is added without a trailing * 31. The intermediate products overflow int
        // and wrap, which changes only the hash value.
        return iHashCode43 + (obj != null ? obj.hashCode() : 0);
    }

    /**
     * Renders ClassName(field=value, ...) in the shared field order; StringBuilder.append prints a
     * null field as null.
     */
    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sbA = new StringBuilder("ProductSearchResponseModel(averageRating=");
        sbA.append(this.averageRating);
        sbA.append(", backordered=");
        sbA.append(this.backordered);
        sbA.append(", backorders=");
        sbA.append(this.backorders);
        sbA.append(", backordersAllowed=");
        sbA.append(this.backordersAllowed);
        sbA.append(", buttonText=");
        sbA.append(this.buttonText);
        sbA.append(", catalogVisibility=");
        sbA.append(this.catalogVisibility);
        sbA.append(", categories=");
        // Lists print as [a, b] through their own toString, which calls each element's toString.
        sbA.append(this.categories);
        sbA.append(", dateCreated=");
        sbA.append(this.dateCreated);
        sbA.append(", dateCreatedGmt=");
        sbA.append(this.dateCreatedGmt);
        sbA.append(", dateModified=");
        sbA.append(this.dateModified);
        sbA.append(", dateModifiedGmt=");
        sbA.append(this.dateModifiedGmt);
        sbA.append(", description=");
        sbA.append(this.description);
        sbA.append(", dimensions=");
        sbA.append(this.dimensions);
        sbA.append(", downloadExpiry=");
        sbA.append(this.downloadExpiry);
        sbA.append(", downloadLimit=");
        sbA.append(this.downloadLimit);
        sbA.append(", downloadable=");
        sbA.append(this.downloadable);
        sbA.append(", externalUrl=");
        sbA.append(this.externalUrl);
        sbA.append(", featured=");
        sbA.append(this.featured);
        sbA.append(", id=");
        sbA.append(this.id);
        sbA.append(", images=");
        sbA.append(this.images);
        sbA.append(", links=");
        sbA.append(this.links);
        sbA.append(", manageStock=");
        sbA.append(this.manageStock);
        sbA.append(", menuOrder=");
        sbA.append(this.menuOrder);
        sbA.append(", metaData=");
        sbA.append(this.metaData);
        sbA.append(", name=");
        sbA.append(this.name);
        sbA.append(", onSale=");
        sbA.append(this.onSale);
        sbA.append(", parentId=");
        sbA.append(this.parentId);
        sbA.append(", permalink=");
        sbA.append(this.permalink);
        sbA.append(", price=");
        sbA.append(this.price);
        sbA.append(", priceHtml=");
        sbA.append(this.priceHtml);
        sbA.append(", purchasable=");
        sbA.append(this.purchasable);
        sbA.append(", purchaseNote=");
        sbA.append(this.purchaseNote);
        sbA.append(", ratingCount=");
        sbA.append(this.ratingCount);
        sbA.append(", regularPrice=");
        sbA.append(this.regularPrice);
        sbA.append(", reviewsAllowed=");
        sbA.append(this.reviewsAllowed);
        sbA.append(", salePrice=");
        sbA.append(this.salePrice);
        sbA.append(", shippingClass=");
        sbA.append(this.shippingClass);
        sbA.append(", shippingClassId=");
        sbA.append(this.shippingClassId);
        sbA.append(", shippingRequired=");
        sbA.append(this.shippingRequired);
        sbA.append(", shippingTaxable=");
        sbA.append(this.shippingTaxable);
        sbA.append(", shortDescription=");
        sbA.append(this.shortDescription);
        sbA.append(", sku=");
        sbA.append(this.sku);
        sbA.append(", slug=");
        sbA.append(this.slug);
        sbA.append(", soldIndividually=");
        sbA.append(this.soldIndividually);
        sbA.append(", status=");
        sbA.append(this.status);
        sbA.append(", stockQuantity=");
        sbA.append(this.stockQuantity);
        sbA.append(", stockStatus=");
        sbA.append(this.stockStatus);
        sbA.append(", tags=");
        sbA.append(this.tags);
        sbA.append(", taxClass=");
        sbA.append(this.taxClass);
        sbA.append(", taxStatus=");
        sbA.append(this.taxStatus);
        sbA.append(", totalSales=");
        sbA.append(this.totalSales);
        sbA.append(", type=");
        sbA.append(this.type);
        sbA.append(", virtual=");
        sbA.append(this.virtual);
        sbA.append(", weight=");
        sbA.append(this.weight);
        sbA.append(", stockLeftInStore=");
        sbA.append(this.stockLeftInStore);
        sbA.append(", stockKeepingUnit=");
        sbA.append(this.stockKeepingUnit);
        sbA.append(", personalizationType=");
        sbA.append(this.personalizationType);
        sbA.append(", unitPricingMeasure=");
        sbA.append(this.unitPricingMeasure);
        // Closes the parenthesis opened in the first literal.
        sbA.append(")");
        return sbA.toString();
    }
}
