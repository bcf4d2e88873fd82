/*
 * Shows promotion categories as a horizontal pick list in which exactly one row, the one at
 * selectedPosition, is drawn highlighted. Each bind fills the row's name and picks a background,
 * text colour and icon URL by comparing its position with selectedPosition. It then attaches a
 * CategoryClickListener that carries the bound model and position. That listener moves the
 * highlight and reports the choice to the PromoListener. items starts empty and is replaced from
 * outside through the public field, and the adapter has no setter that notifies itself.
 */
package app.productlist;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.image.ImageLoader;
import app.model3.CategoryPromotionResponseModel;
import app.product.grid.ViewInflater;
import app.promoview.PromoView;

import com.priravio.cpfreshmart.R;

import java.util.ArrayList;
import java.util.List;

import mf.u_2;

import support.ChatLineIcons;

public final class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final PromoView.PromoListener listener;
    public List<CategoryPromotionResponseModel> items;
    /**
     * Defaults to 0, so the first category is highlighted until a click changes it.
     */
    public int selectedPosition;

    @Override
    public int getItemCount() {
        // An empty list gives 0, the same as its size; any count follows items at call time.
        return !(items.isEmpty())
                ? items.size()
                : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        u.d_2.k(parent, "parent");
        View view = ViewInflater.inflateView(parent, R.layout.item_categories, parent,
                false, "LayoutInflater.from(pare\u2026      false\n            )");
        return new CategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        u.d_2.k(holder, "holder");
        View vhItemView = ((CategoryViewHolder) holder).itemView;

        // The bound model is kept in objectRef so the click listener later reports the same model
        // this row displayed.
        u_2 objectRef = new u_2();
        objectRef.c = items.get(position);

        u.d_2.c(vhItemView, "vhItemView");
        TextView tvCategories = (AppCompatTextView) vhItemView.findViewById(R.id.tvCategories);
        u.d_2.c(tvCategories, "vhItemView.tvCategories");
        tvCategories.setText(((CategoryPromotionResponseModel) objectRef.c).name);

        ImageLoader.Loader imageLoader;
        Context context;
        String url;
        // Selected row: green gradient, white text and the hover icon; every other row gets a
        // white rectangle, green text and the plain icon.
        if (selectedPosition == position) {
            Object lock = ChatLineIcons.lock;
            vhItemView.setBackground(vhItemView.getContext().getDrawable(R.drawable.bg_green_gradient));
            ((AppCompatTextView) vhItemView.findViewById(R.id.tvCategories))
                    .setTextColor(vhItemView.getContext().getColor(R.color.colorWhite));
            imageLoader = ImageLoader.instance;
            context = vhItemView.getContext();
            u.d_2.c(context, "vhItemView.context");
            url = ((CategoryPromotionResponseModel) objectRef.c).iconHover;
        } else {
            Object lock = ChatLineIcons.lock;
            vhItemView.setBackground(vhItemView.getContext().getDrawable(R.drawable.bg_white_rectangle));
            ((AppCompatTextView) vhItemView.findViewById(R.id.tvCategories))
                    .setTextColor(vhItemView.getContext().getColor(R.color.colorTextGreen));
            imageLoader = ImageLoader.instance;
            context = vhItemView.getContext();
            u.d_2.c(context, "vhItemView.context");
            url = ((CategoryPromotionResponseModel) objectRef.c).icon;
        }
        AppCompatImageView imgCategories = vhItemView.findViewById(R.id.imgCategories);
        u.d_2.c(imgCategories, "vhItemView.imgCategories");
        // Whichever URL the branch chose is loaded into the circular icon view.
        imageLoader.loadCircleImage(context, url, imgCategories);

        // A fresh listener is attached on every bind, so it holds the position from this bind; a
        // row recycled for another index gets its own listener.
        vhItemView.setOnClickListener(new CategoryClickListener(objectRef, this, position));

    }

    public CategoryAdapter(PromoView.PromoListener listener) {
        this.listener = listener;
        this.items = new ArrayList<>();
    }

    public static final class CategoryViewHolder extends RecyclerView.ViewHolder {

        public CategoryViewHolder(View itemView) {
            super(itemView);
        }
    }
}
