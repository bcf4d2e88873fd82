/*
 * Contract for a home banner: exposes its root view and accepts one click listener.
 */
package app.brilalor;

import android.view.View;

public interface HomeBannerView {
    View getView();

    void setListener(HomeBannerListener listener);

    interface HomeBannerListener {
        void onBannerClick();
    }
}
