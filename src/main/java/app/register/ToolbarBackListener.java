/*
 * Toolbar navigation handler that reads the register view's listener at click time, so a replaced
 * listener is honoured; with none set, the click does nothing.
 */
package app.register;

import android.view.View;

public final class ToolbarBackListener implements View.OnClickListener {
    public final RegisterViewImpl view;

    @Override
    public final void onClick(View clicked) {
        RegisterView.RegisterListener listener = this.view.listener;
        if (listener != null) {
            listener.onBackClicked();
        }
    }

    public ToolbarBackListener(RegisterViewImpl registerView) {
        this.view = registerView;
    }
}
