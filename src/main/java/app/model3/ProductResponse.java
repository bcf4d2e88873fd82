/*
 * Holds one product record as Gson maps it from JSON, binding each field to a snake_case key
 * through @SerializedName. The no-argument constructor seeds strings with empty text, booleans
 * with false, lists with fresh empty lists and the two nested objects through their own
 * constructors. Keys missing from the JSON keep those values, and keys present overwrite them.
 * Most fields are final; three string fields stay writable. equals, hashCode and toString each
 * cover every declared field, so comparison, hashing and logging agree.
 */
package app.model3;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;
import u.d_2;

/**
 * Gson writes into the final fields by reflection after running the no-argument constructor, so
 * instances are built by deserialization or that constructor, never by a field-taking constructor.
 */
public final class ProductResponse {

  /**
   * Kept as text rather than a number, so no parsing or rounding of the rating happens in this
   * class; callers that compute with it must parse it themselves.
   */
  @SerializedName("average_rating")
  public final String averageRating;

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
   * Elements have no declared model type, so Gson fills this list with its generic map, list or
   * primitive representations of each category entry.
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
   * A nested object, so equality and hashing of the whole product depend on Dimensions' own equals
   * and hashCode.
   */
  @SerializedName("dimensions")
  public final Dimensions dimensions;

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
   * The JSON key is "id" although the field is productId; toString prints it under the label "id"
   * as well.
   */
  @SerializedName("id")
  public final String productId;

  @SerializedName("images")
  public final List<ProductImage> images;

  /**
   * Bound to the JSON key "_links", with a leading underscore that must stay in the annotation for
   * the mapping to match.
   */
  @SerializedName("_links")
  public final LinksProduct links;

  @SerializedName("manage_stock")
  public final boolean manageStock;

  @SerializedName("menu_order")
  public final String menuOrder;

  /**
   * Typed as ProductAttribute elements, so each meta_data entry in the JSON must match that
   * class's shape for Gson to bind it.
   */
  @SerializedName("meta_data")
  public final List<ProductAttribute> metaData;

  @SerializedName("name")
  public final String name;

  @SerializedName("on_sale")
  public final boolean onSale;

  @SerializedName("parent_id")
  public final String parentId;

  @SerializedName("permalink")
  public final String permalink;

  /**
   * Held as a string alongside regularPrice and salePrice, so any comparison between them is
   * textual unless a caller converts them first.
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
   * Related product ids are kept as strings, matching productId's type, so they can be compared
   * with it directly.
   */
  @SerializedName("related_ids")
  public final List<String> relatedIds;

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

  @SerializedName("stock_status")
  public final String stockStatus;

  @SerializedName("tags")
  public final List<TagProductByTag> tags;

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
   * Non-final, unlike the fields above, so this and the next two fields can change after
   * deserialization; because equals and hashCode read them, changing one on an instance held in a
   * hash-based collection moves it to a different bucket.
   */
  @SerializedName("stock_keeping_unit")
  public String stockKeepingUnit;

  @SerializedName("stock_left_in_store")
  public String stockLeftInStore;

  @SerializedName("personalization_type")
  public String personalizationType;

  /**
   * The last field in declaration order and in each of equals, hashCode and toString; a new field
   * must be added to all three to keep them consistent.
   */
  @SerializedName("unit_pricing_measure")
  public final List<UnitPricingMeasure> unitPricingMeasure;


  /**
   * The only getter in the class; every other field, including the other two writable ones, is
   * read directly through its public reference.
   */
  public final String getStockLeftInStore() {
    return this.stockLeftInStore;
  }

  public final void setStockKeepingUnit(String stockKeepingUnit) {
    this.stockKeepingUnit = stockKeepingUnit;
  }

  /**
   * Passes the new value to d_2.k together with the label "<set-?>" before storing it, so that
   * call runs on every write through this setter, while setStockKeepingUnit stores its argument
   * without it.
   */
  public final void setStockLeftInStore(String stringstock_left_in_store) {
    d_2.k(stringstock_left_in_store, "<set-?>");
    this.stockLeftInStore = stringstock_left_in_store;
  }

