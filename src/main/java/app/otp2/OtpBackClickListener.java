/*
 * Forwards toolbar back-navigation clicks to the owning OtpScreen's listener, read at click time,
 * so it does nothing while that listener is null.
 */
package app.otp2;

import android.view.View;

public final class OtpBackClickListener implements View.OnClickListener {
    public final OtpScreen screen;

    public OtpBackClickListener(OtpScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        OtpView.OtpListener listener = screen.listener;
        if (listener != null) {
            listener.onBack();
        }
    }
}
