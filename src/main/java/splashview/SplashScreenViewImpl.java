/*
 * Builds the splash page from its layout and holds the listener it is given.
 */
package splashview;

import android.view.LayoutInflater;
import android.view.View;

import com.priravio.cpfreshmart.R;

/**
 * The splash page (layout activity_splash_screen): the loading animation in imgLoading.
 */
public final class SplashScreenViewImpl implements SplashScreenView {
    public final View rootView;
    public Listener listener;

    public SplashScreenViewImpl(LayoutInflater layoutInflater) {
        this.rootView = layoutInflater.inflate(R.layout.activity_splash_screen, null);
    }

    @Override
    public View getRootView() {
        return rootView;
    }

    @Override
    public void registerListener(Listener listener) {
        // The listener is only stored, and a later call replaces it; no view in this class is
        // wired to call it.
        this.listener = listener;
    }
}
