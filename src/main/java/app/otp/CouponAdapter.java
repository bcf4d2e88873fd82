package app.otp;

import android.view.View;

/**
 * Contract of the six-box code page of the phone registration step: its root view, and the
 * listener that takes back, resend and confirm.
 */
public interface CouponAdapter {
    View getView();

    void bind(CpsViewHolder listener);

    interface CpsViewHolder {
        void onBack();

        void onResend();

        void onConfirm();
    }
}
