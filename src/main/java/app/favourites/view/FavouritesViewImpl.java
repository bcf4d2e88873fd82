/*
 * Inflates the favourites layout once in the constructor and returns that same View from getView.
 * setListener only stores the callback, and onClick is empty, so nothing in this class ever calls
 * a listener method.
 */
package app.favourites.view;

import android.view.LayoutInflater;
import android.view.View;

import com.priravio.cpfreshmart.R;

public final class FavouritesViewImpl implements FavouritesView, View.OnClickListener {

    public View meFavView;

    public FavouritesListener listener;

    public FavouritesViewImpl(LayoutInflater inflater) {
        this.meFavView = inflater.inflate(R.layout.fragment_me_favourites, null);
    }

    @Override
    public View getView() {
        return meFavView;
    }

    @Override
    public void setListener(FavouritesListener favouritesListener) {
        listener = favouritesListener;
    }

    @Override
    public void onClick(View view) {

    }

}
