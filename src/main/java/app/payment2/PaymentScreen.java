/*
 * Contract for the payment screen: it exposes its root view and reports back taps to an optional
 * listener.
 */
package app.payment2;

import android.view.View;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PaymentScreen {

    void setListener(@Nullable PaymentScreenListener listener);

    @NotNull
    View getView();

    interface PaymentScreenListener {
        void onBackClick();
    }
}
