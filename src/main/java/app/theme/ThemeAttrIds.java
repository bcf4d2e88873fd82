package app.theme;

/**
 * Values ascend; the trailing comma adds no element, so the array holds thirteen ids.
 */
public final class ThemeAttrIds {

    // Two framework attribute ids followed by the app's own attribute ids
    public static final int[] ids = new int[]{
            16843071,
            16843072,
            2130968676,
            2130968677,
            2130968678,
            2130968679,
            2130968680,
            2130968681,
            2130968757,
            2130968758,
            2130968759,
            2130968760,
            2130968761,

    };

}
