/*
 * Describes one line of an order as decoded by Gson. Every value is kept as a string except the
 * taxes list and the list of UnitPricingMeasure entries. The no-arg constructor fills every field
 * with an empty string or a new empty ArrayList, so an instance built that way starts with no null
 * fields. A few fields are not final and can be reassigned after construction; the rest are fixed
 * once set. toString, hashCode and equals all walk the same 24 fields in declaration order.
 */
package app.model3;

import java.util.ArrayList;
import java.util.List;
import com.google.gson.annotations.SerializedName;
import util.NullChecks;

public final class LineItemOrder {

	@SerializedName("featured_image")
	public final String featuredImage;
	@SerializedName("_height")
	public final String height;
	@SerializedName("id")
	public final String id;
	@SerializedName("_length")
	public final String length;
	@SerializedName("name")
	public final String name;
	@SerializedName("price")
	public final String price;
	@SerializedName("product_id")
	public final String productId;
	/**
	 * Not final, so it can be reassigned after construction. Because hashCode and equals read it,
	 * changing it on an instance already held as a HashMap key or in a HashSet leaves that
	 * instance filed under its old hash.
	 */
	@SerializedName("quantity")
	public String quantity;
	@SerializedName("sku")
	public final String sku;
	/**
	 * Also reassignable, with the same effect on hashCode and equals as quantity.
	 */
	@SerializedName("subtotal")
	public String subtotal;
	@SerializedName("subtotal_tax")
	public final String subtotalTax;
	@SerializedName("tax_class")
	public final String taxClass;
	@SerializedName("_tax_status")
	public final String taxStatus;
	/**
	 * Elements are typed as plain Object, so Gson decodes each JSON entry here without a specific
	 * target class.
	 */
	@SerializedName("taxes")
	public final List<Object> taxes;
	/**
	 * Also reassignable, with the same effect on hashCode and equals as quantity.
	 */
	@SerializedName("total")
	public String total;
	@SerializedName("total_tax")
	public final String totalTax;
	@SerializedName("variation_id")
	public final String variationId;
	@SerializedName("_weight")
	public final String weight;
	@SerializedName("_width")
	public final String width;
	@SerializedName("store_id")
	public final String storeId;
	@SerializedName("stock_left_in_store")
	public final String stockLeftInStore;
	@SerializedName("stock_keeping_unit")
	public final String stockKeepingUnit;
	/**
	 * Also reassignable, with the same effect on hashCode and equals as quantity.
	 */
	@SerializedName("personalization_type")
	public String personalizationType;
	@SerializedName("unit_pricing_measure")
	public final List<UnitPricingMeasure> unitPricingMeasure;

	/**
	 * Gson uses a no-arg constructor when one exists, so JSON keys absent from the input keep
	 * these empty defaults instead of null.
	 */
	public LineItemOrder() {
		// Each call creates its own lists, so instances built here never share a taxes or
		// unitPricingMeasure list.
		ArrayList<Object> taxes = new ArrayList<>();
		ArrayList<UnitPricingMeasure> unitPricingMeasure = new ArrayList<>();
		this.featuredImage = "";
		this.height = "";
		this.id = "";
		this.length = "";
		this.name = "";
		this.price = "";
		this.productId = "";
		this.quantity = "";
		this.sku = "";
		this.subtotal = "";
		this.subtotalTax = "";
		this.taxClass = "";
		this.taxStatus = "";
		this.taxes = taxes;
		this.total = "";
		this.totalTax = "";
		this.variationId = "";
		this.weight = "";
		this.width = "";
		this.storeId = "";
		this.stockLeftInStore = "";
		this.stockKeepingUnit = "";
		this.personalizationType = "";
		this.unitPricingMeasure = unitPricingMeasure;
	}