  /**
   * Compares field by field in a single nested chain: booleans with ==, every reference field
   * through d_2.b. The first mismatch leaves the chain and falls to return false, so later fields
   * are not examined.
   */
  @Override
  public boolean equals(Object other) {
    if (this != other) { // Identity check
      if (other instanceof ProductResponse) { // Type check
        // The cast is safe only because the instanceof test above passed; a subclass cannot reach
        // here since the class is final.
        ProductResponse otherPRM = (ProductResponse) other;
        if (d_2.b((Object) this.averageRating, (Object) otherPRM.averageRating)) { // Property: averageRating
          if (this.backordered == otherPRM.backordered) { // Property: backordered
            if (d_2.b((Object) this.backorders, (Object) otherPRM.backorders)) { // Property: backorders
              if (this.backordersAllowed == otherPRM.backordersAllowed) { // Property: backordersAllowed
                if (d_2.b((Object) this.buttonText, (Object) otherPRM.buttonText)) { // Property: buttonText
                  if (d_2.b((Object) this.catalogVisibility, (Object) otherPRM.catalogVisibility)) { // Property: catalogVisibility
                    if (d_2.b(this.categories, otherPRM.categories)) { // Property: categories
                      if (d_2.b((Object) this.dateCreated, (Object) otherPRM.dateCreated)) { // Property: dateCreated
                        if (d_2.b((Object) this.dateCreatedGmt, (Object) otherPRM.dateCreatedGmt)) { // Property: dateCreatedGmt
                          if (d_2.b((Object) this.dateModified, (Object) otherPRM.dateModified)) { // Property: dateModified
                            if (d_2.b((Object) this.dateModifiedGmt, (Object) otherPRM.dateModifiedGmt)) { // Property: dateModifiedGmt
                              if (d_2.b((Object) this.description, (Object) otherPRM.description)) { // Property: description
                                if (d_2.b(this.dimensions, otherPRM.dimensions)) { // Property: dimensions
                                  if (d_2.b((Object) this.downloadExpiry, (Object) otherPRM.downloadExpiry)) { // Property: downloadExpiry
                                    if (d_2.b((Object) this.downloadLimit, (Object) otherPRM.downloadLimit)) { // Property: downloadLimit
                                      if (this.downloadable == otherPRM.downloadable) { // Property: downloadable
                                        if (d_2.b((Object) this.externalUrl, (Object) otherPRM.externalUrl)) { // Property: externalUrl
                                          if (this.featured == otherPRM.featured) { // Property: featured
                                            if (d_2.b((Object) this.productId, (Object) otherPRM.productId)) { // Property: productId
                                              if (d_2.b(this.images, otherPRM.images)) { // Property: images
                                                if (d_2.b(this.links, otherPRM.links)) { // Property: links
                                                  if (this.manageStock == otherPRM.manageStock) { // Property: manageStock
                                                    if (d_2.b((Object) this.menuOrder, (Object) otherPRM.menuOrder)) { // Property: menuOrder
                                                      if (d_2.b(this.metaData, otherPRM.metaData)) { // Property: metaData
                                                        if (d_2.b((Object) this.name, (Object) otherPRM.name)) { // Property: name
                                                          if (this.onSale == otherPRM.onSale) { // Property: onSale
                                                            if (d_2.b((Object) this.parentId, (Object) otherPRM.parentId)) { // Property: parentId
                                                              if (d_2.b((Object) this.permalink, (Object) otherPRM.permalink)) { // Property: permalink
                                                                if (d_2.b((Object) this.price, (Object) otherPRM.price)) { // Property: price
                                                                  if (d_2.b((Object) this.priceHtml, (Object) otherPRM.priceHtml)) { // Property: priceHtml
                                                                    if (this.purchasable == otherPRM.purchasable) { // Property: purchasable
                                                                      if (d_2.b((Object) this.purchaseNote, (Object) otherPRM.purchaseNote)) { // Property: purchaseNote
                                                                        if (d_2.b((Object) this.ratingCount, (Object) otherPRM.ratingCount)) { // Property: ratingCount
                                                                          if (d_2.b((Object) this.regularPrice, (Object) otherPRM.regularPrice)) { // Property: regularPrice
                                                                            if (d_2.b(this.relatedIds, otherPRM.relatedIds)) { // Property: relatedIds
                                                                              if (this.reviewsAllowed == otherPRM.reviewsAllowed) { // Property: reviewsAllowed
                                                                                if (d_2.b((Object) this.salePrice, (Object) otherPRM.salePrice)) { // Property: salePrice
                                                                                  if (d_2.b((Object) this.shippingClass, (Object) otherPRM.shippingClass)) { // Property: shippingClass
                                                                                    if (d_2.b((Object) this.shippingClassId, (Object) otherPRM.shippingClassId)) { // Property: shippingClassId
                                                                                      if (this.shippingRequired == otherPRM.shippingRequired) { // Property: shippingRequired
                                                                                        if (this.shippingTaxable == otherPRM.shippingTaxable) { // Property: shippingTaxable
                                                                                          if (d_2.b((Object) this.shortDescription, (Object) otherPRM.shortDescription)) { // Property: shortDescription
                                                                                            if (d_2.b((Object) this.sku, (Object) otherPRM.sku)) { // Property: sku
                                                                                              if (d_2.b((Object) this.slug, (Object) otherPRM.slug)) { // Property: slug
                                                                                                if (this.soldIndividually == otherPRM.soldIndividually) { // Property: soldIndividually
                                                                                                  if (d_2.b((Object) this.status, (Object) otherPRM.status)) { // Property: status
                                                                                                    if (d_2.b((Object) this.stockStatus, (Object) otherPRM.stockStatus)) { // Property: stockStatus
                                                                                                      if (d_2.b(this.tags, otherPRM.tags)) { // Property: tags
                                                                                                        if (d_2.b((Object) this.taxClass, (Object) otherPRM.taxClass)) { // Property: taxClass
                                                                                                          if (d_2.b((Object) this.taxStatus, (Object) otherPRM.taxStatus)) { // Property: taxStatus
                                                                                                            if (d_2.b((Object) this.totalSales, (Object) otherPRM.totalSales)) { // Property: totalSales
                                                                                                              if (d_2.b((Object) this.type, (Object) otherPRM.type)) { // Property: type
                                                                                                                // stockLeftInStore is tested before virtual, out of
                                                                                                                // declaration order; the order changes only which
                                                                                                                // mismatch stops the chain first, not the result.
                                                                                                                if (d_2.b((Object) this.stockLeftInStore, (Object) otherPRM.stockLeftInStore)) { // Property: stockLeftInStore
                                                                                                                  if (this.virtual == otherPRM.virtual) { // Property: virtual
                                                                                                                    if (d_2.b((Object) this.weight, (Object) otherPRM.weight)) { // Property: weight
                                                                                                                      if (d_2.b((Object) this.stockKeepingUnit, (Object) otherPRM.stockKeepingUnit)) { // Property: stockKeepingUnit
                                                                                                                        if (d_2.b((Object) this.personalizationType, (Object) otherPRM.personalizationType)) { // Property: personalizationType

                                                                                                                          if (d_2.b(this.unitPricingMeasure, otherPRM.unitPricingMeasure)) { // Property: unitPricingMeasure

                                                                                                                            // Reached only when every one of the fields has
                                                                                                                            // passed its test.
                                                                                                                            return true;
                                                                                                                          }

                                                                                                                        }
                                                                                                                      }
                                                                                                                    }
                                                                                                                  }
                                                                                                                }
                                                                                                              }
                                                                                                            }
                                                                                                          }
                                                                                                        }
                                                                                                      }
                                                                                                    }
                                                                                                  }
                                                                                                }
                                                                                              }
                                                                                            }
                                                                                          }
                                                                                        }
                                                                                      }
                                                                                    }
                                                                                  }
                                                                                }
                                                                              }
                                                                            }
                                                                          }
                                                                        }
                                                                      }
                                                                    }
                                                                  }
                                                                }
                                                              }
                                                            }
                                                          }
                                                        }
                                                      }
                                                    }
                                                  }
                                                }
                                              }
                                            }
                                          }
                                        }
                                      }
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
      // Reached when other is not a ProductResponse (null included, since instanceof is false for
      // null) or when any single field differs.
      return false;
    }
    // The same reference is trivially equal, so no field is compared.
    return true;
  }

  /**
   * Folds the fields in declaration order using the usual multiply-by-31-and-add scheme, with null
   * references contributing 0 and booleans contributing 1 or 0. The int arithmetic wraps silently
   * on overflow, which is expected and harmless for a hash.
   */
  @Override
  public int hashCode() {
    // Seeds the fold with the first two fields at once; for example, averageRating null and
    // backordered true gives 0 * 31 + 1 = 1, and a null backorders on the next line then gives 1 *
    // 31 + 0 = 31.
    int result = ((averageRating != null) ? averageRating.hashCode() : 0) * 31 + (backordered ? 1 : 0);
    result = result * 31 + ((backorders != null) ? backorders.hashCode() : 0);
    result = result * 31 + (backordersAllowed ? 1 : 0);
    result = result * 31 + ((buttonText != null) ? buttonText.hashCode() : 0);
    result = result * 31 + ((catalogVisibility != null) ? catalogVisibility.hashCode() : 0);
    // List hashes come from the list implementation and its elements, so two products with the
    // same entries in a different order hash differently.
    result = result * 31 + ((categories != null) ? categories.hashCode() : 0);
    result = result * 31 + ((dateCreated != null) ? dateCreated.hashCode() : 0);
    result = result * 31 + ((dateCreatedGmt != null) ? dateCreatedGmt.hashCode() : 0);
    result = result * 31 + ((dateModified != null) ? dateModified.hashCode() : 0);
    result = result * 31 + ((dateModifiedGmt != null) ? dateModifiedGmt.hashCode() : 0);
    result = result * 31 + ((description != null) ? description.hashCode() : 0);
    result = result * 31 + ((dimensions != null) ? dimensions.hashCode() : 0);
    result = result * 31 + ((downloadExpiry != null) ? downloadExpiry.hashCode() : 0);
    result = result * 31 + ((downloadLimit != null) ? downloadLimit.hashCode() : 0);
    result = result * 31 + (downloadable ? 1 : 0);
    result = result * 31 + ((externalUrl != null) ? externalUrl.hashCode() : 0);
    result = result * 31 + (featured ? 1 : 0);
    result = result * 31 + ((productId != null) ? productId.hashCode() : 0);
    result = result * 31 + ((images != null) ? images.hashCode() : 0);
    result = result * 31 + ((links != null) ? links.hashCode() : 0);
    result = result * 31 + (manageStock ? 1 : 0);
    result = result * 31 + ((menuOrder != null) ? menuOrder.hashCode() : 0);
    result = result * 31 + ((metaData != null) ? metaData.hashCode() : 0);
    result = result * 31 + ((name != null) ? name.hashCode() : 0);
    result = result * 31 + (onSale ? 1 : 0);
    result = result * 31 + ((parentId != null) ? parentId.hashCode() : 0);
    result = result * 31 + ((permalink != null) ? permalink.hashCode() : 0);
    result = result * 31 + ((price != null) ? price.hashCode() : 0);
    result = result * 31 + ((priceHtml != null) ? priceHtml.hashCode() : 0);
    result = result * 31 + (purchasable ? 1 : 0);
    result = result * 31 + ((purchaseNote != null) ? purchaseNote.hashCode() : 0);
    result = result * 31 + ((ratingCount != null) ? ratingCount.hashCode() : 0);
    result = result * 31 + ((regularPrice != null) ? regularPrice.hashCode() : 0);
    result = result * 31 + ((relatedIds != null) ? relatedIds.hashCode() : 0);
    result = result * 31 + (reviewsAllowed ? 1 : 0);
    result = result * 31 + ((salePrice != null) ? salePrice.hashCode() : 0);
    result = result * 31 + ((shippingClass != null) ? shippingClass.hashCode() : 0);
    result = result * 31 + ((shippingClassId != null) ? shippingClassId.hashCode() : 0);
    result = result * 31 + (shippingRequired ? 1 : 0);
    result = result * 31 + (shippingTaxable ? 1 : 0);
    result = result * 31 + ((shortDescription != null) ? shortDescription.hashCode() : 0);
    result = result * 31 + ((sku != null) ? sku.hashCode() : 0);
    result = result * 31 + ((slug != null) ? slug.hashCode() : 0);
    result = result * 31 + (soldIndividually ? 1 : 0);
    result = result * 31 + ((status != null) ? status.hashCode() : 0);
    result = result * 31 + ((stockStatus != null) ? stockStatus.hashCode() : 0);
    result = result * 31 + ((tags != null) ? tags.hashCode() : 0);
    result = result * 31 + ((taxClass != null) ? taxClass.hashCode() : 0);
    result = result * 31 + ((taxStatus != null) ? taxStatus.hashCode() : 0);
    result = result * 31 + ((totalSales != null) ? totalSales.hashCode() : 0);
    result = result * 31 + ((type != null) ? type.hashCode() : 0);
    // Kept in the same position relative to virtual as in equals, though the hash would stay valid
    // either way since only the set of fields must match equals.
    result = result * 31 + ((stockLeftInStore != null) ? stockLeftInStore.hashCode() : 0);
    result = result * 31 + (virtual ? 1 : 0);
    result = result * 31 + ((weight != null) ? weight.hashCode() : 0);
    result = result * 31 + ((stockKeepingUnit != null) ? stockKeepingUnit.hashCode() : 0);
    result = result * 31 + ((personalizationType != null) ? personalizationType.hashCode() : 0);
    result = result * 31 + ((unitPricingMeasure != null) ? unitPricingMeasure.hashCode() : 0);
    // Equal objects must yield equal results here, which holds only while this method and equals
    // read the same fields.
    return result;
  }

  /**
   * Builds a single-line dump of every field as name=value pairs, relying on StringBuilder.append
   * to print null references as "null" and booleans as true or false.
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    // The printed prefix is "ProductResponseModel(", not the class name, so log searches must use
    // that text.
    sb.append("ProductResponseModel(");
    sb.append("averageRating=").append(averageRating);
    sb.append(", backordered=").append(backordered);
    sb.append(", backorders=").append(backorders);
    sb.append(", backordersAllowed=").append(backordersAllowed);
    sb.append(", buttonText=").append(buttonText);
    sb.append(", catalogVisibility=").append(catalogVisibility);
    // Appending a list uses the list's own toString, which in turn prints each element's toString.
    sb.append(", categories=").append(categories);
    sb.append(", dateCreated=").append(dateCreated);
    sb.append(", dateCreatedGmt=").append(dateCreatedGmt);
    sb.append(", dateModified=").append(dateModified);
    sb.append(", dateModifiedGmt=").append(dateModifiedGmt);
    sb.append(", description=").append(description);
    sb.append(", dimensions=").append(dimensions);
    sb.append(", downloadExpiry=").append(downloadExpiry);
    sb.append(", downloadLimit=").append(downloadLimit);
    sb.append(", downloadable=").append(downloadable);
    sb.append(", externalUrl=").append(externalUrl);
    sb.append(", featured=").append(featured);
    sb.append(", id=").append(productId);
    sb.append(", images=").append(images);
    sb.append(", links=").append(links);
    sb.append(", manageStock=").append(manageStock);
    sb.append(", menuOrder=").append(menuOrder);
    sb.append(", metaData=").append(metaData);
    sb.append(", name=").append(name);
    sb.append(", onSale=").append(onSale);
    sb.append(", parentId=").append(parentId);
    sb.append(", permalink=").append(permalink);
    sb.append(", price=").append(price);
    sb.append(", priceHtml=").append(priceHtml);
    sb.append(", purchasable=").append(purchasable);
    sb.append(", purchaseNote=").append(purchaseNote);
    sb.append(", ratingCount=").append(ratingCount);
    sb.append(", regularPrice=").append(regularPrice);
    sb.append(", relatedIds=").append(relatedIds);
    sb.append(", reviewsAllowed=").append(reviewsAllowed);
    sb.append(", salePrice=").append(salePrice);
    sb.append(", shippingClass=").append(shippingClass);
    sb.append(", shippingClassId=").append(shippingClassId);
    sb.append(", shippingRequired=").append(shippingRequired);
    sb.append(", shippingTaxable=").append(shippingTaxable);
    sb.append(", shortDescription=").append(shortDescription);
    sb.append(", sku=").append(sku);
    sb.append(", slug=").append(slug);
    sb.append(", soldIndividually=").append(soldIndividually);
    sb.append(", status=").append(status);
    sb.append(", stockStatus=").append(stockStatus);
    sb.append(", tags=").append(tags);
    sb.append(", taxClass=").append(taxClass);
    sb.append(", taxStatus=").append(taxStatus);
    sb.append(", totalSales=").append(totalSales);
    sb.append(", type=").append(type);
    sb.append(", stockLeftInStore=").append(stockLeftInStore);
    sb.append(", virtual=").append(virtual);
    sb.append(", weight=").append(weight);
    sb.append(", stockKeepingUnit=").append(stockKeepingUnit);
    sb.append(", personalizationType=").append(personalizationType);
    sb.append(", unitPricingMeasure=").append(unitPricingMeasure);
    // Closes the parenthesis opened by the prefix so the whole dump reads as one bracketed record.
    sb.append(")");
    return sb.toString();
  }


  /**
   * Every instance built here owns its own list and nested objects, so adding to one instance's
   * images or tags list leaves another instance's lists untouched even though the list fields
   * themselves are final.
   */
  public ProductResponse() { // Default empty constructor
    this.averageRating = "";
    this.backordered = false;
    this.backorders = "";
    this.backordersAllowed = false;
    this.buttonText = "";
    this.catalogVisibility = "";
    // A fresh empty list rather than null, so callers can iterate a product whose JSON lacked the
    // key without a null test, unless the JSON sent an explicit null.
    this.categories = new ArrayList<>();
    this.dateCreated = "";
    this.dateCreatedGmt = "";
    this.dateModified = "";
    this.dateModifiedGmt = "";
    this.description = "";
    // Builds the default Dimensions by passing three nulls and the int 7 to its constructor; what
    // that argument selects is defined in Dimensions.
    this.dimensions = new Dimensions(null, null, null, 7);
    this.downloadExpiry = "";
    this.downloadLimit = "";
    this.downloadable = false;
    this.externalUrl = "";
    this.featured = false;
    this.productId = "";
    this.images = new ArrayList<>();
    // Builds the default LinksProduct by passing two nulls and the int 3 to its constructor.
    this.links = new LinksProduct(null, null, 3);
    this.manageStock = false;
    this.menuOrder = "";
    this.metaData = new ArrayList<>();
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
    this.relatedIds = new ArrayList<>();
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
    this.stockStatus = "";
    this.tags = new ArrayList<>();
    this.taxClass = "";
    this.taxStatus = "";
    this.totalSales = "";
    this.type = "";
    // The three writable fields start empty like the final ones, so equals treats a fresh instance
    // and one whose setters were never called as the same.
    this.stockLeftInStore = "";
    this.virtual = false;
    this.weight = "";
    this.stockKeepingUnit = "";
    this.personalizationType = "";
    this.unitPricingMeasure = new ArrayList<>();

  }


}
