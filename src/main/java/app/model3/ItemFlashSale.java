/*
 * Holds one flash-sale product record as Gson reads it: each field is bound to a JSON key through
 * @SerializedName, and the no-argument constructor first fills every field with an empty string,
 * false, zero, an empty list or a fresh nested object, so keys absent from the JSON keep those
 * values. equals, hashCode and toString walk the same fields in declaration order, so any field
 * added or removed must be changed in all three. stockLeftInStore, stockKeepingUnit and
 * personalizationType are the only non-final fields.
 */
package app.model3;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;
import util.Intrinsics;

/**
 * Two instances are equal only when every field matches, so the class behaves as a value type.
 * Three fields are mutable, so the hash of an instance changes when one of them is reassigned, and
 * an instance already used as a key in a hash-based set or map can then no longer be found under
 * its new hash.
 */
public final class ItemFlashSale {

    /**
     * Kept as a string, like the prices and dates below, so any numeric use of the rating needs
     * parsing by the caller. Gson's string reading also accepts a JSON number here and keeps its
     * text.
     */
    @SerializedName("average_rating")
    public final String averageRating;
    /**
     * backordered is a boolean flag, while backorders, under a separate key, is free text. The two
     * are read independently, and nothing here keeps them consistent.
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
     * No element type is given, so Gson fills this list with generic values such as maps, lists,
     * strings and doubles, and callers must cast each element themselves.
     */
    @SerializedName("categories")
    public final List<Object> categories;
    @SerializedName("css_code")
    public final String cssCode;
    /**
     * Each of the eight date fields holds the raw text from the JSON, in both the local and the
     * GMT form. None is parsed, so a malformed date only surfaces where a caller parses it.
     */
    @SerializedName("date_created")
    public final String dateCreated;
    @SerializedName("date_created_gmt")
    public final String dateCreatedGmt;
    @SerializedName("date_modified")
    public final String dateModified;
    @SerializedName("date_modified_gmt")
    public final String dateModifiedGmt;
    @SerializedName("date_on_sale_from")
    public final String dateOnSaleFrom;
    @SerializedName("date_on_sale_from_gmt")
    public final String dateOnSaleFromGmt;
    @SerializedName("date_on_sale_to")
    public final String dateOnSaleTo;
    @SerializedName("date_on_sale_to_gmt")
    public final String dateOnSaleToGmt;
    @SerializedName("description")
    public final String description;
    /**
     * Nested object. When the key is missing, the fresh default built in the constructor stays in
     * place rather than null.
     */
    @SerializedName("dimensions")
    public final FlashSaleDimensions dimensions;
    /**
     * Primitive ints default to 0 when their key is absent, so a real 0 cannot be told apart from
     * a missing value.
     */
    @SerializedName("download_expiry")
    public final int downloadExpiry;
    @SerializedName("download_limit")
    public final int downloadLimit;
    @SerializedName("downloadable")
    public final boolean downloadable;
    @SerializedName("external_url")
    public final String externalUrl;
    @SerializedName("featured")
    public final boolean featured;
    @SerializedName("flashsale_label")
    public final String flashsaleLabel;
    /**
     * The id is a String even though relatedIds holds Integer values, so matching a related id
     * against this field needs a conversion in one direction or the other.
     */
    @SerializedName("id")
    public final String id;
    @SerializedName("images")
    public final List<Image> images;
    @SerializedName("in_stock")
    public final boolean inStock;
    /**
     * isOnSale and onSale map to two different keys and are stored side by side. Neither is
     * derived from the other or from the price fields.
     */
    @SerializedName("is_on_sale")
    public final boolean isOnSale;
    /**
     * The JSON key begins with an underscore, which is why the Java name and the serialized name
     * differ.
     */
    @SerializedName("_links")
    public final LinksFlashSale links;
    @SerializedName("manage_stock")
    public final boolean manageStock;
    @SerializedName("menu_order")
    public final int menuOrder;
    @SerializedName("meta_data")
    public final List<MetaData2> metaData;
    @SerializedName("name")
    public final String name;
    @SerializedName("on_sale")
    public final boolean onSale;
    @SerializedName("parent_id")
    public final String parentId;
    @SerializedName("permalink")
    public final String permalink;
    /**
     * price, regularPrice and salePrice are all strings taken as sent, and priceHtml holds
     * separate markup text. Nothing in this class computes one from another.
     */
    @SerializedName("price")
    public final String price;
    @SerializedName("price_html")
    public final String priceHtml;
    @SerializedName("purchasable")
    public final boolean purchasable;
    @SerializedName("purchase_note")
    public final String purchaseNote;
    @SerializedName("rating_count")
    public final int ratingCount;
    @SerializedName("regular_price")
    public final String regularPrice;
    /**
     * Elements are boxed Integers, so a JSON null element becomes a null entry in the list.
     */
    @SerializedName("related_ids")
    public final List<Integer> relatedIds;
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
    @SerializedName("tags")
    public final List<TagFlashSale> tags;
    @SerializedName("tax_class")
    public final String taxClass;
    @SerializedName("tax_status")
    public final String taxStatus;
    @SerializedName("total_sales")
    public final int totalSales;
    @SerializedName("type")
    public final String type;
    @SerializedName("virtual")
    public final boolean virtual;
    @SerializedName("weight")
    public final String weight;
    /**
     * Unlike the fields above, this one is not final, and it is the only field with a setter.
     */
    @SerializedName("stock_left_in_store")
    public String stockLeftInStore;

