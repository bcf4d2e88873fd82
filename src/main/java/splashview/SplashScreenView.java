package splashview;

import android.view.View;

/**
 * Contract of the splash page: its root view, and the listener registered once the start-up
 * requests are sent. The page itself has no controls.
 */
public interface SplashScreenView {
    View getRootView();

    void registerListener(Listener listener);

    interface Listener {
    }
}
