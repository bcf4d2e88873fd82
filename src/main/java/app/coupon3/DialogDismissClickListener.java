/*
 * Click handler that only dismisses the VerifyIdCardDialog it holds, with no listener callback.
 */
package app.coupon3;

import android.view.View;

public final class DialogDismissClickListener implements View.OnClickListener {

    public DialogDismissClickListener(VerifyIdCardDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.dismiss();
    }

    public final VerifyIdCardDialog fragment;


}