    /**
     * Replaces the stock text in place. Because equals and hashCode both read this field, their
     * results for this instance change after the call.
     */
    public final void setStockLeftInStore(String stockLeftInStore) {
        Intrinsics.k(stockLeftInStore, "<set-?>");
        this.stockLeftInStore = stockLeftInStore;
    }

    /**
     * Mutable but with no setter, so it changes only by direct field assignment. It is read from a
     * different key than sku, and the two are not kept in step.
     */
    @SerializedName("stock_keeping_unit")
    public String stockKeepingUnit;
    /**
     * Also mutable and read as plain text; like the other two mutable fields, reassigning it
     * changes hashCode.
     */
    @SerializedName("personalization_type")
    public String personalizationType;
    /**
     * Declared after the mutable fields, so it is the last value folded into hashCode and the last
     * printed by toString.
     */
    @SerializedName("unit_pricing_measure")
    public final List<UnitPricingMeasure> unitPricingMeasure;

    /**
     * Builds the defaults that Gson leaves in place for missing keys. Every list is a new
     * ArrayList and every nested object a new instance, so two instances never start out sharing a
     * mutable list.
     */
    public ItemFlashSale() {
        ArrayList<Object> categories = new ArrayList<>();
        // The nested defaults are built from null arguments and fixed ints, so every instance
        // starts with nested objects built from the same arguments.
        FlashSaleDimensions dimensions = new FlashSaleDimensions(null, null, null, 7);
        ArrayList<Image> images = new ArrayList<>();
        LinksFlashSale links = new LinksFlashSale(null, null, 3);
        ArrayList<MetaData2> metaData = new ArrayList<>();
        ArrayList<Integer> relatedIds = new ArrayList<>();
        ArrayList<TagFlashSale> tags = new ArrayList<>();
        ArrayList<UnitPricingMeasure> unitPricingMeasure = new ArrayList<>();
        // Each non-primitive default is handed to Intrinsics.k with the matching field name before
        // any field is assigned, following the order in which the fields are declared.
        Intrinsics.k("", "averageRating");
        Intrinsics.k("", "backorders");
        Intrinsics.k("", "buttonText");
        Intrinsics.k("", "catalogVisibility");
        Intrinsics.k(categories, "categories");
        Intrinsics.k("", "cssCode");
        Intrinsics.k("", "dateCreated");
        Intrinsics.k("", "dateCreatedGmt");
        Intrinsics.k("", "dateModified");
        Intrinsics.k("", "dateModifiedGmt");
        Intrinsics.k("", "dateOnSaleFrom");
        Intrinsics.k("", "dateOnSaleFromGmt");
        Intrinsics.k("", "dateOnSaleTo");
        Intrinsics.k("", "dateOnSaleToGmt");
        Intrinsics.k("", "description");
        Intrinsics.k(dimensions, "dimensions");
        Intrinsics.k("", "externalUrl");
        Intrinsics.k("", "flashsaleLabel");
        Intrinsics.k("", "id");
        Intrinsics.k(images, "images");
        Intrinsics.k(links, "links");
        Intrinsics.k(metaData, "metaData");
        Intrinsics.k("", "name");
        Intrinsics.k("", "parentId");
        Intrinsics.k("", "permalink");
        Intrinsics.k("", "price");
        Intrinsics.k("", "priceHtml");
        Intrinsics.k("", "purchaseNote");
        Intrinsics.k("", "regularPrice");
        Intrinsics.k(relatedIds, "relatedIds");
        Intrinsics.k("", "salePrice");
        Intrinsics.k("", "shippingClass");
        Intrinsics.k("", "shippingClassId");
        Intrinsics.k("", "shortDescription");
        Intrinsics.k("", "sku");
        Intrinsics.k("", "slug");
        Intrinsics.k("", "status");
        Intrinsics.k(tags, "tags");
        Intrinsics.k("", "taxClass");
        Intrinsics.k("", "taxStatus");
        Intrinsics.k("", "type");
        Intrinsics.k("", "weight");
        Intrinsics.k("", "stockLeftInStore");
        Intrinsics.k("", "stockKeepingUnit");
        Intrinsics.k("", "personalizationType");
        Intrinsics.k(unitPricingMeasure, "unitPricingMeasure");
        // The assignments follow declaration order. The local collections and nested objects
        // passed to the calls above are the same objects stored in the fields.
        this.averageRating = "";
        this.backordered = false;
        this.backorders = "";
        this.backordersAllowed = false;
        this.buttonText = "";
        this.catalogVisibility = "";
        this.categories = categories;
        this.cssCode = "";
        this.dateCreated = "";
        this.dateCreatedGmt = "";
        this.dateModified = "";
        this.dateModifiedGmt = "";
        this.dateOnSaleFrom = "";
        this.dateOnSaleFromGmt = "";
        this.dateOnSaleTo = "";
        this.dateOnSaleToGmt = "";
        this.description = "";
        this.dimensions = dimensions;
        this.downloadExpiry = 0;
        this.downloadLimit = 0;
        this.downloadable = false;
        this.externalUrl = "";
        this.featured = false;
        this.flashsaleLabel = "";
        this.id = "";
        this.images = images;
        this.inStock = false;
        this.isOnSale = false;
        this.links = links;
        this.manageStock = false;
        this.menuOrder = 0;
        this.metaData = metaData;
        this.name = "";
        this.onSale = false;
        this.parentId = "";
        this.permalink = "";
        this.price = "";
        this.priceHtml = "";
        this.purchasable = false;
        this.purchaseNote = "";
        this.ratingCount = 0;
        this.regularPrice = "";
        this.relatedIds = relatedIds;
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
        this.tags = tags;
        this.taxClass = "";
        this.taxStatus = "";
        this.totalSales = 0;
        this.type = "";
        this.virtual = false;
        this.weight = "";
        this.stockLeftInStore = "";
        this.stockKeepingUnit = "";
        this.personalizationType = "";
        this.unitPricingMeasure = unitPricingMeasure;
    }

