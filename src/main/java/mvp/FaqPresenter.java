package mvp;

import android.view.View;

/**
 * Contract of the FAQ page: its root view, and the listener that takes back, refresh and the
 * "read more" link of the first group.
 */
public interface FaqPresenter {
    View getView();

    void setListener(Callback listener);

    interface Callback {
        void onRefresh();

        void goBack();

        // The page that hosts the FAQ names no target for the link, so it does nothing there.
        default void onClickRead() {
        }
    }
}
