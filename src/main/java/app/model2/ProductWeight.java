/*
 * Pairs a group id with a list of unit pricing measures, and offers constructors that fill in
 * defaults.
 */
package app.model2;

import java.util.ArrayList;
import java.util.List;

import app.model3.UnitPricingMeasure;

import u.d_2;

public final class ProductWeight {
    public String groupId;
    public List<UnitPricingMeasure> weights;

    public ProductWeight() {
        // Mask 7 sets all three bits, which gives an empty id, 0.0 and a new empty list.
        this((String) null, 0.0D, (List) null, 7);
    }

    public ProductWeight(String id, double value, List<UnitPricingMeasure> weightList) {
        d_2.k(id, "id");

        d_2.k(weightList, "weightList");

        this.groupId = id;
        this.weights = weightList;
    }

    // Each bit set in mask replaces the matching argument with its default.
    public ProductWeight(String id, double value, List weightList, int mask) {
        this((mask & 1) != 0 ? "" : id,
                (mask & 2) != 0 ? 0.0D : value,
                (mask & 4) != 0 ? new ArrayList() : weightList);
    }
}
