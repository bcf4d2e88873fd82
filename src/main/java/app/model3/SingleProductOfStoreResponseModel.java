/*
 * Models one store product whose snake_case JSON keys are mapped by @SerializedName onto fields,
 * with nested Dimensions and LinksSingleProductOfStore objects and several lists. The no-argument
 * constructor gives every field a starting value: new empty ArrayLists, freshly built nested
 * objects, false for each boolean and an empty string for each String. equals, hashCode and
 * toString walk the same fields in declaration order. A field added to the class therefore has to
 * be added to all three, and to the constructor, to keep them in step.
 */
package app.model3;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Declared final, so no subclass can override the equals and hashCode below.
 */
public final class SingleProductOfStoreResponseModel {
   /**
    * Ratings and counts such as average_rating and rating_count are kept as raw strings, so any
    * numeric use needs parsing by the caller.
    */
   @SerializedName("average_rating")
   public final String averageRating;
   /**
    * backordered is a boolean while backorders is a String; despite the similar names they come
    * from separate JSON keys and have different types.
    */
   @SerializedName("backordered")
   public final boolean backordered;
   @SerializedName("backorders")
   public final String backorders;
   @SerializedName("backorders_allowed")
   public final boolean backordersAllowed;
   /**
    * Descriptive keys such as button_text and catalog_visibility are held verbatim as Strings, and
    * nothing in this class checks them against a set of allowed values.
    */
   @SerializedName("button_text")
   public final String buttonText;
   @SerializedName("catalog_visibility")
   public final String catalogVisibility;
   /**
    * categories, images, meta_data and tags are List<Object>, so their elements carry no declared
    * type and code reading them has to check or cast each one.
    */
   @SerializedName("categories")
   public final List<Object> categories;
   /**
    * Every date is a String, and each one has a _gmt twin under its own key; nothing here parses
    * the dates or relates the two.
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
    * A nested object whose own hashCode feeds into this class's hashCode.
    */
   @SerializedName("dimensions")
   public final Dimensions dimensions;
   /**
    * download_expiry and download_limit are Strings, not numbers, even though downloadable beside
    * them is a boolean.
    */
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
   /**
    * The field is named productId but its JSON key is "id", and toString also labels it id=.
    */
   @SerializedName("id")
   public final String productId;
   @SerializedName("images")
   public final List<Object> images;
   /**
    * The JSON key for links starts with an underscore, "_links", unlike the other keys.
    */
   @SerializedName("_links")
   public final LinksSingleProductOfStore links;
   @SerializedName("manage_stock")
   public final boolean manageStock;
   @SerializedName("menu_order")
   public final String menuOrder;
   @SerializedName("meta_data")
   public final List<Object> metaData;
   @SerializedName("name")
   public final String name;
   @SerializedName("on_sale")
   public final boolean onSale;
   @SerializedName("parent_id")
   public final String parentId;
   @SerializedName("permalink")
   public final String permalink;
   /**
    * price, regular_price and sale_price are plain strings, and price_html is a separate string;
    * no arithmetic or currency handling happens in this class.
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
   public final String ratingCount;
   @SerializedName("regular_price")
   public final String regularPrice;
   /**
    * relatedIds holds Integer elements, unlike the ids of this product, its parent and its store,
    * which are all Strings.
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
   /**
    * shipping_required and shipping_taxable are booleans, while shipping_class and
    * shipping_class_id are Strings.
    */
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
    * Stock data is spread over manage_stock (a boolean) and stock_status, stock_left_in_store and
    * stock_keeping_unit (all Strings), and nothing in this class ties them together.
    */
   @SerializedName("stock_left_in_store")
   public final String stockLeftInStore;
   @SerializedName("stock_status")
   public final String stockStatus;
   @SerializedName("store_id")
   public final String storeId;
   @SerializedName("tags")
   public final List<Object> tags;
   @SerializedName("tax_class")
   public final String taxClass;
   @SerializedName("tax_status")
   public final String taxStatus;
   @SerializedName("total_sales")
   public final String totalSales;
   @SerializedName("type")
   public final String type;
   @SerializedName("virtual")
   public final boolean virtual;
   @SerializedName("weight")
   public final String weight;
   /**
    * stock_keeping_unit uses a separate key from sku, and the two fields are stored and compared
    * independently.
    */
   @SerializedName("stock_keeping_unit")
   public final String stockKeepingUnit;
   /**
    * personalizationType is the only field not declared final, so code can reassign it after
    * construction. Reassigning it changes both equals results and hashCode, so an instance should
    * not be altered while it sits in a hash-based set or map.
    */
   @SerializedName("personalization_type")
   public String personalizationType;
   /**
    * unitPricingMeasure is the last field, and it is also the last term of equals, hashCode and
    * toString.
    */
   @SerializedName("unit_pricing_measure")
   public final List<UnitPricingMeasure> unitPricingMeasure;

