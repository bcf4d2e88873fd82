/*
 * Describes a product: price strings, weight, stock and status text, a dimensions object, and
 * lists of images, metadata, tags and unit pricing measures, mapped through Gson serialized names.
 * The only constructor takes no arguments. It fills every string with "" and every list with a new
 * empty ArrayList. Three fields are not final (stockKeepingUnit, stockLeftInStore and
 * personalizationType), and only stockLeftInStore has a setter. equals and hashCode cover all
 * seventeen fields in one shared order, the mutable ones included.
 */
package app.model3;

import com.google.gson.annotations.SerializedName;
import u.d_2;

import java.util.ArrayList;
import java.util.List;

public final class Product {
    @SerializedName("dimensions")
    public final ProductPersonalizationDimensions dimensions;
    @SerializedName("id")
    public final String id;
    @SerializedName("images")
    public final List<ImageProductPersonalization> images;
    @SerializedName("meta_data")
    public final List<MetaDataProductPersonalization> metaData;
    @SerializedName("name")
    public final String name;
    @SerializedName("price")
    public final String price;
    @SerializedName("regular_price")
    public final String regularPrice;
    @SerializedName("sale_price")
    public final String salePrice;
    public final String shortDescription;
    @SerializedName("sku")
    public final String sku;
    @SerializedName("status")
    public final String status;
    @SerializedName("tags")
    public final List<TagProductPersonalization> tags;
    @SerializedName("unit_pricing_measure")
    public final List<UnitPricingMeasure> unitPricingMeasure;
    @SerializedName("weight")
    public final String weight;
    /**
     * This field can be reassigned after construction. Doing so changes the equals and hashCode
     * results.
     */
    @SerializedName("stock_keeping_unit")
    public String stockKeepingUnit;
    @SerializedName("stock_left_in_store")
    public String stockLeftInStore;
    @SerializedName("personalization_type")
    public String personalizationType;

    public Product() {
        // The default dimensions come from the ProductPersonalizationDimensions constructor,
        // called with three nulls and the value 7. Its contents depend on that constructor.
        ProductPersonalizationDimensions dimensions = new ProductPersonalizationDimensions(null, null, null, 7);
        List imageList = new ArrayList();
        List metaDataList = new ArrayList();
        List tagList = new ArrayList();
        List unitPricingMeasureList = new ArrayList();

        // Each default value goes through d_2.k with its field name before any field is set,
        // following the pattern of the other model constructors.
        d_2.k(dimensions, "dimensions");
        d_2.k("", "id");
        d_2.k(imageList, "images");
        d_2.k(metaDataList, "metaData");
        d_2.k("", "name");
        d_2.k("", "price");
        d_2.k("", "regularPrice");
        d_2.k("", "salePrice");
        d_2.k("", "shortDescription");
        d_2.k("", "sku");
        d_2.k("", "status");
        d_2.k(tagList, "tags");
        d_2.k("", "stockLeftInStore");
        d_2.k("", "weight");
        d_2.k("", "stockKeepingUnit");
        d_2.k("", "personalizationType");
        d_2.k(unitPricingMeasureList, "unitPricingMeasure");

        this.dimensions = dimensions;
        this.id = "";
        this.images = imageList;
        this.metaData = metaDataList;
        this.name = "";
        this.price = "";
        this.regularPrice = "";
        this.salePrice = "";
        this.shortDescription = "";
        this.sku = "";
        this.status = "";
        this.tags = tagList;
        this.stockLeftInStore = "";
        this.weight = "";
        this.stockKeepingUnit = "";
        this.personalizationType = "";
        this.unitPricingMeasure = unitPricingMeasureList;
    }

