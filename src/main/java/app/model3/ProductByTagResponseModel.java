/*
 * Represents a product record returned by a tag lookup, mapped by Gson field by field, with nested
 * dimensions plus image, metadata, tag and unit-pricing lists. The no-arg constructor sets every
 * string to an empty string and every list to a fresh empty ArrayList. Gson calls that constructor
 * and then writes only the keys the JSON contains, so missing keys keep those defaults rather than
 * null. Three stock and personalization fields stay mutable after parsing, and equals, hashCode
 * and toString cover all seventeen fields in one fixed order.
 */
package app.model3;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;
import u.d_2;

public final class ProductByTagResponseModel {
    @SerializedName("dimensions")
    public final DimensionsProductByTag dimensions;
    @SerializedName("id")
    public final String id;
    @SerializedName("images")
    public final List<ProductImage2> images;
    @SerializedName("meta_data")
    public final List<MetaData3> metaData;
    @SerializedName("name")
    public final String name;
    /**
     * Public and non-final, so other code may assign it after parsing, yet it still feeds equals
     * and hashCode.
     */
    @SerializedName("personalization_type")
    public String personalizationType;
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
    /**
     * Non-final like personalizationType, and likewise part of equals and hashCode.
     */
    @SerializedName("stock_keeping_unit")
    public String stockKeepingUnit;
    /**
     * Changed through setStockLeftInStore below or by direct assignment.
     */
    @SerializedName("stock_left_in_store")
    public String stockLeftInStore;
    @SerializedName("tags")
    public final List<TagProductByTag> tags;
    @SerializedName("unit_pricing_measure")
    public final List<UnitPricingMeasure> unitPricingMeasure;
    @SerializedName("weight")
    public final String weight;

    /**
     * Builds the defaults used when the JSON omits a key. A key sent as JSON null still overwrites
     * its default with null, which is why hashCode checks every field for null.
     */
    public ProductByTagResponseModel() {
        // A new dimensions object is created per instance, so parsed products never share one.
        DimensionsProductByTag dimensionsProductByTag = new DimensionsProductByTag(null, null, null, 7);
        ArrayList<ProductImage2> images = new ArrayList<>();
        ArrayList<MetaData3> metaData = new ArrayList<>();
        ArrayList<TagProductByTag> tags = new ArrayList<>();
        ArrayList<UnitPricingMeasure> unitPricingMeasure = new ArrayList<>();
        // Every default is passed to d_2.k under its Java field name, not its JSON key, before any
        // field is assigned.
        d_2.k(dimensionsProductByTag, "dimensions");
        d_2.k("", "id");
        d_2.k(images, "images");
        d_2.k(metaData, "metaData");
        d_2.k("", "name");
        d_2.k("", "price");
        d_2.k("", "regularPrice");
        d_2.k("", "salePrice");
        d_2.k("", "shortDescription");
        d_2.k("", "sku");
        d_2.k("", "status");
        d_2.k(tags, "tags");
        d_2.k("", "stockLeftInStore");
        d_2.k("", "weight");
        d_2.k("", "stockKeepingUnit");
        d_2.k("", "personalizationType");
        d_2.k(unitPricingMeasure, "unitPricingMeasure");
        this.dimensions = dimensionsProductByTag;
        this.id = "";
        this.images = images;
        this.metaData = metaData;
        this.name = "";
        this.price = "";
        this.regularPrice = "";
        this.salePrice = "";
        this.shortDescription = "";
        this.sku = "";
        this.status = "";
        this.tags = tags;
        this.stockLeftInStore = "";
        this.weight = "";
        this.stockKeepingUnit = "";
        this.personalizationType = "";
        this.unitPricingMeasure = unitPricingMeasure;
    }

