/*
 * Inflates the coupon screen and passes user actions on it to a CouponView.Listener. The click
 * handlers and the search watcher are attached only inside setListener, so it must be called after
 * construction. onClick compares the clicked view's id with the back, clear, collect, page
 * container and toolbar views. Back and collect go to the listener, clear empties the search text,
 * and taps on the container or toolbar hide the soft keyboard. SearchTextWatcher reads the public
 * listener and rootView fields directly.
 */
package app.coupon4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.priravio.cpfreshmart.R;
import com.google.android.material.textfield.TextInputEditText;

import app.adapter.KeyboardUtils;
import app.ui.creditcard.ServiceLocator;

public final class CouponPage implements CouponView, View.OnClickListener {
   public View rootView;
   public CouponView.Listener listener;

   @Override
   public void setListener(CouponView.Listener listener) {
      // The listener is stored before the watcher and handlers are attached, so any event they
      // deliver finds it already set.
      this.listener = listener;
      View rootView = this.rootView;
      // rootView is a public field; if it has been set to null, only the listener is stored and
      // nothing is wired.
      if (rootView != null) {
         ((TextInputEditText)rootView.findViewById(R.id.textInputEditSearchCoupon)).addTextChangedListener(new SearchTextWatcher(this));
         ((ImageView)rootView.findViewById(R.id.btnBack)).setOnClickListener(this);
         ((AppCompatButton)rootView.findViewById(R.id.btnCollectCoupon)).setOnClickListener(this);
         ((AppCompatImageView)rootView.findViewById(R.id.btnClearSearch)).setOnClickListener(this);
         ((ConstraintLayout)rootView.findViewById(R.id.containerPage)).setOnClickListener(this);
         ((Toolbar)rootView.findViewById(R.id.toolbar)).setOnClickListener(this);
      }

   }

   public CouponPage(LayoutInflater layoutInflater) {
      super();
      // Inflated with a null parent, so the view is not attached anywhere; the caller adds
      // getView() to its own hierarchy.
      this.rootView = layoutInflater.inflate(R.layout.activity_my_coupon, null);
   }

   @Override
   public View getView() {
      return this.rootView;
   }

   public final void hideKeyboard() {
      // A null input method manager is turned at once into a NullPointerException instead of being
      // passed on.
      InputMethodManager imm = (InputMethodManager)ServiceLocator.getService(this.rootView, "mRootView", "input_method");
      if (imm == null) {
         throw new NullPointerException();
      }

      KeyboardUtils.setTextAndHideKeyboard((TextInputEditText)this.rootView.findViewById(R.id.textInputEditSearchCoupon),
              "mRootView.textInputEditSearchCoupon", imm, 0);
   }

   @Override
   public void onClick(View v) {
      View target;
      Integer clickedId;
      // Breaking out of this block is the only path to hideKeyboard below; every other branch
      // returns first.
      dismissKeyboard: {
         target = this.rootView;
         if (v != null) {
            clickedId = v.getId();
         } else {
            // A null view gives a null id, which matches no target, so control ends at the final
            // return and nothing happens.
            clickedId = null;
         }

         target = target.findViewById(R.id.btnBack);
         int targetId = target.getId();
         if (clickedId == null || clickedId != targetId) {
            target = this.rootView.findViewById(R.id.btnClearSearch);
            targetId = target.getId();
            if (clickedId != null && clickedId == targetId) {
               ((TextInputEditText)this.rootView.findViewById(R.id.textInputEditSearchCoupon)).setText("");
               return;
            }

            target = this.rootView.findViewById(R.id.btnCollectCoupon);
            targetId = target.getId();
            // If collect matched but no listener is set, control skips the else branch and reaches
            // the return at the end of the block, so the keyboard stays open.
            if (clickedId != null && clickedId == targetId) {
               CouponView.Listener listener = this.listener;
               if (listener != null) {
                  listener.onCouponCollected();
                  return;
               }
            } else {
               target = this.rootView.findViewById(R.id.containerPage);
               targetId = target.getId();
               // A tap on the container or the toolbar breaks out to hide the keyboard; any other
               // id returns here.
               if (clickedId == null || clickedId != targetId) {
                  target = this.rootView.findViewById(R.id.toolbar);
                  if (clickedId == null || clickedId != target.getId()) {
                     return;
                  }
               }
               break dismissKeyboard;
            }
         } else {
            // A back tap with no listener set falls through to the return below and does nothing.
            CouponView.Listener listener = this.listener;
            if (listener != null) {
               listener.onBack();
               return;
            }
         }

         return;
      }

      this.hideKeyboard();
   }
}
