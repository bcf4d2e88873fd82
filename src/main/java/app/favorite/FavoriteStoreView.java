/*
 * Inflates the favorite store screen and reports taps on its back button to a
 * FavoriteView.Listener; the button has no click handler until setListener runs.
 */
package app.favorite;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.priravio.cpfreshmart.R;

public final class FavoriteStoreView implements FavoriteView, View.OnClickListener {
   public FavoriteView.Listener listener;
   public View rootView;

   @Override
   public void setListener(FavoriteView.Listener listener) {
      this.listener = listener;
      View rootView = this.rootView;
      ((ImageView)rootView.findViewById(R.id.btnBack)).setOnClickListener(this);

   }

   public FavoriteStoreView(LayoutInflater layoutInflater) {
      super();
      // A null parent means the view is not attached; the caller places getView() in its
      // hierarchy.
      this.rootView = layoutInflater.inflate(R.layout.activity_favorite_store, null);
   }

   @Override
   public View getView() {
      return this.rootView;
   }

   @Override
   public void onClick(View v) {
      View rootView = this.rootView;
      Integer clickedId;
      if (v != null) {
         clickedId = v.getId();
      } else {
         clickedId = null;
      }

      ImageView backButton = (ImageView)rootView.findViewById(R.id.btnBack);
      int backId = backButton.getId();
      // Any other id, or a null view, is ignored, and so is a back tap when no listener is set.
      if (clickedId != null && clickedId == backId) {
         FavoriteView.Listener listener = this.listener;
         if (listener != null) {
            listener.onBack();
         }
      }

   }
}
