/*
 * Contract for the search screen: it exposes its root view and takes one listener whose callbacks
 * cover the toolbar buttons, typing, and product, keyword, category and filter actions.
 */
package app.search;

import android.view.View;

import app.model3.PopularSearchResponseModel;
import app.model3.Product;
import app.model3.ProductSearchResponseModel;
import app.model3.SearchResponseModel;

public interface SearchView {
    public interface SearchListener {

        /**
         * Called from SearchTextWatcher.afterTextChanged with the full current text on every edit,
         * not only on an explicit submit.
         */
        public void onSearchSubmitted(String submitString);

        public void onTextSubmitted(String submitString);

        public void onBack();

        /**
         * SearchScreen calls showKeyboard just before this.
         */
        public void onCartClicked();

        /**
         * Raised by the clear button, which SearchTextWatcher shows only while the field has text.
         */
        public void onClearSearch();

        public void onSeeAllClicked();

        public void onSeeAllSuggested();

        /**
         * Called from onTextChanged, so for one edit it arrives before onSearchSubmitted with the
         * same text.
         */
        public void onQueryChanged(String query);

        public void onProductSelected(ProductSearchResponseModel product, int position);

        public void onProductDetail(ProductSearchResponseModel product);

        public void onProductAdded(ProductSearchResponseModel product, int count);

        public void onProductLiked(ProductSearchResponseModel product);

        public void onProductOpened(ProductSearchResponseModel product);

        public void onProductSelectedAgain(ProductSearchResponseModel product);

        public void onKeywordSelected(String item);

        public void onCategorySelected(SearchResponseModel item);

        public void onSuggestionAdded(ProductSearchResponseModel product, int count);

        public void onProductViewed(ProductSearchResponseModel product, int count);

        public void onItemSelected(Product item);

        public void onItemChanged(Product item, int count);

        public void onItemFavorited(Product item);

        public void onItemClicked(Product item, int count);

        public void onItemAdded(Product item, int count);

        public void onItemUpdated(Product item, int count);

        public void onItemRemoved(Product item);

        public void onItemTapped(Product item);

        public void onFilterApplied(PopularSearchResponseModel filters);

    }

    public View getView();

    public void setListener(SearchListener listener);

}
