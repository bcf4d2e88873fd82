/*
 * Shows three favorite-store slots, filling each from the stores list by index and showing a
 * numbered placeholder for any slot past the list's end. onBindViewHolder picks which of two
 * containers to show for each position. It writes the store's id, name and phone, and styles the
 * default-address row from the store's primaryAddress value. Every button forwards to the
 * FavoriteView.Listener given at construction, which may be null, so each click checks it first.
 * Nothing here calls a notify method, so a change to stores shows only when rows are rebound.
 */
package favorite.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.favorite.FavoriteView;
import app.model3.ShippingAddressResponse;
import app.product.grid.LayoutVisibilityHelper;
import app.product.grid.StringBuilderFactory;
import app.product.grid.TextColorHelper;
import app.product.grid.ViewInflater;

import com.priravio.cpfreshmart.R;

import app.click.ClickBinder;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Ref.ObjectRef;

import util.Intrinsics;

import support.ChatLineIcons;

public final class FavoriteStoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Receives all click events from the rows; a null listener makes every button do nothing.
     */
    public final FavoriteView.Listener listener;

    /**
     * Read by index during binding, where slot N shows stores.get(N); with more than three
     * entries, entries after the third are never shown.
     */
    public List<ShippingAddressResponse> stores;

    public FavoriteStoreAdapter(FavoriteView.Listener listener) {
        this.listener = listener;
        // Starts empty, so all three slots show the placeholder until callers fill the list.
        this.stores = new ArrayList<>();
    }

    // Always three slots; slots without a store show the empty state.
    @Override
    public int getItemCount() {
        return 3;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The inflated row is not attached here (attach flag false) because RecyclerView adds the
        // holder's view itself.
        return new FavoriteStoreViewHolder(ViewInflater.inflateView(parent, R.layout.item_favorite_store, parent, false,
                "LayoutInflater.from(pare…      false\n            )"));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Views are found by id on every bind, since the holder keeps no references.
        final View vhItemView = ((FavoriteStoreViewHolder) holder).itemView;
        final ShippingAddressResponse storeShippingAddress;
        int size = stores.size();
        // One-based slot number, used both to test whether the list reaches this slot and as the
        // placeholder label.
        final int correctPosition = position + 1;
        Intrinsics.checkNotNullExpressionValue(vhItemView, "vhItemView");
        // Worked example: with two stores, positions 0 and 1 give correctPosition 1 and 2, which
        // are at most 2, so they show data; position 2 gives 3 and falls to the placeholder.
        if (size >= correctPosition) {
            // The helper is passed containerHasData with visibility 0 (View.VISIBLE) and returns
            // the view with id containerEmptyData, which the next lines hide.
            LinearLayout containerEmptyData = (LinearLayout) LayoutVisibilityHelper.setLayoutVisibilityAndFind((LinearLayout) vhItemView.findViewById(R.id.containerHasData),
                    "vhItemView.containerHasData", 0, vhItemView, R.id.containerEmptyData
            );
            Intrinsics.checkNotNullExpressionValue(containerEmptyData, "vhItemView.containerEmptyData");
            containerEmptyData.setVisibility(View.GONE);
            storeShippingAddress = stores.get(position);
            String storeId = "";
            // Each field read is wrapped so a null element in stores leaves the empty-string
            // default instead of failing the bind.
            try{            
                storeId= storeShippingAddress.storeId;
            } catch (Exception e) {
            }
            String storeName = "";
            try{            
                storeName = storeShippingAddress.storeName;
            } catch (Exception e) {
            }
            String storeTel = "";
            try{            
                storeTel = storeShippingAddress.storeTel;
            } catch (Exception e) {
            }

            TextView tvStoreId = (AppCompatTextView) vhItemView.findViewById(R.id.tvStoreId);
            Intrinsics.checkNotNullExpressionValue(tvStoreId, "vhItemView.tvStoreId");
            tvStoreId.setText(String.valueOf(storeId));
            TextView tvStoreName = (AppCompatTextView) vhItemView.findViewById(R.id.tvStoreName);
            Intrinsics.checkNotNullExpressionValue(tvStoreName, "vhItemView.tvStoreName");
            tvStoreName.setText(storeName);
            TextView tvStoreTel = (AppCompatTextView) vhItemView.findViewById(R.id.tvStoreTel);
            Intrinsics.checkNotNullExpressionValue(tvStoreTel, "vhItemView.tvStoreTel");
            tvStoreTel.setText(String.valueOf(storeTel));
            // Holds primaryAddress in a mutable box so the btnSetPrimary click listener created
            // below can read the value captured at bind time.
            final ObjectRef ref = new ObjectRef<>();
            String primaryAddress = "";
            try{            
                primaryAddress = storeShippingAddress.primaryAddress;
            } catch (Exception e) {
            }
            ref.element = primaryAddress;
            // Only the exact value "yes" marks the default address: the check icon is shown and
            // the label is green. Any other value, including null, takes the else branch.
            if (Intrinsics.areEqual(ref.element, "yes")) {
                AppCompatImageView imgPrimary = (AppCompatImageView) vhItemView.findViewById(R.id.imgPrimary);
                Intrinsics.checkNotNullExpressionValue(imgPrimary, "vhItemView.imgPrimary");
                imgPrimary.setVisibility(View.VISIBLE);
                TextView tvSetPrimary = (AppCompatTextView) vhItemView.findViewById(R.id.tvSetPrimary);
                Intrinsics.checkNotNullExpressionValue(tvSetPrimary, "vhItemView.tvSetPrimary");
                tvSetPrimary.setText(vhItemView.getContext().getString(R.string.text_default_shipping_address));
                Object lock = ChatLineIcons.lock;
                ((FrameLayout) TextColorHelper.setTextColorAndFind(vhItemView.getContext(),
                        R.color.colorTextGreen, (AppCompatTextView) vhItemView.findViewById(R.id.tvSetPrimary), vhItemView, R.id.btnEdit
                )).setOnClickListener(new View.OnClickListener() {

                    @Override
                    public final void onClick(View view) {
                        FavoriteView.Listener listener = FavoriteStoreAdapter.this.listener;      
                        if (listener != null) {
                            listener.onItemRemoved(storeShippingAddress);
                        }
                    }
                });
            } else {
                // INVISIBLE rather than GONE keeps the icon's space, so rows line up whether or
                // not they are the default.
                AppCompatImageView imgPrimary = (AppCompatImageView) vhItemView.findViewById(R.id.imgPrimary);
                Intrinsics.checkNotNullExpressionValue(imgPrimary, "vhItemView.imgPrimary");
                imgPrimary.setVisibility(View.INVISIBLE);
                TextView tvSetPrimary = (AppCompatTextView) vhItemView.findViewById(R.id.tvSetPrimary);
                Intrinsics.checkNotNullExpressionValue(tvSetPrimary, "vhItemView.tvSetPrimary");
                tvSetPrimary.setText(vhItemView.getContext().getString(R.string.text_set_default_shipping_address));
                Object lock = ChatLineIcons.lock;
                ((FrameLayout) TextColorHelper.setTextColorAndFind(vhItemView.getContext(),
                                R.color.colorBlack, (AppCompatTextView) vhItemView.findViewById(R.id.tvSetPrimary), vhItemView, R.id.btnEdit
                )).setOnClickListener(new View.OnClickListener() {

                    @Override
                    public final void onClick(View view) {
                        FavoriteView.Listener listener = FavoriteStoreAdapter.this.listener;      
                        if (listener != null) {
                            listener.onItemRemoved(storeShippingAddress);
                        }
                    }
                });
            }
            ((FrameLayout) vhItemView.findViewById(R.id.btnSetPrimary)).setOnClickListener(new View.OnClickListener() {

                @Override
                public final void onClick(View view) {
                    // Only an explicit "no" triggers onItemUpdated, so a default store, or one
                    // whose flag is null or another value, ignores this tap. position is the one
                    // from bind time.
                    if (Intrinsics.areEqual( ref.element, "no")) {
                         FavoriteView.Listener listener = FavoriteStoreAdapter.this.listener;
                         if (listener != null) {
                             listener.onItemUpdated(position, storeShippingAddress);
                         }
                     }
                }
            });
            ((FrameLayout) vhItemView.findViewById(R.id.btnDelete)).setOnClickListener(new View.OnClickListener() {

                @Override
                public final void onClick(View view) {
                    FavoriteView.Listener listener = FavoriteStoreAdapter.this.listener;
                    if (listener != null) {
                        // btnDelete passes the store to onItemAdded.
                        listener.onItemAdded(storeShippingAddress);
                    }
                }
            });
        } else {
            // The inner call is passed containerHasData with 8 (View.GONE) and yields
            // containerEmptyData. The outer call is passed that with 0 (View.VISIBLE) and yields
            // tvNotHaveData.
            AppCompatTextView tvNotHaveData = (AppCompatTextView) LayoutVisibilityHelper.setLayoutVisibilityAndFind((LinearLayout) LayoutVisibilityHelper.setLayoutVisibilityAndFind((LinearLayout) vhItemView.findViewById(R.id.containerHasData),
                    "vhItemView.containerHasData", 8, vhItemView, R.id.containerEmptyData
            ),
                    "vhItemView.containerEmptyData", 0, vhItemView, R.id.tvNotHaveData);
            // Builds the placeholder text from the text_favorite_store string, a space and the
            // slot number, e.g. position 1 gets the suffix " 2".
            tvNotHaveData.setText(StringBuilderFactory.createStringBuilder(tvNotHaveData, "vhItemView.tvNotHaveData")
                    .append(vhItemView.getContext().getString(R.string.text_favorite_store)
                    )
                    .append(' ')
                    .append(correctPosition)
                    .toString());
            // Tapping an empty slot calls onRetry on the listener.
            ClickBinder.with((LinearLayout) vhItemView.findViewById(R.id.containerEmptyData)).bindClick(new View.OnClickListener() {

                @Override
                public final void onClick(View view) {
                    FavoriteView.Listener listener = FavoriteStoreAdapter.this.listener;
                    if (listener != null) {
                        listener.onRetry();
                    }
                }
            });
        }
    }

    /**
     * Plain holder with no cached child views; all lookups happen in onBindViewHolder.
     */
    public static final class FavoriteStoreViewHolder extends RecyclerView.ViewHolder {

        public FavoriteStoreViewHolder(View itemView) {
            super(itemView);
        }
    }
}
