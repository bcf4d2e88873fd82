/*
 * Acknowledge-button handler that simply dismisses the more-information dialog; it reports to no
 * listener.
 */
package app.coupon3;

import android.view.View;

public final class MoreInfoAckListener implements View.OnClickListener {
    public final MoreInformationDialog owner;

    public MoreInfoAckListener(MoreInformationDialog moreInformationDialog) {
        this.owner = moreInformationDialog;
    }

    @Override
    public final void onClick(View view) {
        this.owner.dismiss();
    }
}
