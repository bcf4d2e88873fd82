/*
 * Watches the coupon search field: after each edit it shows the clear button only while the text
 * is non-empty and sends the new text to the page's listener.
 */
package app.coupon4;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.appcompat.widget.AppCompatImageView;

import com.priravio.cpfreshmart.R;

public final class SearchTextWatcher implements TextWatcher {
   public final CouponPage page;

   @Override
   public void onTextChanged(CharSequence s, int start, int before, int count) {
   }

   @Override
   public void beforeTextChanged(CharSequence s, int start, int count, int after) {
   }

   @Override
   public void afterTextChanged(Editable s) {
      AppCompatImageView clearButton;
      byte visibility;
      pickVisibility: {
         // String.valueOf turns a null Editable into "null", which has length 4, so the button
         // would then show.
         int length = String.valueOf(s).length();
         if (length > 0) {
            length = 1;
         } else {
            length = 0;
         }

         if (length != 0) {
            clearButton = (AppCompatImageView)this.page.rootView.findViewById(R.id.btnClearSearch);
            // 0 and 4 are View.VISIBLE and View.INVISIBLE; INVISIBLE keeps the button's space in
            // the layout.
            visibility = 0;
            break pickVisibility;
         }

         clearButton = (AppCompatImageView)this.page.rootView.findViewById(R.id.btnClearSearch);
         visibility = 4;
      }

      clearButton.setVisibility(visibility);
      CouponView.Listener listener = this.page.listener;
      // setListener stores the listener before it attaches this watcher, so this throws only if
      // the listener field is later set to null.
      if (listener == null) {
         throw new NullPointerException();
      }

      listener.onSearchChanged(String.valueOf(s));
   }

   public SearchTextWatcher(CouponPage page) {
      this.page = page;
   }
}
