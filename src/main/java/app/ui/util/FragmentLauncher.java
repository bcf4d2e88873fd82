/*
 * Shows a ConfirmDialog on the target FragmentManager, tagged with a class name, after a check on
 * the first manager argument.
 */
package app.ui.util;

import androidx.fragment.app.FragmentManager;

import app.coupon3.ConfirmDialog;

import util.Intrinsics;

public final class FragmentLauncher {
    public static void replaceFragment(FragmentManager data, String i, Class aClass, ConfirmDialog context, FragmentManager target) {
        Intrinsics.checkNotNullExpressionValue(data, i);
        // The class name serves as the tag
        context.show(target, aClass.getName());
    }
}