   /**
    * Builds the default instance. Collections and nested objects are created first as locals, so
    * the same instances can be passed to u.d_2.k and then stored in the fields. Every reference
    * field ends up assigned.
    */
   public SingleProductOfStoreResponseModel() {
      List<Object> categories = new ArrayList<>();
      // Each call of this constructor creates its own nested objects and ArrayLists, so two
      // default models do not share mutable lists or nested instances.
      Dimensions dimensions = new Dimensions(null, null, null, 7);
      List<Object> images = new ArrayList<>();
      LinksSingleProductOfStore links = new LinksSingleProductOfStore(null, null, 3);
      List<Object> metaData = new ArrayList<>();
      List<Integer> relatedIds = new ArrayList<>();
      List<Object> tags = new ArrayList<>();
      List<UnitPricingMeasure> unitPricingMeasure = new ArrayList<>();
      // Each reference field's default value goes through u.d_2.k together with a name, one call
      // per field in declaration order. The productId call uses the JSON name "id" instead of the
      // field name, and booleans get no such call.
      u.d_2.k("", "averageRating");
      u.d_2.k("", "backorders");
      u.d_2.k("", "buttonText");
      u.d_2.k("", "catalogVisibility");
      u.d_2.k(categories, "categories");
      u.d_2.k("", "dateCreated");
      u.d_2.k("", "dateCreatedGmt");
      u.d_2.k("", "dateModified");
      u.d_2.k("", "dateModifiedGmt");
      u.d_2.k("", "dateOnSaleFrom");
      u.d_2.k("", "dateOnSaleFromGmt");
      u.d_2.k("", "dateOnSaleTo");
      u.d_2.k("", "dateOnSaleToGmt");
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
      u.d_2.k(relatedIds, "relatedIds");
      u.d_2.k("", "salePrice");
      u.d_2.k("", "shippingClass");
      u.d_2.k("", "shippingClassId");
      u.d_2.k("", "shortDescription");
      u.d_2.k("", "sku");
      u.d_2.k("", "slug");
      u.d_2.k("", "status");
      u.d_2.k("", "stockLeftInStore");
      u.d_2.k("", "stockStatus");
      u.d_2.k("", "storeId");
      u.d_2.k(tags, "tags");
      u.d_2.k("", "taxClass");
      u.d_2.k("", "taxStatus");
      u.d_2.k("", "totalSales");
      u.d_2.k("", "type");
      u.d_2.k("", "weight");
      u.d_2.k("", "stockKeepingUnit");
      // personalizationType goes through the same call as the final fields.
      u.d_2.k("", "personalizationType");
      u.d_2.k(unitPricingMeasure, "unitPricingMeasure");
      // Assignments follow declaration order. Booleans are set to false explicitly, matching
      // Java's default, and every String is set to an empty string.
      this.averageRating = "";
      this.backordered = false;
      this.backorders = "";
      this.backordersAllowed = false;
      this.buttonText = "";
      this.catalogVisibility = "";
      // The list stored here is the same instance passed to u.d_2.k above, not a copy.
      this.categories = categories;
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
      this.downloadExpiry = "";
      this.downloadLimit = "";
      this.downloadable = false;
      this.externalUrl = "";
      this.featured = false;
      this.productId = "";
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
      this.stockLeftInStore = "";
      this.stockStatus = "";
      this.storeId = "";
      this.tags = tags;
      this.taxClass = "";
      this.taxStatus = "";
      this.totalSales = "";
      this.type = "";
      this.virtual = false;
      this.weight = "";
      this.stockKeepingUnit = "";
      this.personalizationType = "";
      this.unitPricingMeasure = unitPricingMeasure;
   }

