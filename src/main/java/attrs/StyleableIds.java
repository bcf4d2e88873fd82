/*
 * Declares five fixed integer arrays as public constants and has no behaviour of its own. Entries
 * in every array are in ascending numeric order, and code that reads them by index depends on that
 * order. The first value of attrsExtra repeats the first value of attrsMain.
 */
package attrs;

public final class StyleableIds {

    public static final int[] attrsMain = new int[]{
            16843173,
            16843551,
            2130968615
    };
    public static final int[] attrsCircle = new int[]{
            2130968860,
            2130968861,
            2130968862,
            2130968863,
            2130968864,
            2130968865
    };
    public static final int[] attrsPadding = new int[]{
            16844082,
            16844083,
            16844095,
            16844143,
            16844144,
            2130968858,
            2130968866,
            2130968867,
            2130968868,
            2130969200
    };
    public static final int[] attrsLayout = new int[]{
            16843165,
            16843166,
            16843169,
            16843170,
            16843171,
            16843172,
            16843265,
            16843275,
            16844048,
            16844049,
            16844050,
            16844051
    };

    public final static int[] attrsExtra = new int[]{
            16843173,
            16844052
    };
}
