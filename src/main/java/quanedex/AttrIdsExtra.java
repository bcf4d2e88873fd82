/*
 * Holds eleven attribute ids in one array, in ascending order. Each id's position in the array is
 * its index.
 */
package quanedex;

// Styleable attribute resource ids.
public final class AttrIdsExtra {
    public static final int[] attrIds = new int[]{
            16842948,
            16842993,
            2130968851,
            2130968852,
            2130968853,
            2130968854,
            2130968855,
            2130968924,
            2130969046,
            2130969089,
            2130969095
    };

}