	/**
	 * Returns the current value, which differs from the decoded one if quantity has since been
	 * reassigned.
	 */
	public final String getQuantity() {
		return this.quantity;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder("LineItemOrder(featuredImage=")
				.append(this.featuredImage)
				.append(", height=")
				.append(this.height)
				.append(", id=")
				.append(this.id)
				.append(", length=")
				.append(this.length)
				.append(", name=")
				.append(this.name)
				.append(", price=")
				.append(this.price)
				.append(", productId=")
				.append(this.productId)
				.append(", quantity=")
				.append(this.quantity)
				.append(", sku=")
				.append(this.sku)
				.append(", subtotal=")
				.append(this.subtotal)
				.append(", subtotalTax=")
				.append(this.subtotalTax)
				.append(", taxClass=")
				.append(this.taxClass)
				.append(", taxStatus=")
				.append(this.taxStatus)
				.append(", taxes=")
				.append(this.taxes)
				.append(", total=")
				.append(this.total)
				.append(", totalTax=")
				.append(this.totalTax)
				.append(", variationId=")
				.append(this.variationId)
				.append(", weight=")
				.append(this.weight)
				.append(", width=")
				.append(this.width)
				.append(", store_id=")
				.append(this.storeId)
				.append(", stockLeftInStore=")
				.append(this.stockLeftInStore)
				.append(", stockKeepingUnit=")
				.append(this.stockKeepingUnit)
				.append(", personalizationType=")
				.append(this.personalizationType)
				.append(", unitPricingMeasure=");
		// The last field and the closing parenthesis are finished by ToStringHelper.build, using
		// the builder assembled above.
		return ToStringHelper.build(builder, this.unitPricingMeasure, ")");
	}

	@Override
	public int hashCode() {
		// Each field contributes its own hashCode, or 0 when null. For an instance straight from
		// the no-arg constructor, every empty string hashes to 0 and each empty ArrayList hashes
		// to 1, as the List contract requires.
		int featuredImageHash;
		if (this.featuredImage != null) {
			featuredImageHash = this.featuredImage.hashCode();
		} else {
			featuredImageHash = 0;
		}

		int heightHash;
		if (this.height != null) {
			heightHash = this.height.hashCode();
		} else {
			heightHash = 0;
		}

		int idHash;
		if (this.id != null) {
			idHash = this.id.hashCode();
		} else {
			idHash = 0;
		}

		int lengthHash;
		if (this.length != null) {
			lengthHash = this.length.hashCode();
		} else {
			lengthHash = 0;
		}

		int nameHash;
		if (this.name != null) {
			nameHash = this.name.hashCode();
		} else {
			nameHash = 0;
		}

		int priceHash;
		if (this.price != null) {
			priceHash = this.price.hashCode();
		} else {
			priceHash = 0;
		}

		int productIdHash;
		if (this.productId != null) {
			productIdHash = this.productId.hashCode();
		} else {
			productIdHash = 0;
		}

		int quantityHash;
		if (this.quantity != null) {
			quantityHash = this.quantity.hashCode();
		} else {
			quantityHash = 0;
		}

		int skuHash;
		if (this.sku != null) {
			skuHash = this.sku.hashCode();
		} else {
			skuHash = 0;
		}

		int subtotalHash;
		if (this.subtotal != null) {
			subtotalHash = this.subtotal.hashCode();
		} else {
			subtotalHash = 0;
		}

		int subtotalTaxHash;
		if (this.subtotalTax != null) {
			subtotalTaxHash = this.subtotalTax.hashCode();
		} else {
			subtotalTaxHash = 0;
		}

		int taxClassHash;
		if (this.taxClass != null) {
			taxClassHash = this.taxClass.hashCode();
		} else {
			taxClassHash = 0;
		}

		int taxStatusHash;
		if (this.taxStatus != null) {
			taxStatusHash = this.taxStatus.hashCode();
		} else {
			taxStatusHash = 0;
		}

		int taxesHash;
		if (this.taxes != null) {
			taxesHash = this.taxes.hashCode();
		} else {
			taxesHash = 0;
		}

		int totalHash;
		if (this.total != null) {
			totalHash = this.total.hashCode();
		} else {
			totalHash = 0;
		}

		int totalTaxHash;
		if (this.totalTax != null) {
			totalTaxHash = this.totalTax.hashCode();
		} else {
			totalTaxHash = 0;
		}

		int variationIdHash;
		if (this.variationId != null) {
			variationIdHash = this.variationId.hashCode();
		} else {
			variationIdHash = 0;
		}

		int weightHash;
		if (this.weight != null) {
			weightHash = this.weight.hashCode();
		} else {
			weightHash = 0;
		}

		int widthHash;
		if (this.width != null) {
			widthHash = this.width.hashCode();
		} else {
			widthHash = 0;
		}

		int storeIdHash;
		if (this.storeId != null) {
			storeIdHash = this.storeId.hashCode();
		} else {
			storeIdHash = 0;
		}

		int stockLeftInStoreHash;
		if (this.stockLeftInStore != null) {
			stockLeftInStoreHash = this.stockLeftInStore.hashCode();
		} else {
			stockLeftInStoreHash = 0;
		}

		int stockKeepingUnitHash;
		if (this.stockKeepingUnit != null) {
			stockKeepingUnitHash = this.stockKeepingUnit.hashCode();
		} else {
			stockKeepingUnitHash = 0;
		}

		int personalizationTypeHash;
		if (this.personalizationType != null) {
			personalizationTypeHash = this.personalizationType.hashCode();
		} else {
			personalizationTypeHash = 0;
		}

		int unitPricingMeasureHash;
		if (this.unitPricingMeasure != null) {
			unitPricingMeasureHash = this.unitPricingMeasure.hashCode();
		} else {
			unitPricingMeasureHash = 0;
		}

		// A 31-based fold: starting from featuredImageHash, each step multiplies the running value
		// by 31 and adds the next field's hash, in declaration order, and int overflow simply
		// wraps. For a default instance, only the two lists contribute. The result is taxes' 1
		// multiplied by 31 ten times, wrapped to int, plus unitPricingMeasure's 1. Reordering the
		// terms would change every hash value.
		return ((((((((((((((((((((((featuredImageHash * 31 + heightHash) * 31 + idHash) * 31 + lengthHash) * 31
				+ nameHash) * 31 + priceHash) * 31 + productIdHash) * 31 + quantityHash) * 31 + skuHash) * 31
				+ subtotalHash) * 31 + subtotalTaxHash) * 31 + taxClassHash) * 31 + taxStatusHash) * 31
				+ taxesHash) * 31 + totalHash) * 31 + totalTaxHash) * 31 + variationIdHash) * 31
				+ weightHash) * 31 + widthHash) * 31 + storeIdHash) * 31 + stockLeftInStoreHash) * 31
				+ stockKeepingUnitHash) * 31 + personalizationTypeHash) * 31 + unitPricingMeasureHash;
	}

