/*
 * Checks the ID card number typed into a VerifyIdCardDialog when a button is clicked. Exactly 13
 * characters hides the error label, dismisses the dialog and sends the field's text to
 * onIdCardConfirmed. Any other length shows the error label with one of two strings, chosen by
 * whether the text is empty.
 */
package app.coupon3;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.priravio.cpfreshmart.R;
import com.google.android.material.textfield.TextInputEditText;

import app.ui.util.TextInputUtils;
import kotlin.jvm.internal.Intrinsics;

public final class IdCardValidateClickListener implements View.OnClickListener {

    public IdCardValidateClickListener(VerifyIdCardDialog fragment, VerifyIdCardDialog.OnDialogListener listener) {
        this.fragment = fragment;
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        String idCard = TextInputUtils.readText((TextInputEditText) this.fragment.findCachedViewById(R.id.edtIDCardCPS), "edtIDCardCPS");

        // flag is true for any non-empty text, so with the length test only a 13-character entry
        // passes; characters are counted, not checked as digits.
        boolean flag = false;

        if (idCard.length() > 0) {
            flag = true;
        }

        if (flag && idCard.length() == 13) {
            AppCompatTextView tvError = (AppCompatTextView) this.fragment.findCachedViewById(R.id.tvError);
            Intrinsics.checkExpressionValueIsNotNull(tvError, "tvError");
            tvError.setVisibility(View.GONE);
            this.fragment.dismiss();
            VerifyIdCardDialog.OnDialogListener listener = this.listener;
            if (listener != null) {
                TextInputEditText edtIDCardCPS = (TextInputEditText) this.fragment.findCachedViewById(R.id.edtIDCardCPS);
                Intrinsics.checkExpressionValueIsNotNull(edtIDCardCPS, "edtIDCardCPS");
                // The confirmed value is read again from the field after dismiss() instead of
                // reusing idCard.
                listener.onIdCardConfirmed(String.valueOf(edtIDCardCPS.getText()));
            }
        } else {
            AppCompatTextView tvError = (AppCompatTextView) this.fragment.findCachedViewById(R.id.tvError);
            Intrinsics.checkExpressionValueIsNotNull(tvError, "tvError");
            // The label is made visible first and its text set below, so both error cases share
            // this step.
            tvError.setVisibility(View.VISIBLE);

            int text;

            // Empty text picks the empty-error string; a 12- or 14-character entry, for example,
            // reaches the second branch and gets the other string.
            if (idCard.length() == 0) {
                AppCompatTextView resId = (AppCompatTextView) this.fragment.findCachedViewById(R.id.tvError);
                Intrinsics.checkExpressionValueIsNotNull(resId, "tvError");
                text = R.string.dialog_coupon_cps_id_card_text_error_empty;
                resId.setText(this.fragment.getString(text));
            } else if (idCard.length() != 13) {
                AppCompatTextView resId = (AppCompatTextView) this.fragment.findCachedViewById(R.id.tvError);
                Intrinsics.checkExpressionValueIsNotNull(resId, "tvError");
                text = R.string.dialog_coupon_cps_id_card_text_error_missing;
                resId.setText(this.fragment.getString(text));
            }
        }
    }

    public final VerifyIdCardDialog fragment;
    public final VerifyIdCardDialog.OnDialogListener listener;
}
