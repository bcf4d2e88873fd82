/*
 * Pairs a section name with its list of ProductWeight entries. The no-argument form starts with an
 * empty name and a fresh, empty ArrayList of its own.
 */
package app.model2;

import java.util.ArrayList;
import java.util.List;

import u.d_2;

public final class ProductSection {
    public String sectionName;
    public List<ProductWeight> productWeightList;

    public ProductSection() {
        this("", (List) (new ArrayList()));
    }

    public ProductSection(String sectionName, List<ProductWeight> productWeightList) {
        d_2.k(sectionName, "sectionName");

        d_2.k(productWeightList, "productWeightList");

        this.sectionName = sectionName;
        this.productWeightList = productWeightList;
    }
}
