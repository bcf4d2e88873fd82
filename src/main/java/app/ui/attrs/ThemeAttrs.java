/*
 * Holds a shared two-element int array of fixed values.
 */
package app.ui.attrs;

public final class ThemeAttrs {


    public static final int[] attrs = new int[]{2130968898, 2130968899};

}
