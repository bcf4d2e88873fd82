/*
 * Binds a list of category models into rows showing a name and an image, with exactly one row
 * styled as selected. The selected index lives in the adapter. A tap asks RecyclerView to rebind
 * the old and new rows, moves the index, then reports the position and model to the listener. Row
 * 0 loads a local resource through Glide, while every other row goes through the shared image
 * loader with the active or plain URL, depending on selection.
 */
package app.category;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.priravio.cpfreshmart.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import app.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import app.model3.CategoryResponseModel;

import app.view.CategoriesView.ProductActionListener;

import app.request.e_2;

import app.product.grid.ViewInflater;

public final class CategoryAdapter
extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * May be null; taps then still move the highlight but nothing is reported.
     */
    public final ProductActionListener listener;
    /**
     * While true, taps are ignored entirely: neither the highlight nor the listener changes.
     */
    public boolean clickLocked;
    /**
     * There is no setter here, so callers replace this public list directly and must notify the
     * adapter themselves.
     */
    public List<CategoryResponseModel> items;
    /**
     * Starts at -1 and is raised to 0 on the first bind, so the first row is selected by default.
     */
    public int selectedPosition;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        View itemView = ((CategoryViewHolder) holder).itemView;
        CategoryResponseModel item = this.items.get(position);
        // Set only when row 0 is bound inside an activity that is finishing or destroyed; the
        // Glide load is then skipped and the image view keeps whatever it last showed.
        boolean finishing = false;
        if (this.selectedPosition < 0) {
            this.selectedPosition = 0;
        }
        TextView title = (AppCompatTextView) itemView.findViewById(R.id.tvCategories);
        title.setText(item.name);
        // Selected rows get the green gradient, white text and the active image URL; the else
        // branch uses the white rectangle, green text and plain URL. Example: with selection at 2,
        // row 2 takes this branch and rows 1 and 3 take the other.
        if (this.selectedPosition == position) {
            itemView.setBackground(itemView.getContext().getDrawable(R.drawable.bg_green_gradient));
            ((AppCompatTextView) itemView.findViewById(R.id.tvCategories))
                    .setTextColor(itemView.getContext().getColor(R.color.colorWhite));
            if (position != 0) {
                ImageLoader.Loader loader = ImageLoader.instance;
                loader.loadImage(itemView.getContext(), item.activeImageUrl,
                        (AppCompatImageView) itemView.findViewById(R.id.imgCategories));
            } else {
                // The first entry shows a built-in icon instead of a remote image.
                Context context = itemView.getContext();
                AppCompatImageView image = (AppCompatImageView) itemView.findViewById(R.id.imgCategories);
                if (context instanceof Activity) {
                    Activity activity = (Activity) context;
                    if (activity.isFinishing() || activity.isDestroyed()) {
                        finishing = true;
                    }
                }
                if (!finishing) {
                    // Selected and unselected states load different resources, and both fall back
                    // to the same error drawable.
                    RequestBuilder<Drawable> request = Glide.with(context).load(2131230973);
                    e_2 options = new e_2();
                    request.apply(options.m()).error(context.getDrawable(2131231139)).into(image);
                }
            }
        } else {
            itemView.setBackground(itemView.getContext().getDrawable(R.drawable.bg_white_rectangle));
            ((AppCompatTextView) itemView.findViewById(R.id.tvCategories))
                    .setTextColor(itemView.getContext().getColor(R.color.colorTextGreen));
            if (position != 0) {
                ImageLoader.Loader loader = ImageLoader.instance;
                loader.loadImage(itemView.getContext(), item.imageUrl,
                        (AppCompatImageView) itemView.findViewById(R.id.imgCategories));
            } else {
                Context context = itemView.getContext();
                AppCompatImageView image = (AppCompatImageView) itemView.findViewById(R.id.imgCategories);
                if (context instanceof Activity) {
                    Activity activity = (Activity) context;
                    if (activity.isFinishing() || activity.isDestroyed()) {
                        finishing = true;
                    }
                }
                if (!finishing) {
                    RequestBuilder<Drawable> request = Glide.with(context).load(2131230972);
                    e_2 options = new e_2();
                    request.apply(options.m()).error(context.getDrawable(2131231139)).into(image);
                }
            }
        }
        // The click handler captures this bind's position and item. notifyItemChanged only
        // schedules a rebind, so assigning the index afterwards still lets both rows see it.
        // Example: selection 0, tap row 3: rows 0 and 3 rebind, and the listener receives 3 and
        // its item.
        itemView.setOnClickListener(view -> {
            if (!this.clickLocked) {
                notifyItemChanged(this.selectedPosition);
                notifyItemChanged(position);
                this.selectedPosition = position;
                ProductActionListener current = this.listener;
                if (current != null) {
                    current.onCategoryClicked(position, item);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        if (!this.items.isEmpty()) return this.items.size();
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int n) {
        // Every row uses the same layout; the view type argument is not read.
        return new CategoryViewHolder(ViewInflater.inflateView(viewGroup, R.layout.item_categories, viewGroup, false, "LayoutInflater.from(pare\u2026      false\n            )"));
    }

    public CategoryAdapter(ProductActionListener productActionListener) {
        this.listener = productActionListener;
        this.items = new ArrayList<>();
        this.selectedPosition = -1;
    }

    /**
     * Holds only the row view; children are looked up by id on each bind.
     */
    public static final class CategoryViewHolder
    extends RecyclerView.ViewHolder {
        public CategoryViewHolder(View view) {
            super(view);
        }
    }

}
