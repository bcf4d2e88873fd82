/*
 * Checks the ID-card field when submit is clicked. An entry of exactly 13 characters hides the
 * error, closes the dialog and passes the text to the listener. Any other entry shows the error
 * view with a message for either an empty entry or a wrong length.
 */
package app.coupon3;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.priravio.cpfreshmart.R;
import com.google.android.material.textfield.TextInputEditText;

import app.ui.util.TextInputUtils;

public final class IdCardSubmitListener implements View.OnClickListener {
    public final CouponIdCardDialog owner;
    public final CouponIdCardDialog.CouponIdCardListener callback;

    public IdCardSubmitListener(CouponIdCardDialog couponIdCardDialog, CouponIdCardDialog.CouponIdCardListener couponIdCardListener) {
        owner = couponIdCardDialog;
        callback = couponIdCardListener;
    }

    @Override
    public final void onClick(View view) {
        String string;
        AppCompatTextView appCompatTextView;
        String text = TextInputUtils.readText((TextInputEditText) owner.findCachedView(R.id.edtIDCardCPS), "edtIDCardCPS");
        // Only a 13-character entry passes. For example, 12 characters fails and shows the
        // wrong-length message.
        if (text.length() > 0 && text.length() == 13) {
            AppCompatTextView tvError = (AppCompatTextView) owner.findCachedView(R.id.tvError);
            // 8 is View.GONE, which clears any error left from an earlier failed attempt.
            tvError.setVisibility(8);
            owner.dismiss();
            CouponIdCardDialog.CouponIdCardListener actionCallback = callback;
            if (actionCallback != null) {
                TextInputEditText edtIDCardCPS = (TextInputEditText) owner.findCachedView(R.id.edtIDCardCPS);
                // The callback gets the field's current text through String.valueOf rather than
                // the string read above.
                actionCallback.onIdCardEntered(String.valueOf(edtIDCardCPS.getText()));
            }
        } else {
            AppCompatTextView tvError2 = (AppCompatTextView) owner.findCachedView(R.id.tvError);
            // 0 is View.VISIBLE.
            tvError2.setVisibility(0);
            if (text.length() == 0) {
                appCompatTextView = (AppCompatTextView) owner.findCachedView(R.id.tvError);
                string = owner.getString(R.string.dialog_coupon_cps_id_card_text_error_empty);
            } else if (text.length() != 13) {
                appCompatTextView = (AppCompatTextView) owner.findCachedView(R.id.tvError);
                string = owner.getString(R.string.dialog_coupon_cps_id_card_text_error_missing);
            } else {
                // Cannot be reached: a length other than 13 is caught above, and a length of 13
                // passed the first test.
                return;
            }
            appCompatTextView.setText(string);
        }
    }
}
