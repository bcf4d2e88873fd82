package faq;

import kotlin.collections.ArraysKt;

import com.priravio.cpfreshmart.controller.faq.FrequentlyActivity;

import java.util.List;

import util.NullChecks;

/**
 * StringArrayLoader: Utility class to load a string array from resources
 * and convert it to a list.
 */
public final class StringArrayLoader {

    // -------------------------------------------------------------------------
    // Load a string array from resources and convert it to a list
    // -------------------------------------------------------------------------
    public static List loadFaqList(FrequentlyActivity activity, int resId, String name) {
        // The array is checked before conversion, with name labelling the value; the returned list
        // is raw-typed.
        String[] stringArray = activity.getResources().getStringArray(resId);
        NullChecks.checkValue(stringArray, name);
        return ArraysKt.toList(stringArray);
    }
}
