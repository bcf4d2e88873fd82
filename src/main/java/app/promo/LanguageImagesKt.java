/*
 * Sets a language-specific promotion image into one of four image views found under a given view.
 * Each setter reads the saved language through getSavedLanguage, picks a Thai or English drawable
 * from it, finds its own image view by id and sets that drawable. Three setters use the img_exp
 * pair and the ran-out setter uses the img_ranout pair.
 */
package app.promo;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.priravio.cpfreshmart.R;

import u.d_2;

// Shows the badge image that matches the saved language.
public final class LanguageImagesKt {
    public static final void setCpsImage(View view) {
        Context context = view.getContext();
        d_2.c(context, "view.context");
        String savedLanguage = getSavedLanguage(context);
        // The drawable is img_exp_th when d_2.b passes for "th", else img_exp_en when it passes
        // for "en", else 0; the checks run in that order, so "th" is tried first.
        int drawableId = d_2.b(savedLanguage, "th") ? R.drawable.img_exp_th : d_2.b(savedLanguage, "en") ? R.drawable.img_exp_en : 0;
        // The cast requires imgExpCPS in the given view's layout to be an AppCompatImageView; the
        // other setters require the same of their own ids.
        AppCompatImageView imageView = (AppCompatImageView) view.findViewById(R.id.imgExpCPS);
        Context imageContext = view.getContext();
        Object lock = z.a_2.a;
        imageView.setImageDrawable(imageContext.getDrawable(drawableId));
    }

    public static final void setDeliveryImage(View view) {
        Context context = view.getContext();
        d_2.c(context, "view.context");
        String savedLanguage = getSavedLanguage(context);
        int drawableId = d_2.b(savedLanguage, "th") ? R.drawable.img_exp_th : d_2.b(savedLanguage, "en") ? R.drawable.img_exp_en : 0;
        AppCompatImageView imageView = (AppCompatImageView) view.findViewById(R.id.imgExpDelivery);
        Context imageContext = view.getContext();
        Object lock = z.a_2.a;
        imageView.setImageDrawable(imageContext.getDrawable(drawableId));
    }

    public static final void setEcomImage(View view) {
        Context context = view.getContext();
        d_2.c(context, "view.context");
        String savedLanguage = getSavedLanguage(context);
        int drawableId = d_2.b(savedLanguage, "th") ? R.drawable.img_exp_th : d_2.b(savedLanguage, "en") ? R.drawable.img_exp_en : 0;
        AppCompatImageView imageView = (AppCompatImageView) view.findViewById(R.id.imgExpECom);
        Context imageContext = view.getContext();
        Object lock = z.a_2.a;
        imageView.setImageDrawable(imageContext.getDrawable(drawableId));
    }

    public static final void setRanOutEcomImage(View view) {
        Context context = view.getContext();
        d_2.c(context, "view.context");
        String savedLanguage = getSavedLanguage(context);
        // The selection works as in the other setters but picks from the ran-out image pair.
        int drawableId = d_2.b(savedLanguage, "th") ? R.drawable.img_ranout_th : d_2.b(savedLanguage, "en") ? R.drawable.img_ranout_en : 0;
        AppCompatImageView imageView = (AppCompatImageView) view.findViewById(R.id.imgRanOutECom);
        Context imageContext = view.getContext();
        Object lock = z.a_2.a;
        imageView.setImageDrawable(imageContext.getDrawable(drawableId));
    }

    /**
     * Reads the "language" entry of the private (mode 0) "cpfreshmartlanguage" preferences, and
     * getString returns "th" when the key is absent.
     */
    public static final String getSavedLanguage(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("cpfreshmartlanguage", 0);
        d_2.c(sharedPreferences, "context.getSharedPrefere\u2026ROJECTNAME + LANGUAGE, 0)");
        try {
            // Any exception thrown while reading, including the one getString throws when the
            // stored value has another type, makes the method return an empty string.
            String string = sharedPreferences.getString("language", "th");
            // A null result reaches d_2.o() and then throw null; the NullPointerException from
            // that throw is caught below, so this case also returns an empty string.
            if (string == null) {
                d_2.o();
                throw null;
            }
            return string;
        } catch (Exception e) {
            return "";
        }
    }
}