    /**
     * stockLeftInStore feeds equals and hashCode. A Product updated in place while stored in a
     * HashSet or as a HashMap key stays filed under its old hash and is no longer found.
     */
    public final void setStockLeftInStore(String value) {
        d_2.k(value, "<set-?>");
        this.stockLeftInStore = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Product) {
                Product product = (Product) obj;
                // Fields are compared with d_2.b in the same order hashCode combines them.
                // stockLeftInStore comes right after tags, and unitPricingMeasure comes last.
                if (d_2.b(this.dimensions, product.dimensions) && d_2.b(this.id, product.id) && d_2.b(this.images, product.images) && d_2.b(this.metaData, product.metaData) && d_2.b(this.name, product.name) && d_2.b(this.price, product.price) && d_2.b(this.regularPrice, product.regularPrice) && d_2.b(this.salePrice, product.salePrice) && d_2.b(this.shortDescription, product.shortDescription) && d_2.b(this.sku, product.sku) && d_2.b(this.status, product.status) && d_2.b(this.tags, product.tags) && d_2.b(this.stockLeftInStore, product.stockLeftInStore) && d_2.b(this.weight, product.weight) && d_2.b(this.stockKeepingUnit, product.stockKeepingUnit) && d_2.b(this.personalizationType, product.personalizationType) && d_2.b(this.unitPricingMeasure, product.unitPricingMeasure)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        ProductPersonalizationDimensions dimensions = this.dimensions;
        int unitPricingMeasureHash = 0;
        // Each step adds a field hash, 0 when null, to the running total and multiplies by 31.
        // unitPricingMeasure is added last without a further multiply, and int overflow wraps
        // silently.
        int dimensionsHash = (dimensions != null ? dimensions.hashCode() : 0) * 31;
        String id = this.id;
        int idHash = (dimensionsHash + (id != null ? id.hashCode() : 0)) * 31;
        List images = this.images;
        int imagesHash = (idHash + (images != null ? images.hashCode() : 0)) * 31;
        List metaData = this.metaData;
        int metaDataHash = (imagesHash + (metaData != null ? metaData.hashCode() : 0)) * 31;
        String name = this.name;
        int nameHash = (metaDataHash + (name != null ? name.hashCode() : 0)) * 31;
        String price = this.price;
        int priceHash = (nameHash + (price != null ? price.hashCode() : 0)) * 31;
        String regularPrice = this.regularPrice;
        int regularPriceHash = (priceHash + (regularPrice != null ? regularPrice.hashCode() : 0)) * 31;
        String salePrice = this.salePrice;
        int salePriceHash = (regularPriceHash + (salePrice != null ? salePrice.hashCode() : 0)) * 31;
        String shortDescription = this.shortDescription;
        int shortDescriptionHash = (salePriceHash + (shortDescription != null ? shortDescription.hashCode() : 0)) * 31;
        String sku = this.sku;
        int skuHash = (shortDescriptionHash + (sku != null ? sku.hashCode() : 0)) * 31;
        String status = this.status;
        int statusHash = (skuHash + (status != null ? status.hashCode() : 0)) * 31;
        List tags = this.tags;
        int tagsHash = (statusHash + (tags != null ? tags.hashCode() : 0)) * 31;
        String stockLeftInStore = this.stockLeftInStore;
        int stockLeftInStoreHash = (tagsHash + (stockLeftInStore != null ? stockLeftInStore.hashCode() : 0)) * 31;
        String weight = this.weight;
        int weightHash = (stockLeftInStoreHash + (weight != null ? weight.hashCode() : 0)) * 31;
        String stockKeepingUnit = this.stockKeepingUnit;
        int stockKeepingUnitHash = (weightHash + (stockKeepingUnit != null ? stockKeepingUnit.hashCode() : 0)) * 31;
        String personalizationType = this.personalizationType;
        int personalizationTypeHash = (stockKeepingUnitHash + (personalizationType != null ? personalizationType.hashCode() : 0)) * 31;
        List unitPricingMeasure = this.unitPricingMeasure;
        if (unitPricingMeasure != null) {
            unitPricingMeasureHash = unitPricingMeasure.hashCode();
        }
        return personalizationTypeHash + unitPricingMeasureHash;
    }

    @Override
    public final String toString() {
        // dimensions and the lists are appended through their own toString. The last list and ")"
        // go to ToStringHelper.appendListAndSuffix, whose result is returned.
        StringBuilder builder = new StringBuilder("ProductPersonalization(dimensions=");
        builder.append(this.dimensions);
        builder.append(", id=");
        builder.append(this.id);
        builder.append(", images=");
        builder.append(this.images);
        builder.append(", metaData=");
        builder.append(this.metaData);
        builder.append(", name=");
        builder.append(this.name);
        builder.append(", price=");
        builder.append(this.price);
        builder.append(", regularPrice=");
        builder.append(this.regularPrice);
        builder.append(", salePrice=");
        builder.append(this.salePrice);
        builder.append(", shortDescription=");
        builder.append(this.shortDescription);
        builder.append(", sku=");
        builder.append(this.sku);
        builder.append(", status=");
        builder.append(this.status);
        builder.append(", tags=");
        builder.append(this.tags);
        builder.append(", stockLeftInStore=");
        builder.append(this.stockLeftInStore);
        builder.append(", weight=");
        builder.append(this.weight);
        builder.append(", stockKeepingUnit=");
        builder.append(this.stockKeepingUnit);
        builder.append(", personalizationType=");
        builder.append(this.personalizationType);
        builder.append(", unitPricingMeasure=");
        return ToStringHelper.appendListAndSuffix(builder, this.unitPricingMeasure, ")");
    }
}