    /**
     * Checks identity first, then type, then compares every field in declaration order, stopping
     * at the first mismatch. Primitives are compared with ==, and object fields go through
     * Intrinsics.b.
     */
    @Override
    public boolean equals(Object o) {
        if (this != o) {
            // A null argument fails the instanceof test and falls through to false, as does an
            // object of any other class.
            if (o instanceof ItemFlashSale) {
                ItemFlashSale other = (ItemFlashSale)o;
                // A field added to the class must go into this chain and into hashCode together.
                // If it appears only in hashCode, two objects that compare equal here could still
                // hash differently.
                if (Intrinsics.b(this.averageRating, other.averageRating) && this.backordered == other.backordered && Intrinsics.b(this.backorders, other.backorders) && this.backordersAllowed == other.backordersAllowed && Intrinsics.b(this.buttonText, other.buttonText) && Intrinsics.b(this.catalogVisibility, other.catalogVisibility) && Intrinsics.b(this.categories, other.categories) && Intrinsics.b(this.cssCode, other.cssCode) && Intrinsics.b(this.dateCreated, other.dateCreated) && Intrinsics.b(this.dateCreatedGmt, other.dateCreatedGmt) && Intrinsics.b(this.dateModified, other.dateModified) && Intrinsics.b(this.dateModifiedGmt, other.dateModifiedGmt) && Intrinsics.b(this.dateOnSaleFrom, other.dateOnSaleFrom) && Intrinsics.b(this.dateOnSaleFromGmt, other.dateOnSaleFromGmt) && Intrinsics.b(this.dateOnSaleTo, other.dateOnSaleTo) && Intrinsics.b(this.dateOnSaleToGmt, other.dateOnSaleToGmt) && Intrinsics.b(this.description, other.description) && Intrinsics.b(this.dimensions, other.dimensions) && this.downloadExpiry == other.downloadExpiry && this.downloadLimit == other.downloadLimit && this.downloadable == other.downloadable && Intrinsics.b(this.externalUrl, other.externalUrl) && this.featured == other.featured && Intrinsics.b(this.flashsaleLabel, other.flashsaleLabel) && Intrinsics.b(this.id, other.id) && Intrinsics.b(this.images, other.images) && this.inStock == other.inStock && this.isOnSale == other.isOnSale && Intrinsics.b(this.links, other.links) && this.manageStock == other.manageStock && this.menuOrder == other.menuOrder && Intrinsics.b(this.metaData, other.metaData) && Intrinsics.b(this.name, other.name) && this.onSale == other.onSale && Intrinsics.b(this.parentId, other.parentId) && Intrinsics.b(this.permalink, other.permalink) && Intrinsics.b(this.price, other.price) && Intrinsics.b(this.priceHtml, other.priceHtml) && this.purchasable == other.purchasable && Intrinsics.b(this.purchaseNote, other.purchaseNote) && this.ratingCount == other.ratingCount && Intrinsics.b(this.regularPrice, other.regularPrice) && Intrinsics.b(this.relatedIds, other.relatedIds) && this.reviewsAllowed == other.reviewsAllowed && Intrinsics.b(this.salePrice, other.salePrice) && Intrinsics.b(this.shippingClass, other.shippingClass) && Intrinsics.b(this.shippingClassId, other.shippingClassId) && this.shippingRequired == other.shippingRequired && this.shippingTaxable == other.shippingTaxable && Intrinsics.b(this.shortDescription, other.shortDescription) && Intrinsics.b(this.sku, other.sku) && Intrinsics.b(this.slug, other.slug) && this.soldIndividually == other.soldIndividually && Intrinsics.b(this.status, other.status) && Intrinsics.b(this.tags, other.tags) && Intrinsics.b(this.taxClass, other.taxClass) && Intrinsics.b(this.taxStatus, other.taxStatus) && this.totalSales == other.totalSales && Intrinsics.b(this.type, other.type) && this.virtual == other.virtual && Intrinsics.b(this.weight, other.weight) && Intrinsics.b(this.stockLeftInStore, other.stockLeftInStore) && Intrinsics.b(this.stockKeepingUnit, other.stockKeepingUnit) && Intrinsics.b(this.personalizationType, other.personalizationType) && Intrinsics.b(this.unitPricingMeasure, other.unitPricingMeasure)) {
                    return true;
                }

                return false;
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Folds every field into one int with the multiply-by-31 scheme. Each step adds the field's
     * hash, or 0 for null, and then multiplies the running total by 31; booleans count as 1 or 0,
     * and ints are added as they are. Overflow wraps silently, which does no harm to a hash.
     */
    @Override
    public int hashCode() {
        // For example, if averageRating were "4" (hash 52) and backordered were true, the first
        // two steps give 52 × 31 = 1612, then (1612 + 1) × 31 = 50003. The null guards matter
        // because Gson writes null into an object field when the JSON gives an explicit null, even
        // though the constructor sets none.
        int result = (this.averageRating != null ? this.averageRating.hashCode() : 0) * 31;
        result = (result + (this.backordered ? 1 : 0)) * 31;
        result = (result + (this.backorders != null ? this.backorders.hashCode() : 0)) * 31;
        result = (result + (this.backordersAllowed ? 1 : 0)) * 31;
        result = (result + (this.buttonText != null ? this.buttonText.hashCode() : 0)) * 31;
        result = (result + (this.catalogVisibility != null ? this.catalogVisibility.hashCode() : 0)) * 31;
        result = (result + (this.categories != null ? this.categories.hashCode() : 0)) * 31;
        result = (result + (this.cssCode != null ? this.cssCode.hashCode() : 0)) * 31;
        result = (result + (this.dateCreated != null ? this.dateCreated.hashCode() : 0)) * 31;
        result = (result + (this.dateCreatedGmt != null ? this.dateCreatedGmt.hashCode() : 0)) * 31;
        result = (result + (this.dateModified != null ? this.dateModified.hashCode() : 0)) * 31;
        result = (result + (this.dateModifiedGmt != null ? this.dateModifiedGmt.hashCode() : 0)) * 31;
        result = (result + (this.dateOnSaleFrom != null ? this.dateOnSaleFrom.hashCode() : 0)) * 31;
        result = (result + (this.dateOnSaleFromGmt != null ? this.dateOnSaleFromGmt.hashCode() : 0)) * 31;
        result = (result + (this.dateOnSaleTo != null ? this.dateOnSaleTo.hashCode() : 0)) * 31;
        result = (result + (this.dateOnSaleToGmt != null ? this.dateOnSaleToGmt.hashCode() : 0)) * 31;
        result = (result + (this.description != null ? this.description.hashCode() : 0)) * 31;
        // Three fields are folded on this one line: dimensions, then downloadExpiry and
        // downloadLimit added raw with a multiply by 31 after each. The result is the same as
        // three separate steps.
        result = (((result + (this.dimensions != null ? this.dimensions.hashCode() : 0)) * 31 + this.downloadExpiry) * 31 + this.downloadLimit) * 31;
        result = (result + (this.downloadable ? 1 : 0)) * 31;
        result = (result + (this.externalUrl != null ? this.externalUrl.hashCode() : 0)) * 31;
        result = (result + (this.featured ? 1 : 0)) * 31;
        result = (result + (this.flashsaleLabel != null ? this.flashsaleLabel.hashCode() : 0)) * 31;
        result = (result + (this.id != null ? this.id.hashCode() : 0)) * 31;
        result = (result + (this.images != null ? this.images.hashCode() : 0)) * 31;
        result = (result + (this.inStock ? 1 : 0)) * 31;
        result = (result + (this.isOnSale ? 1 : 0)) * 31;
        result = (result + (this.links != null ? this.links.hashCode() : 0)) * 31;
        // manageStock and menuOrder share a step in the same way, with the int added between the
        // two multiplies.
        result = ((result + (this.manageStock ? 1 : 0)) * 31 + this.menuOrder) * 31;
        result = (result + (this.metaData != null ? this.metaData.hashCode() : 0)) * 31;
        result = (result + (this.name != null ? this.name.hashCode() : 0)) * 31;
        result = (result + (this.onSale ? 1 : 0)) * 31;
        result = (result + (this.parentId != null ? this.parentId.hashCode() : 0)) * 31;
        result = (result + (this.permalink != null ? this.permalink.hashCode() : 0)) * 31;
        result = (result + (this.price != null ? this.price.hashCode() : 0)) * 31;
        result = (result + (this.priceHtml != null ? this.priceHtml.hashCode() : 0)) * 31;
        result = (result + (this.purchasable ? 1 : 0)) * 31;
        // purchaseNote and ratingCount are likewise combined on one line.
        result = ((result + (this.purchaseNote != null ? this.purchaseNote.hashCode() : 0)) * 31 + this.ratingCount) * 31;
        result = (result + (this.regularPrice != null ? this.regularPrice.hashCode() : 0)) * 31;
        result = (result + (this.relatedIds != null ? this.relatedIds.hashCode() : 0)) * 31;
        result = (result + (this.reviewsAllowed ? 1 : 0)) * 31;
        result = (result + (this.salePrice != null ? this.salePrice.hashCode() : 0)) * 31;
        result = (result + (this.shippingClass != null ? this.shippingClass.hashCode() : 0)) * 31;
        result = (result + (this.shippingClassId != null ? this.shippingClassId.hashCode() : 0)) * 31;
        result = (result + (this.shippingRequired ? 1 : 0)) * 31;
        result = (result + (this.shippingTaxable ? 1 : 0)) * 31;
        result = (result + (this.shortDescription != null ? this.shortDescription.hashCode() : 0)) * 31;
        result = (result + (this.sku != null ? this.sku.hashCode() : 0)) * 31;
        result = (result + (this.slug != null ? this.slug.hashCode() : 0)) * 31;
        result = (result + (this.soldIndividually ? 1 : 0)) * 31;
        result = (result + (this.status != null ? this.status.hashCode() : 0)) * 31;
        result = (result + (this.tags != null ? this.tags.hashCode() : 0)) * 31;
        result = (result + (this.taxClass != null ? this.taxClass.hashCode() : 0)) * 31;
        // taxStatus and totalSales are combined on one line in the same pattern.
        result = ((result + (this.taxStatus != null ? this.taxStatus.hashCode() : 0)) * 31 + this.totalSales) * 31;
        result = (result + (this.type != null ? this.type.hashCode() : 0)) * 31;
        result = (result + (this.virtual ? 1 : 0)) * 31;
        result = (result + (this.weight != null ? this.weight.hashCode() : 0)) * 31;
        result = (result + (this.stockLeftInStore != null ? this.stockLeftInStore.hashCode() : 0)) * 31;
        result = (result + (this.stockKeepingUnit != null ? this.stockKeepingUnit.hashCode() : 0)) * 31;
        result = (result + (this.personalizationType != null ? this.personalizationType.hashCode() : 0)) * 31;
        // The last field is added without a final multiply, matching the pattern in which each
        // multiply prepares room for the next field.
        return result + (this.unitPricingMeasure != null ? this.unitPricingMeasure.hashCode() : 0);
    }

    /**
     * Prints the class name and every field as name=value in declaration order, inside
     * parentheses. Strings appear without quotes, and lists and nested objects appear through
     * their own toString.
     */
    @Override
    public String toString() {
        StringBuilder builder = (new StringBuilder()).append("ItemFlashSale(averageRating=").append(this.averageRating).append(", backordered=").append(this.backordered).append(", backorders=").append(this.backorders).append(", backordersAllowed=").append(this.backordersAllowed).append(", buttonText=").append(this.buttonText).append(", catalogVisibility=").append(this.catalogVisibility).append(", categories=").append(this.categories).append(", cssCode=").append(this.cssCode).append(", dateCreated=").append(this.dateCreated).append(", dateCreatedGmt=").append(this.dateCreatedGmt).append(", dateModified=").append(this.dateModified).append(", dateModifiedGmt=").append(this.dateModifiedGmt).append(", dateOnSaleFrom=").append(this.dateOnSaleFrom).append(", dateOnSaleFromGmt=").append(this.dateOnSaleFromGmt).append(", dateOnSaleTo=").append(this.dateOnSaleTo).append(", dateOnSaleToGmt=").append(this.dateOnSaleToGmt).append(", description=").append(this.description).append(", dimensions=").append(this.dimensions).append(", downloadExpiry=").append(this.downloadExpiry).append(", downloadLimit=").append(this.downloadLimit).append(", downloadable=").append(this.downloadable).append(", externalUrl=").append(this.externalUrl).append(", featured=").append(this.featured).append(", flashsaleLabel=").append(this.flashsaleLabel).append(", id=").append(this.id).append(", images=").append(this.images).append(", inStock=").append(this.inStock).append(", isOnSale=").append(this.isOnSale).append(", links=");
        // The chain continues on the same builder from links onward, so splitting it in two
        // changes nothing in the output.
        builder.append(this.links).append(", manageStock=").append(this.manageStock).append(", menuOrder=").append(this.menuOrder).append(", metaData=").append(this.metaData).append(", name=").append(this.name).append(", onSale=").append(this.onSale).append(", parentId=").append(this.parentId).append(", permalink=").append(this.permalink).append(", price=").append(this.price).append(", priceHtml=").append(this.priceHtml).append(", purchasable=").append(this.purchasable).append(", purchaseNote=").append(this.purchaseNote).append(", ratingCount=").append(this.ratingCount).append(", regularPrice=").append(this.regularPrice).append(", relatedIds=").append(this.relatedIds).append(", reviewsAllowed=").append(this.reviewsAllowed).append(", salePrice=").append(this.salePrice).append(", shippingClass=").append(this.shippingClass).append(", shippingClassId=").append(this.shippingClassId).append(", shippingRequired=").append(this.shippingRequired).append(", shippingTaxable=").append(this.shippingTaxable).append(", shortDescription=").append(this.shortDescription).append(", sku=").append(this.sku).append(", slug=").append(this.slug).append(", soldIndividually=").append(this.soldIndividually).append(", status=").append(this.status).append(", tags=").append(this.tags).append(", taxClass=").append(this.taxClass).append(", taxStatus=").append(this.taxStatus).append(", totalSales=").append(this.totalSales).append(", type=").append(this.type).append(", virtual=").append(this.virtual).append(", weight=").append(this.weight).append(", stockLeftInStore=").append(this.stockLeftInStore).append(", stockKeepingUnit=").append(this.stockKeepingUnit).append(", personalizationType=").append(this.personalizationType).append(", unitPricingMeasure=");
        // The builder, the last list and the closing parenthesis are passed to ToStringHelper.a,
        // and its return value is the string returned.
        return ToStringHelper.a(builder, this.unitPricingMeasure, ")");
    }
}
