/*
 * Holds one product as Gson reads it from JSON, with each field mapped to its key by
 * @SerializedName. The no-argument constructor gives every field an empty string, an empty list or
 * all-empty dimensions. Because Gson uses that constructor when one is present, keys missing from
 * the JSON keep these defaults. equals, hashCode and toString cover the same fifteen fields in the
 * same order. Prices, weight and stock stay strings and are not parsed here.
 */
package model;

import app.model3.ToStringHelper;
import app.model3.TagProductByTag;
import app.model3.UnitPricingMeasure;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import com.google.gson.annotations.SerializedName;

import util.Checks;

public final class Product {
   @SerializedName(value = "dimensions")
   public final ProductDimensions dimensions;
   @SerializedName(value = "id")
   public final String id;
   @SerializedName(value = "images")
   public final List<ProductImage> images;
   @SerializedName(value = "meta_data")
   public final List<ProductMetaData> metaData;
   @SerializedName(value = "name")
   public final String name;
   @SerializedName(value = "price")
   public final String price;
   @SerializedName(value = "regular_price")
   public final String regularPrice;
   @SerializedName(value = "sale_price")
   public final String salePrice;
   @SerializedName(value = "status")
   public final String status;
   @SerializedName(value = "tags")
   public final List<TagProductByTag> tags;
   /**
    * Unlike most fields, this one is not final, so it can be reassigned after parsing. hashCode
    * reads it, so changing it while the product is a key in a hash-based collection leaves that
    * entry unreachable.
    */
   @SerializedName(value = "stock_left_in_store")
   public String stockLeftInStore;
   @SerializedName(value = "weight")
   public final String weight;
   /**
    * Also reassignable, and part of equals and hashCode.
    */
   @SerializedName(value = "stock_keeping_unit")
   public String stockKeepingUnit;
   /**
    * Also reassignable, and part of equals and hashCode.
    */
   @SerializedName(value = "personalization_type")
   public String personalizationType;
   @SerializedName(value = "unit_pricing_measure")
   public final List<UnitPricingMeasure> unitPricingMeasure;

   public Product() {
      // Mask 7 sets all three bits, so height, length and width all become empty strings and the
      // passed nulls are ignored.
      this.dimensions =
         new ProductDimensions(null, null, null, 7);
      this.id = "";
      // Lists start empty rather than null, so iterating a product whose JSON lacked them finds no
      // items.
      this.images = new ArrayList<>();
      this.metaData = new ArrayList<>();
      this.name = "";
      this.price = "";
      this.regularPrice = "";
      this.salePrice = "";
      this.status = "";
      this.tags = new ArrayList<>();
      this.stockLeftInStore = "";
      this.weight = "";
      this.stockKeepingUnit = "";
      this.personalizationType = "";
      this.unitPricingMeasure = new ArrayList<>();
   }

   @Override
   public boolean equals(Object other) {
      // The same instance is equal at once. Otherwise only another Product matches, with its
      // fifteen fields compared in order through Checks.areEqual and the comparison stopping at
      // the first mismatch.
      if (this != other) {
         if (other instanceof Product) {
            Product other2 = (Product) other;
            return Checks.areEqual(this.dimensions, other2.dimensions) && Checks.areEqual(this.id, other2.id) && Checks.areEqual(this.images, other2.images) && Checks.areEqual(this.metaData, other2.metaData) && Checks.areEqual(this.name, other2.name) && Checks.areEqual(this.price, other2.price) && Checks.areEqual(this.regularPrice, other2.regularPrice) && Checks.areEqual(this.salePrice, other2.salePrice) && Checks.areEqual(this.status, other2.status) && Checks.areEqual(this.tags, other2.tags) && Checks.areEqual(this.stockLeftInStore, other2.stockLeftInStore) && Checks.areEqual(this.weight, other2.weight) && Checks.areEqual(this.stockKeepingUnit, other2.stockKeepingUnit) && Checks.areEqual(this.personalizationType, other2.personalizationType) && Checks.areEqual(this.unitPricingMeasure, other2.unitPricingMeasure);
         } else {
            return false;
         }
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      // Each step adds one field's hash and multiplies by 31, and the last step only adds, which
      // gives the usual 31-based chain. Objects.hashCode contributes 0 for a null field. With two
      // fields hashing to 2 and 3, the result is 2*31+3 = 65.
      int result = Objects.hashCode(this.dimensions) * 31;
      result = (result + Objects.hashCode(this.id)) * 31;
      result = (result + Objects.hashCode(this.images)) * 31;
      result = (result + Objects.hashCode(this.metaData)) * 31;
      result = (result + Objects.hashCode(this.name)) * 31;
      result = (result + Objects.hashCode(this.price)) * 31;
      result = (result + Objects.hashCode(this.regularPrice)) * 31;
      result = (result + Objects.hashCode(this.salePrice)) * 31;
      result = (result + Objects.hashCode(this.status)) * 31;
      result = (result + Objects.hashCode(this.tags)) * 31;
      result = (result + Objects.hashCode(this.stockLeftInStore)) * 31;
      result = (result + Objects.hashCode(this.weight)) * 31;
      result = (result + Objects.hashCode(this.stockKeepingUnit)) * 31;
      result = (result + Objects.hashCode(this.personalizationType)) * 31;
      result = result + Objects.hashCode(this.unitPricingMeasure);
      return result;
   }

   @Override
   public String toString() {
      // Builds Product(dimensions=..., ...) in field order, ending with the unitPricingMeasure
      // label.
      StringBuilder sb = new StringBuilder("Product(dimensions=")
            .append(dimensions).append(", id=")
            .append(id).append(", images=")
            .append(images).append(", metaData=")
            .append(metaData).append(", name=")
            .append(name).append(", price=")
            .append(price).append(", regularPrice=")
            .append(regularPrice).append(", salePrice=")
            .append(salePrice).append(", status=")
            .append(status).append(", tags=")
            .append(tags).append(", stockLeftInStore=")
            .append(stockLeftInStore).append(", weight=")
            .append(weight).append(", stockKeepingUnit=")
            .append(stockKeepingUnit).append(", personalizationType=")
            .append(personalizationType).append(", unitPricingMeasure=");
      // The last list and the closing parenthesis go through ToStringHelper, whose String result
      // is returned.
      return ToStringHelper.appendListAndSuffix(sb, unitPricingMeasure, ")");
   }
}