	@Override
	public boolean equals(Object other) {
		// The same instance short-circuits to true. Anything that is not a LineItemOrder,
		// including null, falls through to false.
		if (this != other) {
			if (other instanceof LineItemOrder) {
				LineItemOrder item = (LineItemOrder)other;
				// Compares all 24 fields in declaration order with NullChecks.areEqual and stops
				// at the first mismatch. The two lists go through the same helper as the strings.
				if (NullChecks.areEqual(this.featuredImage, item.featuredImage)
						&& NullChecks.areEqual(this.height, item.height)
						&& NullChecks.areEqual(this.id,
						item.id)
						&& NullChecks.areEqual(this.length, item.length)
						&& NullChecks.areEqual(this.name, item.name)
						&& NullChecks.areEqual(this.price, item.price)
						&& NullChecks.areEqual(this.productId,
						item.productId)
						&& NullChecks.areEqual(this.quantity,
						item.quantity)
						&& NullChecks.areEqual(this.sku,
						item.sku)
						&& NullChecks.areEqual(
						this.subtotal,
						item.subtotal)
						&& NullChecks.areEqual(
						this.subtotalTax,
						item.subtotalTax)
						&& NullChecks.areEqual(
						this.taxClass,
						item.taxClass)
						&& NullChecks.areEqual(
						this.taxStatus,
						item.taxStatus)
						&& NullChecks.areEqual(
						this.taxes,
						item.taxes)
						&& NullChecks.areEqual(
						this.total,
						item.total)
						&& NullChecks.areEqual(this.totalTax,
						item.totalTax)
						&& NullChecks.areEqual(
						this.variationId,
						item.variationId)
						&& NullChecks.areEqual(
						this.weight,
						item.weight)
						&& NullChecks.areEqual(
						this.width,
						item.width)
						&& NullChecks.areEqual(this.storeId,
						item.storeId)
						&& NullChecks.areEqual(
						this.stockLeftInStore,
						item.stockLeftInStore)
						&& NullChecks.areEqual(
						this.stockKeepingUnit,
						item.stockKeepingUnit)
						&& NullChecks.areEqual(
						this.personalizationType,
						item.personalizationType)
						&& NullChecks.areEqual(
						this.unitPricingMeasure,
						item.unitPricingMeasure)) {
					return true;
				}
			}

			return false;
		} else {
			return true;
		}
	}
}
