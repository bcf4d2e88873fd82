/*
 * Shows search suggestions as rows with a product image and a name, and sends a tapped row's
 * SearchResponseModel to the SearchListener's onCategorySelected through KeywordClickListener.
 * Binding picks the image source from item.image: an empty string loads a fixed drawable resource
 * with Glide, and anything else goes to ImageLoader for a center-cropped load.
 */
package app.product.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.priravio.cpfreshmart.R;
import com.bumptech.glide.Glide;

import app.image.ImageLoader;
import app.model3.SearchResponseModel;
import app.product.grid.ViewContextHelper;
import app.product.grid.ViewInflater;
import app.search.SearchView;

import app.click.ClickBinder;

import java.util.ArrayList;
import java.util.List;

public final class KeywordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    public final SearchView.SearchListener listener;
    /**
     * Filled or replaced by the owner and read by position; each entry's image must be non-null,
     * because binding calls length() on it.
     */
    public List<SearchResponseModel> items;
    
    public KeywordAdapter(final SearchView.SearchListener searchListener) {
        this.listener = searchListener;
        this.items = new ArrayList<SearchResponseModel>();
    }
    
    @Override
    public int getItemCount() {
        return this.items.isEmpty() ? 0 : this.items.size();
    }
    
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int n) {
        return new KeywordAdapter.KeywordViewHolder(ViewInflater.inflateView(viewGroup, R.layout.item_search_keyword, (ViewGroup)viewGroup, false, "LayoutInflater.from(pare\u2026      false\n            )"));
    }
    
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int n) {

        final View view = ((KeywordViewHolder) holder).itemView;
        final SearchResponseModel item = this.items.get(n);

        final String image = item.image;
        // Empty image text selects the bundled drawable, used both as the image and as its
        // placeholder.
        if (image.length() == 0 ? true : false) {
            final Context context = ViewContextHelper.getContext(view, "vhItemView", "vhItemView.context");

            final AppCompatImageView imgProduct = (AppCompatImageView) view.findViewById(R.id.imgProduct);

            final AppCompatImageView view2 = imgProduct;
            final Context context2 = context;
            // The Glide load is skipped when the view's context is an Activity that is finishing
            // or destroyed, because Glide.with rejects a destroyed Activity; any other context
            // always loads.
            final boolean finishing = context2 instanceof Activity;
            boolean b = false;
            if (finishing) {
                final Activity activity = (Activity)context2;
                if (activity.isFinishing() || activity.isDestroyed()) {
                    b = true;
                }
            }
            if (!b) {
                Glide.with(context2).load(2131231139).apply(new r7.e_2().g())
                        .placeholder(context2.getDrawable(2131231139)).into(view2);
            }
        }
        else {
            final ImageLoader.Loader instance = ImageLoader.instance;
            final Context context3 = ViewContextHelper.getContext(view, "vhItemView", "vhItemView.context");

            final AppCompatImageView imgProduct2 = (AppCompatImageView) view.findViewById(R.id.imgProduct);

            // Non-empty image text is handed to the shared ImageLoader as the source for a
            // center-cropped load into imgProduct.
            instance.loadCenterCropImage(context3, image, imgProduct2);
        }

        final AppCompatTextView appCompatTextView = (AppCompatTextView) view.findViewById(R.id.tvSearch);
        appCompatTextView.setText(item.name);

        // The row click passes the whole model, not just its name, so the listener gets the same
        // object that was bound.
        ClickBinder.forView(view).setOnClickListener(new KeywordClickListener(item, this, n));
    }

    public static final class KeywordViewHolder extends RecyclerView.ViewHolder
    {
        public KeywordViewHolder(final View view) {
            super(view);
        }
    }
}
