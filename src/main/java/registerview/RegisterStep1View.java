package registerview;

import android.view.View;

/**
 * Contract of the profile step of registration: its root view, and the listener that takes back,
 * the title and birth-date pickers and the register button.
 */
public interface RegisterStep1View {
    View getRootView();

    void setListener(Listener listener);

    interface Listener {
        void goBack();

        void showPrefixPicker();

        void showDayPicker();

        void showMonthPicker();

        void showYearPicker();

        void validateInput();

        void onDialogCancelled();

        void onDialogClosed();
    }
}