   @Override
   public boolean equals(Object other) {
      // Returns true at once for the same reference and false for null or any other class through
      // instanceof; otherwise it compares every field.
      if (this != other) {
         if (other instanceof SingleProductOfStoreResponseModel) {
            SingleProductOfStoreResponseModel that = (SingleProductOfStoreResponseModel)other;
            // The && chain stops at the first mismatch. Booleans are compared with == and every
            // other field through u.d_2.b, in declaration order.
            if (u.d_2.b(this.averageRating, that.averageRating) && this.backordered == that.backordered && u.d_2.b(this.backorders, that.backorders) && this.backordersAllowed == that.backordersAllowed && u.d_2.b(this.buttonText, that.buttonText) && u.d_2.b(this.catalogVisibility, that.catalogVisibility) && u.d_2.b(this.categories, that.categories) && u.d_2.b(this.dateCreated, that.dateCreated) && u.d_2.b(this.dateCreatedGmt, that.dateCreatedGmt) && u.d_2.b(this.dateModified, that.dateModified) && u.d_2.b(this.dateModifiedGmt, that.dateModifiedGmt) && u.d_2.b(this.dateOnSaleFrom, that.dateOnSaleFrom) && u.d_2.b(this.dateOnSaleFromGmt, that.dateOnSaleFromGmt) && u.d_2.b(this.dateOnSaleTo, that.dateOnSaleTo) && u.d_2.b(this.dateOnSaleToGmt, that.dateOnSaleToGmt) && u.d_2.b(this.description, that.description) && u.d_2.b(this.dimensions, that.dimensions) && u.d_2.b(this.downloadExpiry, that.downloadExpiry) && u.d_2.b(this.downloadLimit, that.downloadLimit) && this.downloadable == that.downloadable && u.d_2.b(this.externalUrl, that.externalUrl) && this.featured == that.featured && u.d_2.b(this.productId, that.productId) && u.d_2.b(this.images, that.images) && u.d_2.b(this.links, that.links) && this.manageStock == that.manageStock && u.d_2.b(this.menuOrder, that.menuOrder) && u.d_2.b(this.metaData, that.metaData) && u.d_2.b(this.name, that.name) && this.onSale == that.onSale && u.d_2.b(this.parentId, that.parentId) && u.d_2.b(this.permalink, that.permalink) && u.d_2.b(this.price, that.price) && u.d_2.b(this.priceHtml, that.priceHtml) && this.purchasable == that.purchasable && u.d_2.b(this.purchaseNote, that.purchaseNote) && u.d_2.b(this.ratingCount, that.ratingCount) && u.d_2.b(this.regularPrice, that.regularPrice) && u.d_2.b(this.relatedIds, that.relatedIds) && this.reviewsAllowed == that.reviewsAllowed && u.d_2.b(this.salePrice, that.salePrice) && u.d_2.b(this.shippingClass, that.shippingClass) && u.d_2.b(this.shippingClassId, that.shippingClassId) && this.shippingRequired == that.shippingRequired && this.shippingTaxable == that.shippingTaxable && u.d_2.b(this.shortDescription, that.shortDescription) && u.d_2.b(this.sku, that.sku) && u.d_2.b(this.slug, that.slug) && this.soldIndividually == that.soldIndividually && u.d_2.b(this.status, that.status) && u.d_2.b(this.stockLeftInStore, that.stockLeftInStore) && u.d_2.b(this.stockStatus, that.stockStatus) && u.d_2.b(this.storeId, that.storeId) && u.d_2.b(this.tags, that.tags) && u.d_2.b(this.taxClass, that.taxClass) && u.d_2.b(this.taxStatus, that.taxStatus) && u.d_2.b(this.totalSales, that.totalSales) && u.d_2.b(this.type, that.type) && this.virtual == that.virtual && u.d_2.b(this.weight, that.weight) && u.d_2.b(this.stockKeepingUnit, that.stockKeepingUnit) && u.d_2.b(this.personalizationType, that.personalizationType) && u.d_2.b(this.unitPricingMeasure, that.unitPricingMeasure)) {
               return true;
            }
         }

         // Reached for null, for a different class, or for a failed field comparison.
         return false;
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      // Applies the 31-multiplier hash over all fields in declaration order, using 0 for a null
      // reference. Worked start: an averageRating of "A" gives 65 × 31 = 2015; if backordered is
      // true, the next line gives (2015 + 1) × 31 = 62496, and so on down the list.
      int result = (this.averageRating != null ? this.averageRating.hashCode() : 0) * 31;
      // Booleans count as 1 for true and 0 for false.
      result = (result + (this.backordered ? 1 : 0)) * 31;
      result = (result + (this.backorders != null ? this.backorders.hashCode() : 0)) * 31;
      result = (result + (this.backordersAllowed ? 1 : 0)) * 31;
      result = (result + (this.buttonText != null ? this.buttonText.hashCode() : 0)) * 31;
      result = (result + (this.catalogVisibility != null ? this.catalogVisibility.hashCode() : 0)) * 31;
      // A List's hashCode depends on its elements and their order, so two lists holding the same
      // elements in a different order usually hash differently.
      result = (result + (this.categories != null ? this.categories.hashCode() : 0)) * 31;
      result = (result + (this.dateCreated != null ? this.dateCreated.hashCode() : 0)) * 31;
      result = (result + (this.dateCreatedGmt != null ? this.dateCreatedGmt.hashCode() : 0)) * 31;
      result = (result + (this.dateModified != null ? this.dateModified.hashCode() : 0)) * 31;
      result = (result + (this.dateModifiedGmt != null ? this.dateModifiedGmt.hashCode() : 0)) * 31;
      result = (result + (this.dateOnSaleFrom != null ? this.dateOnSaleFrom.hashCode() : 0)) * 31;
      result = (result + (this.dateOnSaleFromGmt != null ? this.dateOnSaleFromGmt.hashCode() : 0)) * 31;
      result = (result + (this.dateOnSaleTo != null ? this.dateOnSaleTo.hashCode() : 0)) * 31;
      result = (result + (this.dateOnSaleToGmt != null ? this.dateOnSaleToGmt.hashCode() : 0)) * 31;
      result = (result + (this.description != null ? this.description.hashCode() : 0)) * 31;
      // Nested objects contribute whatever their own hashCode returns.
      result = (result + (this.dimensions != null ? this.dimensions.hashCode() : 0)) * 31;
      result = (result + (this.downloadExpiry != null ? this.downloadExpiry.hashCode() : 0)) * 31;
      result = (result + (this.downloadLimit != null ? this.downloadLimit.hashCode() : 0)) * 31;
      result = (result + (this.downloadable ? 1 : 0)) * 31;
      result = (result + (this.externalUrl != null ? this.externalUrl.hashCode() : 0)) * 31;
      result = (result + (this.featured ? 1 : 0)) * 31;
      result = (result + (this.productId != null ? this.productId.hashCode() : 0)) * 31;
      result = (result + (this.images != null ? this.images.hashCode() : 0)) * 31;
      result = (result + (this.links != null ? this.links.hashCode() : 0)) * 31;
      result = (result + (this.manageStock ? 1 : 0)) * 31;
      result = (result + (this.menuOrder != null ? this.menuOrder.hashCode() : 0)) * 31;
      result = (result + (this.metaData != null ? this.metaData.hashCode() : 0)) * 31;
      result = (result + (this.name != null ? this.name.hashCode() : 0)) * 31;
      result = (result + (this.onSale ? 1 : 0)) * 31;
      result = (result + (this.parentId != null ? this.parentId.hashCode() : 0)) * 31;
      result = (result + (this.permalink != null ? this.permalink.hashCode() : 0)) * 31;
      result = (result + (this.price != null ? this.price.hashCode() : 0)) * 31;
      result = (result + (this.priceHtml != null ? this.priceHtml.hashCode() : 0)) * 31;
      result = (result + (this.purchasable ? 1 : 0)) * 31;
      result = (result + (this.purchaseNote != null ? this.purchaseNote.hashCode() : 0)) * 31;
      result = (result + (this.ratingCount != null ? this.ratingCount.hashCode() : 0)) * 31;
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
      result = (result + (this.stockLeftInStore != null ? this.stockLeftInStore.hashCode() : 0)) * 31;
      result = (result + (this.stockStatus != null ? this.stockStatus.hashCode() : 0)) * 31;
      result = (result + (this.storeId != null ? this.storeId.hashCode() : 0)) * 31;
      result = (result + (this.tags != null ? this.tags.hashCode() : 0)) * 31;
      result = (result + (this.taxClass != null ? this.taxClass.hashCode() : 0)) * 31;
      result = (result + (this.taxStatus != null ? this.taxStatus.hashCode() : 0)) * 31;
      result = (result + (this.totalSales != null ? this.totalSales.hashCode() : 0)) * 31;
      result = (result + (this.type != null ? this.type.hashCode() : 0)) * 31;
      result = (result + (this.virtual ? 1 : 0)) * 31;
      result = (result + (this.weight != null ? this.weight.hashCode() : 0)) * 31;
      result = (result + (this.stockKeepingUnit != null ? this.stockKeepingUnit.hashCode() : 0)) * 31;
      // With this many terms the running value overflows int repeatedly; Java wraps it around
      // silently, which is expected for a hash.
      result = (result + (this.personalizationType != null ? this.personalizationType.hashCode() : 0)) * 31;
      // The final field is added without a trailing × 31, the same way the other models' hashCode
      // methods end.
      return result + (this.unitPricingMeasure != null ? this.unitPricingMeasure.hashCode() : 0);
   }

   @Override
   public String toString() {
      // Builds a ClassName(field=value, ...) string in declaration order; StringBuilder.append
      // prints a null reference as "null" and a boolean as true or false.
      StringBuilder builder = new StringBuilder();
      builder.append("SingleProductOfStoreResponseModel(averageRating=");
      builder.append(this.averageRating);
      builder.append(", backordered=");
      builder.append(this.backordered);
      builder.append(", backorders=");
      builder.append(this.backorders);
      builder.append(", backordersAllowed=");
      builder.append(this.backordersAllowed);
      builder.append(", buttonText=");
      builder.append(this.buttonText);
      builder.append(", catalogVisibility=");
      builder.append(this.catalogVisibility);
      builder.append(", categories=");
      builder.append(this.categories);
      builder.append(", dateCreated=");
      builder.append(this.dateCreated);
      builder.append(", dateCreatedGmt=");
      builder.append(this.dateCreatedGmt);
      builder.append(", dateModified=");
      builder.append(this.dateModified);
      builder.append(", dateModifiedGmt=");
      builder.append(this.dateModifiedGmt);
      builder.append(", dateOnSaleFrom=");
      builder.append(this.dateOnSaleFrom);
      builder.append(", dateOnSaleFromGmt=");
      builder.append(this.dateOnSaleFromGmt);
      builder.append(", dateOnSaleTo=");
      builder.append(this.dateOnSaleTo);
      builder.append(", dateOnSaleToGmt=");
      builder.append(this.dateOnSaleToGmt);
      builder.append(", description=");
      builder.append(this.description);
      builder.append(", dimensions=");
      builder.append(this.dimensions);
      builder.append(", downloadExpiry=");
      builder.append(this.downloadExpiry);
      builder.append(", downloadLimit=");
      builder.append(this.downloadLimit);
      builder.append(", downloadable=");
      builder.append(this.downloadable);
      builder.append(", externalUrl=");
      builder.append(this.externalUrl);
      builder.append(", featured=");
      builder.append(this.featured);
      // Labelled id= after the JSON key rather than productId, so log output does not show the
      // field name.
      builder.append(", id=");
      builder.append(this.productId);
      builder.append(", images=");
      builder.append(this.images);
      builder.append(", links=");
      builder.append(this.links);
      builder.append(", manageStock=");
      builder.append(this.manageStock);
      builder.append(", menuOrder=");
      builder.append(this.menuOrder);
      builder.append(", metaData=");
      builder.append(this.metaData);
      builder.append(", name=");
      builder.append(this.name);
      builder.append(", onSale=");
      builder.append(this.onSale);
      builder.append(", parentId=");
      builder.append(this.parentId);
      builder.append(", permalink=");
      builder.append(this.permalink);
      builder.append(", price=");
      builder.append(this.price);
      builder.append(", priceHtml=");
      builder.append(this.priceHtml);
      builder.append(", purchasable=");
      builder.append(this.purchasable);
      builder.append(", purchaseNote=");
      builder.append(this.purchaseNote);
      builder.append(", ratingCount=");
      builder.append(this.ratingCount);
      builder.append(", regularPrice=");
      builder.append(this.regularPrice);
      builder.append(", relatedIds=");
      builder.append(this.relatedIds);
      builder.append(", reviewsAllowed=");
      builder.append(this.reviewsAllowed);
      builder.append(", salePrice=");
      builder.append(this.salePrice);
      builder.append(", shippingClass=");
      builder.append(this.shippingClass);
      builder.append(", shippingClassId=");
      builder.append(this.shippingClassId);
      builder.append(", shippingRequired=");
      builder.append(this.shippingRequired);
      builder.append(", shippingTaxable=");
      builder.append(this.shippingTaxable);
      builder.append(", shortDescription=");
      builder.append(this.shortDescription);
      builder.append(", sku=");
      builder.append(this.sku);
      builder.append(", slug=");
      builder.append(this.slug);
      builder.append(", soldIndividually=");
      builder.append(this.soldIndividually);
      builder.append(", status=");
      builder.append(this.status);
      builder.append(", stockLeftInStore=");
      builder.append(this.stockLeftInStore);
      builder.append(", stockStatus=");
      builder.append(this.stockStatus);
      builder.append(", storeId=");
      builder.append(this.storeId);
      builder.append(", tags=");
      builder.append(this.tags);
      builder.append(", taxClass=");
      builder.append(this.taxClass);
      builder.append(", taxStatus=");
      builder.append(this.taxStatus);
      builder.append(", totalSales=");
      builder.append(this.totalSales);
      builder.append(", type=");
      builder.append(this.type);
      builder.append(", virtual=");
      builder.append(this.virtual);
      builder.append(", weight=");
      builder.append(this.weight);
      builder.append(", stockKeepingUnit=");
      builder.append(this.stockKeepingUnit);
      builder.append(", personalizationType=");
      builder.append(this.personalizationType);
      builder.append(", unitPricingMeasure=");
      builder.append(this.unitPricingMeasure);
      // The closing parenthesis ends the string, so any new field must be appended before this
      // line to keep the format.
      builder.append(")");
      return builder.toString();
   }
}
