/*
 * Inflates the Categories layout and hands its root to the caller; setListener ties just one
 * button to the listener.
 */
package app.view;

import android.view.LayoutInflater;
import android.view.View;

import com.priravio.cpfreshmart.R;

/**
 * Inflates fragment_categories; the sort button opens or closes the sort choices.
 */
public final class CategoriesViewImpl implements CategoriesView {
    public final View rootView;

    public CategoriesViewImpl(LayoutInflater inflater) {
        this.rootView = inflater.inflate(R.layout.fragment_categories, null);
    }

    @Override
    public View getRootView() {
        return rootView;
    }

    @Override
    public void setListener(ProductActionListener listener) {
        // The lambda captures listener without storing it in a field, so a later setListener call
        // replaces the button's handler with the new listener.
        rootView.findViewById(R.id.btnSelectFilter).setOnClickListener(v -> listener.toggleFilterPanel());
    }
}
