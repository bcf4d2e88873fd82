package app.ui.util;

import androidx.fragment.app.j_2;

import app.coupon3.ConfirmDialog;

import util.Intrinsics;

public final class FragmentLauncher {
    public static void replaceFragment(j_2 data, String i, Class aClass, ConfirmDialog context, j_2 target) {
        // Only data is null-checked here. The dialog is shown against target, and data is not used
        // after this check.
        Intrinsics.checkNotNullExpressionValue(data, i);
        // The class name serves as the tag
        context.show(target, aClass.getName());
    }
}
