/*
 * Holds two arrays of attribute ids, one with two entries and one with seven. Each array is in
 * ascending order, and an id's position is its index.
 */
package styleables;

// Styleable attribute resource ids.
public final class AttrIds {
    public static final int[] firstAttrIds = new int[]{
            2130968916,
            2130969101
    };

    public static final int[] secondAttrIds = new int[]{
            16842931,
            2130968925,
            2130968926,
            2130968927,
            2130968971,
            2130968980,
            2130968981
    };

}