    /**
     * Replaces stockLeftInStore after parsing. The field takes part in equals and hashCode, so
     * changing it on an instance already stored as a HashMap key or HashSet element leaves it
     * filed under its old hash.
     */
    public final void setStockLeftInStore(String stockLeftInStore) {
        d_2.k(stockLeftInStore, "<set-?>");
        this.stockLeftInStore = stockLeftInStore;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ProductByTagResponseModel) {
                ProductByTagResponseModel productByTagResponseModel = (ProductByTagResponseModel) obj;
                // All seventeen pairs must pass d_2.b, in this fixed order; the short-circuit &&
                // stops at the first pair that does not.
                if (d_2.b(this.dimensions, productByTagResponseModel.dimensions) && d_2.b(this.id, productByTagResponseModel.id) && d_2.b(this.images, productByTagResponseModel.images) && d_2.b(this.metaData, productByTagResponseModel.metaData) && d_2.b(this.name, productByTagResponseModel.name) && d_2.b(this.price, productByTagResponseModel.price) && d_2.b(this.regularPrice, productByTagResponseModel.regularPrice) && d_2.b(this.salePrice, productByTagResponseModel.salePrice) && d_2.b(this.shortDescription, productByTagResponseModel.shortDescription) && d_2.b(this.sku, productByTagResponseModel.sku) && d_2.b(this.status, productByTagResponseModel.status) && d_2.b(this.tags, productByTagResponseModel.tags) && d_2.b(this.stockLeftInStore, productByTagResponseModel.stockLeftInStore) && d_2.b(this.weight, productByTagResponseModel.weight) && d_2.b(this.stockKeepingUnit, productByTagResponseModel.stockKeepingUnit) && d_2.b(this.personalizationType, productByTagResponseModel.personalizationType) && d_2.b(this.unitPricingMeasure, productByTagResponseModel.unitPricingMeasure)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    /**
     * Applies the 31-multiplier fold. Each step adds the next field's hash (0 for null) and
     * multiplies by 31, and unitPricingMeasure is added last without a multiply.
     */
    @Override
    public int hashCode() {
        DimensionsProductByTag dimensions = this.dimensions;
        int i = 0;
        int hashCode = (dimensions != null ? dimensions.hashCode() : 0) * 31;
        String id = this.id;
        int hashCode2 = ((hashCode + (id != null ? id.hashCode() : 0)) * 31);
        List<ProductImage2> images = this.images;
        int hashCode3 = ((hashCode2 + (images != null ? images.hashCode() : 0)) * 31);
        List<MetaData3> metaData = this.metaData;
        int hashCode4 = ((hashCode3 + (metaData != null ? metaData.hashCode() : 0)) * 31);
        String name = this.name;
        int hashCode5 = ((hashCode4 + (name != null ? name.hashCode() : 0)) * 31);
        String price = this.price;
        int hashCode6 = ((hashCode5 + (price != null ? price.hashCode() : 0)) * 31);
        String regularPrice = this.regularPrice;
        int hashCode7 = ((hashCode6 + (regularPrice != null ? regularPrice.hashCode() : 0)) * 31);
        String salePrice = this.salePrice;
        int hashCode8 = ((hashCode7 + (salePrice != null ? salePrice.hashCode() : 0)) * 31);
        String shortDescription = this.shortDescription;
        int hashCode9 = ((hashCode8 + (shortDescription != null ? shortDescription.hashCode() : 0)) * 31);
        String sku = this.sku;
        int hashCode10 = ((hashCode9 + (sku != null ? sku.hashCode() : 0)) * 31);
        String status = this.status;
        int hashCode11 = ((hashCode10 + (status != null ? status.hashCode() : 0)) * 31);
        List<TagProductByTag> tags = this.tags;
        int hashCode12 = ((hashCode11 + (tags != null ? tags.hashCode() : 0)) * 31);
        String stockLeftInStore = this.stockLeftInStore;
        int hashCode13 = ((hashCode12 + (stockLeftInStore != null ? stockLeftInStore.hashCode() : 0)) * 31);
        String weight = this.weight;
        int hashCode14 = ((hashCode13 + (weight != null ? weight.hashCode() : 0)) * 31);
        String stockKeepingUnit = this.stockKeepingUnit;
        int hashCode15 = ((hashCode14 + (stockKeepingUnit != null ? stockKeepingUnit.hashCode() : 0)) * 31);
        String personalizationType = this.personalizationType;
        int hashCode16 = ((hashCode15 + (personalizationType != null ? personalizationType.hashCode() : 0)) * 31);
        List<UnitPricingMeasure> unitPricingMeasure = this.unitPricingMeasure;
        if (unitPricingMeasure != null) {
            i = unitPricingMeasure.hashCode();
        }
        // Example: if every field is null except an empty unitPricingMeasure, the result is 1,
        // because an empty List hashes to 1 and nothing else contributes.
        return hashCode16 + i;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("ProductByTagResponseModel(dimensions=");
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
        // The last field and the closing parenthesis go through
        // ToStringHelper.appendValueAndSuffix, whose result is the returned string.
        return ToStringHelper.appendValueAndSuffix(builder, this.unitPricingMeasure, ")");
    }
}
