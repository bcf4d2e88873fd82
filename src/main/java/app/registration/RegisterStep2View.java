/*
 * Contract for the second email registration step: a root view and a listener for back, next,
 * Facebook and LINE login, and the condition checkbox and condition text.
 */
package app.registration;

import android.view.View;

public interface RegisterStep2View {
    View getView();

    void setListener(RegisterStep2Listener listener);

    interface RegisterStep2Listener {
        void onBackClick();

        void onNextClick();

        void onFacebookLoginClick();

        void onLineLoginClick();

        void onConditionCheckClick();

        void onConditionTextClick();
    }
}
