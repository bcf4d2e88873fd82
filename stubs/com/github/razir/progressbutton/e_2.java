package com.github.razir.progressbutton;

import android.widget.TextView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Hand-on: the renamed name of progressbutton's DrawableButtonExtensionsKt; a() is showProgress. */
public final class e_2 {
    public static void a(TextView button, Function1<? super ProgressParams, Unit> params) {
        DrawableButtonExtensionsKt.showProgress(button, params);
    }
}
