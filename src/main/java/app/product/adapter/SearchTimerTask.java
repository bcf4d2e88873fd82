/*
 * Runs one product search for SearchActivity when the task fires. It reads the current text of the
 * search field and, if the network is available, sends it with the connection's language and store
 * id to the search endpoint. Otherwise it shows a connection warning in the search view and
 * reports it to the activity.
 */
package app.product.adapter;

import android.view.View;

import app.api.ApiConnection;
import app.api.ApiServiceFactory;
import app.api.ErrorHandlerG;
import app.api.ListResultHandler2;
import app.api.ViewMessageUtils;
import app.image.SnackbarHelper;

import com.priravio.cpfreshmart.R;
import com.priravio.cpfreshmart.controller.search.SearchActivity;
import com.google.android.material.textfield.TextInputEditText;

import java.util.TimerTask;

import app.search.SearchView;

public final class SearchTimerTask extends TimerTask
{
    public final SearchActivity activity;
    
    public SearchTimerTask(final SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        final ApiConnection apiService = new ApiConnection(this.activity, "searchApi");

        final SearchView mainSearchView = this.activity.searchView;
        final View view = mainSearchView.getView();

        final String search;
        // String.valueOf turns a null Editable into the text null rather than throwing.
        search = String.valueOf(((TextInputEditText) this.activity.findCachedView(R.id.textInputEditTextSearch)).getText());

        final SearchActivity listener = this.activity;

        if (apiService.isNetworkAvailable()) {
            final io.reactivex.Single observable = new ApiServiceFactory(apiService.context, "https://backend.shop.example/wp-json/ecom/v2/", true, 0).create()
                    .searchProducts(search, apiService.getLanguage(), apiService.getStoreId()).subscribeOn(le.a_2.a()).observeOn(ze.a_2.a);
            final ListResultHandler2 resultHandler = new ListResultHandler2(apiService, listener);
            // Errors are handled against the search view, and results are delivered to the
            // activity through ListResultHandler2.
            ye.a_2.a(observable, new ErrorHandlerG(apiService, view, listener), resultHandler);
        }
        else {
            final SnackbarHelper.Companion companion = SnackbarHelper.Companion;
            ViewMessageUtils.showStringInView(apiService.context, R.string.warning_text_network_connecting_failed, "context.resources.getStr\u2026etwork_connecting_failed)", companion, view);
            listener.reportWarning(apiService.tag);
        }
    }
}
