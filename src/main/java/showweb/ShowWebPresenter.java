package showweb;

import android.view.View;

/**
 * Contract of the in-app web page: its root view, and the callback that takes back and close.
 */
public interface ShowWebPresenter {
    View getRootView();

    void attach(ShowWebCallback callback);

    interface ShowWebCallback {
        void goBack();

        void closePage();
    }
}
