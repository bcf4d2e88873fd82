/*
 * A page exposes its view and takes a listener for next and previous navigation.
 */
package app.ui.payment;

import android.view.View;

public interface PageContract {
    interface PageListener {
        void onNext();
        void onPrevious();
    }
    public void setListener(PageListener pageListener);
    public View getView();
}
