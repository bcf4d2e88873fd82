/*
 * RecyclerView adapter that shows wishlist items as product cards, each with an image, name,
 * regular or sale price, an amount field with plus and minus buttons, add-to-cart controls, a
 * wishlist button and a loading overlay. Per-row state lives in lists parallel to products
 * (selected, amounts, weights, watchers) plus two marker indexes, wishListPosition and
 * loadingPosition, where -1 matches no row; onBindViewHolder reads all of these to decide what
 * each card shows. User actions are reported to the FavouritesListener; taps on add-to-cart or the
 * wishlist button also set a marker and redraw that row, and the minus button at an amount of one
 * resets the row itself through resetItems. Typed amounts pass through one AmountTextWatcher per
 * row, which debounces with a Timer and then moves to the UI thread to report. A watcher is filled
 * in by onBindViewHolder and only attached to the field later, when the field gains focus or a
 * plus or minus button is tapped.
 */
package app.cart;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.click.ClickBinder;

import com.priravio.cpfreshmart.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.textfield.TextInputEditText;

import app.favourites.view.FavouritesView;

import app.product.grid.CharBuilderFactory;
import app.product.grid.FrameVisibilityHelper;
import app.product.grid.GlideHelper;
import app.product.grid.LayoutVisibilityHelper;
import app.product.grid.ProgressVisibilityHelper;
import app.product.grid.StringBuilderFactory;
import app.product.grid.TextAppender;
import app.product.grid.TextColorHelper;
import app.product.grid.TextColorViewHelper;
import app.product.grid.TextInputHelper;
import app.product.grid.TextViewHelper;
import app.product.grid.ViewContextHelper;
import app.product.grid.ViewInflater;

import app.image.ImageLoader;

import app.ui.util.TextInputUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import app.model3.WishlistItem;

import request.ImageRequestOptions;

/**
 * Callers must give amounts and watchers an entry for every index of products before binding,
 * because onBindViewHolder reads them by position without a bounds check; weights is read only for
 * a selected row with unit "W", and selected is checked against its size, so it may be shorter or
 * empty.
 */
public final class ProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public boolean hasSelection;
    public final FavouritesView.FavouritesListener listener;
    public final Activity activity;
    /**
     * Rows to show; its size is the item count, and each of its indexes also indexes the per-row
     * lists below.
     */
    public List<WishlistItem> products = new ArrayList<>();
    public List<Integer> productIds = new ArrayList<>();
    /**
     * Row whose wishlist button was last tapped; that row shows the progress bar in place of the
     * button.
     */
    public int wishListPosition = -1;
    /**
     * Row whose add-to-cart button was last tapped; it shows the loading overlay until
     * clearLoadingPosition or resetItems puts this back to -1.
     */
    public int loadingPosition = -1;
    /**
     * Per-row flag that chooses which add-to-cart controls are shown; resetItems writes false.
     */
    public List<Boolean> selected = new ArrayList<>();
    /**
     * Per-row amount written into the field on bind; resetItems restores 1.
     */
    public List<Integer> amounts = new ArrayList<>();
    /**
     * Per-row weight shown for selected "W" rows; resetItems restores 0.1.
     */
    public List<Double> weights = new ArrayList<>();
    /**
     * One watcher per row, reused across binds; each bind points its fields at the current view
     * and item.
     */
    public List<AmountTextWatcher> watchers = new ArrayList<>();

    public ProductAdapter(FavouritesView.FavouritesListener listener, Activity activity) {
        this.listener = listener;
        this.activity = activity;
    }

    /**
     * Each edit cancels the pending Timer, and afterTextChanged schedules a report one second
     * later, so only the last edit in a burst reaches the listener. itemView, product and timer
     * must be set by onBindViewHolder before any text change reaches it, or the Kotlin checks
     * throw.
     */
    public static final class AmountTextWatcher implements TextWatcher {
        public View itemView;
        public WishlistItem product;
        public Timer timer;
        public Activity activity;
        public FavouritesView.FavouritesListener listener;

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            // Cancelling discards the task queued by the previous keystroke. A cancelled Timer
            // cannot schedule again, which is why afterTextChanged always creates a new one.
            Timer currentTimer = this.timer;
            if (currentTimer == null) {
                Intrinsics.throwUninitializedPropertyAccessException("timer");
                throw null;
            }

            if (currentTimer != null) {
                currentTimer.cancel();
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Ref.IntRef carries the amount into the task; it stays 0 when the field is empty.
            Ref.IntRef count = new Ref.IntRef();
            count.element = 0;
            Integer length;

            if (editable != null) {
                length = editable.length();
            } else {
                length = null;
            }

            // A null Editable throws here, before anything is scheduled.
            if (length == null) {
                Intrinsics.throwNpe();
                throw null;
            }

            if (length.intValue() > 0) {
                View view = this.itemView;
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("vhItemView");
                    throw null;
                }

                // The field is parsed again here rather than the Editable; the value taken now
                // decides later whether the row is reported as moved or toggled. Example: typing
                // "5" stores 5.
                count.element = TextInputHelper.getIntValue((TextInputEditText) view.findViewById(R.id.edtAmountProduct),
                        "vhItemView.edtAmountProduct");
            }

            // wait a second after the last change before reporting the amount
            (this.timer = new Timer()).schedule(new DebouncedAmountTask(this, editable, count), 1000L);
        }

        /**
         * Runs on the Timer's background thread, so it only posts AmountUpdateRunnable to the UI
         * thread, where the views and the listener are used. It keeps the live Editable, whose
         * length is checked again when the runnable runs.
         */
        public static final class DebouncedAmountTask extends TimerTask {
            public final AmountTextWatcher watcher;
            public final Editable editable;
            public final Ref.IntRef count;

            public DebouncedAmountTask(AmountTextWatcher watcher, Editable editable, Ref.IntRef count) {
                this.watcher = watcher;
                this.editable = editable;
                this.count = count;
            }

            public static final class AmountUpdateRunnable implements Runnable {
                public final DebouncedAmountTask task;

                public AmountUpdateRunnable(DebouncedAmountTask task) {
                    this.task = task;
                }

                @Override
                public final void run() {
                    // The watcher is detached from the field first, so text set on this view later
                    // does not start another debounce until focus or a plus or minus tap attaches
                    // it again.
                    View view = this.task.watcher.itemView;
                    if (view == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("vhItemView");
                        throw null;
                    }
                    ((TextInputEditText) view.findViewById(R.id.edtAmountProduct)).removeTextChangedListener(this.task.watcher);

                    Editable text = this.task.editable;
                    Integer length;
                    if (text != null) {
                        length = text.length();
                    } else {
                        length = null;
                    }
                    if (length == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }

                    // Nothing is reported when the field is empty at run time. Example: a stored
                    // count of 3 leads to onItemMoved with the field's current value; a count of
                    // zero or less calls onItemFavouriteToggled instead.
                    if (length.intValue() > 0) {
                        int count = this.task.count.element;
                        AmountTextWatcher watcher = this.task.watcher;
                        if (count > 0) {
                            View itemView = watcher.itemView;
                            if (itemView == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("vhItemView");
                                throw null;
                            }

                            // Reads the field at run time, so the amount sent is the current text,
                            // not the value captured in count.
                            int amount = TextInputHelper.getIntValue(
                                    (TextInputEditText) itemView.findViewById(R.id.edtAmountProduct),
                                    "vhItemView.edtAmountProduct");
                            AmountTextWatcher currentWatcher = this.task.watcher;
                            FavouritesView.FavouritesListener listener = currentWatcher.listener;
                            if (listener != null) {
                                WishlistItem product = currentWatcher.product;
                                if (product == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("product");
                                    throw null;
                                }

                                listener.onItemMoved(product, amount);
                            }
                        } else {
                            FavouritesView.FavouritesListener listener = watcher.listener;
                            if (listener != null) {
                                WishlistItem product = watcher.product;
                                if (product == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("product");
                                    throw null;
                                }

                                listener.onItemFavouriteToggled(product);
                            }
                        }
                    }
                }
            }

            @Override
            public void run() {
                // Without an Activity the task ends and nothing is reported.
                Activity hostActivity = this.watcher.activity;
                if (hostActivity != null) {
                    hostActivity.runOnUiThread(new AmountUpdateRunnable(this));
                }
            }
        }
    }

    /**
     * When the field gains focus, attaches this row's watcher to the amount field; losing focus
     * does nothing. Removing the watcher first keeps it registered only once, since TextView keeps
     * duplicate watchers and would call each copy.
     */
    public static final class AmountFocusListener implements View.OnFocusChangeListener {
        public final View itemView;
        public final ProductAdapter adapter;
        public final int position;

        @Override
        public final void onFocusChange(View view, boolean hasFocus) {
            if (hasFocus) {
                Intrinsics.checkExpressionValueIsNotNull(this.itemView, "vhItemView");
                ((TextInputEditText) this.itemView.findViewById(R.id.edtAmountProduct)).removeTextChangedListener(adapter.watchers.get(this.position));
                Intrinsics.checkExpressionValueIsNotNull(this.itemView, "vhItemView");
                ((TextInputEditText) this.itemView.findViewById(R.id.edtAmountProduct)).addTextChangedListener(adapter.watchers.get(this.position));
            }
        }

        public AmountFocusListener(View view, ProductAdapter adapter, Ref.ObjectRef productRef, int position) {
            this.itemView = view;
            this.adapter = adapter;
            this.position = position;
        }
    }

    /**
     * Every row uses the same layout whatever viewType is, wrapped in ProductViewHolder, the only
     * holder type onBindViewHolder fills.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        View view = ViewInflater.inflateView(parent, R.layout.item_product_grid_width_match, parent, false,
            "LayoutInflater.from(pare\u2026      false\n            )");
        return new ProductViewHolder(view);
    }

    /**
     * Plus button: attaches the row's watcher, then raises the amount by one, so the watcher's
     * debounce reports the new value about a second later. Text that does not parse counts as 0
     * and becomes 1. Example: "2" becomes "3".
     */
    public static final class AddAmountClickListener implements View.OnClickListener {
        public final View itemView;
        public final ProductAdapter adapter;
        public final int position;

        @Override
        public final void onClick(View view) {
            Intrinsics.checkExpressionValueIsNotNull(this.itemView, "vhItemView");
            ((TextInputEditText) this.itemView.findViewById(R.id.edtAmountProduct)).removeTextChangedListener(adapter.watchers.get(this.position));
            Intrinsics.checkExpressionValueIsNotNull(this.itemView, "vhItemView");
            ((TextInputEditText) this.itemView.findViewById(R.id.edtAmountProduct)).addTextChangedListener(adapter.watchers.get(this.position));
            Intrinsics.checkExpressionValueIsNotNull(this.itemView, "vhItemView");
            int amount;
            try {
                amount = TextInputHelper.getIntValue((TextInputEditText) this.itemView.findViewById(R.id.edtAmountProduct), "vhItemView.edtAmountProduct");
            } catch (NumberFormatException e) {
                amount = 0;
            }
            Intrinsics.checkExpressionValueIsNotNull(this.itemView, "vhItemView");
            TextInputEditText product = (TextInputEditText) this.itemView.findViewById(R.id.edtAmountProduct);
            String newAmount = String.valueOf(amount + 1);
            // setText fires the watcher attached just above, which starts the one-second debounce.
            product.setText(newAmount);
            Intrinsics.checkExpressionValueIsNotNull(this.itemView, "vhItemView");
            EditText editText = (TextInputEditText) this.itemView.findViewById(R.id.edtAmountProduct);
            Intrinsics.checkExpressionValueIsNotNull(this.itemView, "vhItemView");
            // Puts the cursor at the end of the new text.
            int selection = ((TextInputEditText) this.itemView.findViewById(R.id.edtAmountProduct)).length();
            editText.setSelection(selection);
        }

        public AddAmountClickListener(View view, ProductAdapter adapter, int position) {
            this.itemView = view;
            this.adapter = adapter;
            this.position = position;
        }
    }

    /**
     * Minus button: above one it lowers the amount and reports it at once through onItemIncreased,
     * while the attached watcher also sees the setText; at one or below it resets the row and
     * calls onItemFavouriteToggled. Text that does not parse ends the tap after the watcher is
     * reattached.
     */
    public static final class MinusAmountClickListener implements View.OnClickListener {
        public final View itemView;
        public final ProductAdapter adapter;
        public final Ref.ObjectRef productRef;
        public final int position;

        @Override
        public final void onClick(View view) {
            Intrinsics.checkExpressionValueIsNotNull(this.itemView, "vhItemView");
            ((TextInputEditText) this.itemView.findViewById(R.id.edtAmountProduct)).removeTextChangedListener(adapter.watchers.get(this.position));
            Intrinsics.checkExpressionValueIsNotNull(this.itemView, "vhItemView");
            ((TextInputEditText) this.itemView.findViewById(R.id.edtAmountProduct)).addTextChangedListener(adapter.watchers.get(this.position));
            Intrinsics.checkExpressionValueIsNotNull(this.itemView, "vhItemView");
            int amount;
            try {
                amount = TextInputHelper.getIntValue((TextInputEditText) this.itemView.findViewById(R.id.edtAmountProduct), "vhItemView.edtAmountProduct");
            } catch (NumberFormatException e) {
                return;
            }
            // Example: "3" becomes "2" and onItemIncreased receives 2, parsed back from the field;
            // "1" or "0" takes the else branch.
            if (amount > 1) {
                Intrinsics.checkExpressionValueIsNotNull(this.itemView, "vhItemView");
                TextInputEditText amtProduct = (TextInputEditText) this.itemView.findViewById(R.id.edtAmountProduct);
                final String newAmount = String.valueOf(amount - 1);
                amtProduct.setText(newAmount);
                Intrinsics.checkExpressionValueIsNotNull(this.itemView, "vhItemView");
                EditText editText = (TextInputEditText) this.itemView.findViewById(R.id.edtAmountProduct);
                Intrinsics.checkExpressionValueIsNotNull(this.itemView, "vhItemView");
                final int selection = ((TextInputEditText) this.itemView.findViewById(R.id.edtAmountProduct)).length();
                editText.setSelection(selection);
                FavouritesView.FavouritesListener listener = adapter.listener;
                if (listener != null) {
                    final WishlistItem product = (WishlistItem) this.productRef.element;
                    Intrinsics.checkExpressionValueIsNotNull(this.itemView, "vhItemView");
                    TextInputEditText amountText = (TextInputEditText) this.itemView.findViewById(R.id.edtAmountProduct);
                    Intrinsics.checkExpressionValueIsNotNull(amountText, "vhItemView.edtAmountProduct");
                    listener.onItemIncreased(product, Integer.parseInt(String.valueOf(amountText.getText())));
                }
            } else {
                // Clears this row's selection, sets amount 1 and weight 0.1, and redraws the row.
                adapter.resetItems(false, this.position);
                FavouritesView.FavouritesListener listener = adapter.listener;
                if (listener != null) {
                    listener.onItemFavouriteToggled((WishlistItem) this.productRef.element);
                }
            }
        }

        public MinusAmountClickListener(View view, ProductAdapter adapter, Ref.ObjectRef productRef, int position) {
            this.itemView = view;
            this.adapter = adapter;
            this.productRef = productRef;
            this.position = position;
        }
    }

    /**
     * Plain holder; every bind looks its views up through itemView with findViewById.
     */
    public static final class ProductViewHolder extends RecyclerView.ViewHolder {
        public ProductViewHolder(View view) {
            super(view);
        }
    }

    @Override
    public int getItemCount() {
        return (this.products.isEmpty()) ? 0 : products.size();
    }

    /**
     * Fills one card from products and the per-row lists, then sets new click and focus listeners
     * that capture this position and the bound item. Holders of any other type are left as they
     * are.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holderIn, final int position) {
        Intrinsics.checkParameterIsNotNull(holderIn, "holder");
        if (holderIn instanceof ProductViewHolder) {
            // productRef carries the bound item into the listeners created below.
            final Ref.ObjectRef<WishlistItem> productRef = new Ref.ObjectRef<>();
            WishlistItem item = this.products.get(position);
            productRef.element = item;
            View itemView = ((ProductViewHolder) holderIn).itemView;
            // An empty featuresImage loads the bundled default image with Glide; otherwise
            // ImageLoader fetches the URL. The Glide load is skipped when the context is an
            // Activity that is finishing or destroyed.
            if (item.product.featuresImage.length() == 0) {
                Context context = ViewContextHelper.getContext(itemView, "vhItemView", "vhItemView.context");
                AppCompatImageView imageView = (AppCompatImageView) itemView.findViewById(R.id.imgProduct);
                Intrinsics.checkExpressionValueIsNotNull(imageView, "vhItemView.imgProduct");
                boolean closing;
                if (context instanceof Activity) {
                    Activity hostActivity = (Activity) context;
                    closing = hostActivity.isFinishing() || hostActivity.isDestroyed();
                } else {
                    closing = false;
                }

                if (!closing) {
                    ((RequestBuilder) Glide.with(context).load(R.drawable.default_img).apply(new ImageRequestOptions().withDefaults())
                            .error(context.getDrawable(R.drawable.default_img))).into(imageView);
                }
            } else {
                ImageLoader.Loader imageLoader = ImageLoader.instance;
                Context context = ViewContextHelper.getContext(itemView, "vhItemView", "vhItemView.context");
                String imgUrl = productRef.element.product.featuresImage;
                AppCompatImageView imageView = (AppCompatImageView) itemView.findViewById(R.id.imgProduct);
                Intrinsics.checkExpressionValueIsNotNull(imageView, "vhItemView.imgProduct");
                imageLoader.loadImage(context, imgUrl, imageView);
            }

            TextView nameView = (AppCompatTextView) itemView.findViewById(R.id.tvProductName);
            Intrinsics.checkExpressionValueIsNotNull(nameView, "vhItemView.tvProductName");
            nameView.setText(productRef.element.product.name);
            // Keeps "Q" if reading the unit throws. Only "W" selects the weight views, so every
            // other value, null included, takes the same path as "Q".
            String unit = "Q";
            try {
                unit = productRef.element.product.stockKeepingUnit;
            } catch (Exception ignored) {
                // keep the default unit
            }

            // The weight unit label beside the price is shown only for "W" and removed with GONE
            // otherwise.
            if (Intrinsics.areEqual(unit, "W")) {
                TextView weightUnitView = (AppCompatTextView) itemView.findViewById(R.id.tvProductPriceDiscountWeightUnit);
                Intrinsics.checkExpressionValueIsNotNull(weightUnitView, "vhItemView.tvProductPriceDiscountWeightUnit");
                weightUnitView.setVisibility(View.VISIBLE);
            } else {
                TextView weightUnitView = (AppCompatTextView) itemView.findViewById(R.id.tvProductPriceDiscountWeightUnit);
                Intrinsics.checkExpressionValueIsNotNull(weightUnitView, "vhItemView.tvProductPriceDiscountWeightUnit");
                weightUnitView.setVisibility(View.GONE);
            }

            // No sale price: colorBlack goes to the color helpers, the prefix character and price
            // go into the discount view, and the old price is set INVISIBLE, which keeps its
            // space. With a sale price, colorTextDiscount is used, the old price is struck through
            // and shown, and the discount view shows the sale price.
            if (productRef.element.product.salePrice.length() == 0) {
                AppCompatTextView discountView = (AppCompatTextView) itemView.findViewById(R.id.tvProductPriceDiscount);
                Context context = itemView.getContext();
                AppCompatTextView priceDiscountView = (AppCompatTextView) TextColorViewHelper.setTextColorFromView(itemView, R.color.colorBlack,
                        (AppCompatTextView) TextColorHelper.setTextColorAndFind(context, R.color.colorBlack, discountView, itemView,
                        R.id.tvProductPriceDiscountWeightUnit), R.id.tvProductPriceDiscount);
                TextView oldPriceView = (AppCompatTextView) TextViewHelper.appendTextAndFind(
                        CharBuilderFactory.createCharStringBuilder(priceDiscountView, "vhItemView.tvProductPriceDiscount", '\u0e3f'),
                        productRef.element.product.price, priceDiscountView, itemView, R.id.tvProductPriceOld);
                Intrinsics.checkExpressionValueIsNotNull(oldPriceView, "vhItemView.tvProductPriceOld");
                oldPriceView.setVisibility(View.INVISIBLE);
            } else {
                AppCompatTextView discountView = (AppCompatTextView) itemView.findViewById(R.id.tvProductPriceDiscount);
                Context context = itemView.getContext();
                TextView oldPriceView = (AppCompatTextView) TextColorViewHelper.setTextColorFromView(itemView, R.color.colorTextDiscount,
                        (AppCompatTextView) TextColorHelper.setTextColorAndFind(context, R.color.colorTextDiscount, discountView, itemView,
                        R.id.tvProductPriceDiscountWeightUnit), R.id.tvProductPriceOld);
                Intrinsics.checkExpressionValueIsNotNull(oldPriceView, "vhItemView.tvProductPriceOld");
                TextView strikeView = (AppCompatTextView) itemView.findViewById(R.id.tvProductPriceOld);
                Intrinsics.checkExpressionValueIsNotNull(strikeView, "vhItemView.tvProductPriceOld");
                // ORs in the strike-through flag, keeping the paint flags already set.
                oldPriceView.setPaintFlags(strikeView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                AppCompatTextView priceOldView;
                StringBuilder builder;
                String text;

                // For "W" the old price reads prefix, price, a space and the per-weight-unit
                // string; for other units only prefix and price.
                if (Intrinsics.areEqual(unit, "W")) {
                    priceOldView = (AppCompatTextView) itemView.findViewById(R.id.tvProductPriceOld);
                    builder = CharBuilderFactory.createCharStringBuilder(priceOldView, "vhItemView.tvProductPriceOld", '\u0e3f');
                    builder.append(productRef.element.product.price);
                    builder.append(' ');
                    Context itemContext = itemView.getContext();
                    Intrinsics.checkExpressionValueIsNotNull(itemContext, "vhItemView.context");
                    text = itemContext.getResources().getString(R.string.product_per_weight_unit);
                } else {
                    priceOldView = (AppCompatTextView) itemView.findViewById(R.id.tvProductPriceOld);
                    builder = CharBuilderFactory.createCharStringBuilder(priceOldView, "vhItemView.tvProductPriceOld", '\u0e3f');
                    text = productRef.element.product.price;
                }

                TextView shownOldPriceView = (AppCompatTextView) TextViewHelper.appendTextAndFind(builder, text, priceOldView, itemView,
                        R.id.tvProductPriceOld);
                Intrinsics.checkExpressionValueIsNotNull(shownOldPriceView, "vhItemView.tvProductPriceOld");
                shownOldPriceView.setVisibility(View.VISIBLE);
                AppCompatTextView priceDiscountView = (AppCompatTextView) itemView.findViewById(R.id.tvProductPriceDiscount);
                TextAppender.appendAndSetText(
                        CharBuilderFactory.createCharStringBuilder(priceDiscountView, "vhItemView.tvProductPriceDiscount", '\u0e3f'),
                        productRef.element.product.salePrice, priceDiscountView);
            }

            // The stored amount is written only when the field shows something else, so an
            // unchanged field keeps its text and cursor and does not fire a watcher that may still
            // be attached.
            if (!Intrinsics.areEqual(TextInputUtils.readText((TextInputEditText) itemView.findViewById(R.id.edtAmountProduct),
                    "vhItemView.edtAmountProduct"), String.valueOf(this.amounts.get(position).intValue()))) {
                ((TextInputEditText) itemView.findViewById(R.id.edtAmountProduct))
                        .setText(String.valueOf(this.amounts.get(position).intValue()));
            }

            // Skipped when selected has no entry for this row, so these views keep whatever state
            // the recycled holder last had.
            if (!this.selected.isEmpty() && position < this.selected.size()) {
                Button addToCartButton;
                if (this.selected.get(position).booleanValue()) {
                    // Selected "W" row: 8 (the value of View.GONE) goes to containerAddCart, 0
                    // (View.VISIBLE) to containerAddCartWeigh, and btnAddToCart is hidden. The
                    // weight text is the weight, a space and the unit string, for example "0.1 "
                    // and then the string.
                    if (Intrinsics.areEqual(unit, "W")) {
                        addToCartButton = (AppCompatButton) LayoutVisibilityHelper.setLayoutVisibilityAndFind((LinearLayout) LayoutVisibilityHelper.setLayoutVisibilityAndFind(
                                (LinearLayout) itemView.findViewById(R.id.containerAddCart), "vhItemView.containerAddCart", 8, itemView, R.id.containerAddCartWeigh),
                                "vhItemView.containerAddCartWeigh", 0, itemView, R.id.btnAddToCart);
                        Intrinsics.checkExpressionValueIsNotNull(addToCartButton, "vhItemView.btnAddToCart");
                        addToCartButton.setVisibility(View.GONE);
                        AppCompatTextView weighView = (AppCompatTextView) itemView.findViewById(R.id.tvProductWeigh);
                        StringBuilder weighBuilder = StringBuilderFactory.createStringBuilder(weighView, "vhItemView.tvProductWeigh")
                                .append(this.weights.get(position).doubleValue()).append(' ');
                        Context itemContext = itemView.getContext();
                        Intrinsics.checkExpressionValueIsNotNull(itemContext, "vhItemView.context");
                        weighView.setText(weighBuilder.append(itemContext.getResources()
                                .getString(R.string.text_amount_product_weight_unit)).toString());
                    } else {
                        // Selected row with another unit: containerAddCart gets 0,
                        // containerAddCartWeigh gets 8, and btnAddToCart is hidden.
                        addToCartButton = (AppCompatButton) LayoutVisibilityHelper.setLayoutVisibilityAndFind((LinearLayout) LayoutVisibilityHelper.setLayoutVisibilityAndFind(
                                (LinearLayout) itemView.findViewById(R.id.containerAddCart), "vhItemView.containerAddCart", 0, itemView, R.id.containerAddCartWeigh),
                                "vhItemView.containerAddCartWeigh", 8, itemView, R.id.btnAddToCart);
                        Intrinsics.checkExpressionValueIsNotNull(addToCartButton, "vhItemView.btnAddToCart");
                        addToCartButton.setVisibility(View.GONE);
                    }
                } else {
                    // Unselected row: both containers get 8 and btnAddToCart is made visible.
                    addToCartButton = (AppCompatButton) LayoutVisibilityHelper.setLayoutVisibilityAndFind((LinearLayout) LayoutVisibilityHelper.setLayoutVisibilityAndFind(
                            (LinearLayout) itemView.findViewById(R.id.containerAddCart), "vhItemView.containerAddCart", 8, itemView, R.id.containerAddCartWeigh),
                            "vhItemView.containerAddCartWeigh", 8, itemView, R.id.btnAddToCart);
                    Intrinsics.checkExpressionValueIsNotNull(addToCartButton, "vhItemView.btnAddToCart");
                    addToCartButton.setVisibility(View.VISIBLE);
                }
            }

            ImageView wishListView;
            int wishListVisibility;
            // The row in wishListPosition passes 0 for its progress bar and hides the wishlist
            // button; every other row passes 8 and shows the button.
            if (this.wishListPosition == position) {
                wishListView = (AppCompatImageView) ProgressVisibilityHelper.setProgressVisibilityAndFind((ProgressBar) itemView.findViewById(R.id.progressBar),
                        "vhItemView.progressBar", 0, itemView, R.id.btnWishList);
                Intrinsics.checkExpressionValueIsNotNull(wishListView, "vhItemView.btnWishList");
                wishListVisibility = View.GONE;
            } else {
                wishListView = (AppCompatImageView) ProgressVisibilityHelper.setProgressVisibilityAndFind((ProgressBar) itemView.findViewById(R.id.progressBar),
                        "vhItemView.progressBar", 8, itemView, R.id.btnWishList);
                Intrinsics.checkExpressionValueIsNotNull(wishListView, "vhItemView.btnWishList");
                wishListVisibility = View.VISIBLE;
            }
            wishListView.setVisibility(wishListVisibility);

            ((AppCompatImageView) itemView.findViewById(R.id.btnWishList))
                    .setColorFilter(itemView.getContext().getColor(R.color.colorRedCPFM));
            // The row in loadingPosition passes 0 for containerLoading and loads loading_product
            // into imgLoading; other rows pass 8 and load ic_loading_product_gif. Both loads are
            // skipped for a finishing or destroyed Activity.
            if (this.loadingPosition == position) {
                Context context = FrameVisibilityHelper.setVisibilityAndGetContext((FrameLayout) itemView.findViewById(R.id.containerLoading),
                        "vhItemView.containerLoading", 0, itemView, "vhItemView.context");
                AppCompatImageView loadingView = (AppCompatImageView) itemView.findViewById(R.id.imgLoading);
                Intrinsics.checkExpressionValueIsNotNull(loadingView, "vhItemView.imgLoading");
                boolean closing;
                if (context instanceof Activity) {
                    Activity hostActivity = (Activity) context;
                    closing = hostActivity.isFinishing() || hostActivity.isDestroyed();
                } else {
                    closing = false;
                }
                if (!closing) {
                    ((RequestBuilder) GlideHelper.applyOptions(Glide.with(context).load(R.raw.loading_product))
                            .error(context.getDrawable(R.drawable.default_img))).into(loadingView);
                }
            } else {
                Context context = FrameVisibilityHelper.setVisibilityAndGetContext((FrameLayout) itemView.findViewById(R.id.containerLoading),
                        "vhItemView.containerLoading", 8, itemView, "vhItemView.context");
                AppCompatImageView loadingView = (AppCompatImageView) itemView.findViewById(R.id.imgLoading);
                Intrinsics.checkExpressionValueIsNotNull(loadingView, "vhItemView.imgLoading");
                boolean closing;
                if (context instanceof Activity) {
                    Activity hostActivity = (Activity) context;
                    closing = hostActivity.isFinishing() || hostActivity.isDestroyed();
                } else {
                    closing = false;
                }
                if (!closing) {
                    ((RequestBuilder) GlideHelper.applyOptions(Glide.with(context).load(R.drawable.ic_loading_product_gif))
                            .error(context.getDrawable(R.drawable.default_img))).into(loadingView);
                }
            }

            // The shared watcher for this position is re-pointed at the current view, product,
            // activity and listener. A watcher without a Timer gets a fresh one so the timer check
            // in onTextChanged passes; one that has a Timer keeps it and the fresh one is stopped.
            // Binding only sets these fields; the watcher is attached to the field later, on focus
            // or a +/- tap.
            AmountTextWatcher watch = this.watchers.get(position);
            Timer timer = new Timer();
            WishlistItem boundProduct = productRef.element;
            Activity boundActivity = this.activity;
            FavouritesView.FavouritesListener boundListener = this.listener;
            // Throws NullPointerException if this row's slot in watchers is null.
            Objects.requireNonNull(watch);
            Intrinsics.checkParameterIsNotNull(boundProduct, "product");
            watch.itemView = itemView;
            watch.product = boundProduct;
            if (watch.timer != null) {
                timer.cancel();
            } else {
                watch.timer = timer;
            }
            watch.activity = boundActivity;
            watch.listener = boundListener;

            ((TextInputEditText) itemView.findViewById(R.id.edtAmountProduct))
                    .setOnFocusChangeListener(new AmountFocusListener(itemView, this, productRef, position));
            ((LinearLayout) itemView.findViewById(R.id.containerAddCartWeigh)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    // A tap on the weight container reports onItemSelected for the bound item.
                    FavouritesView.FavouritesListener listener = ProductAdapter.this.listener;
                    if (listener != null) {
                        listener.onItemSelected(productRef.element);
                    }
                }
            });
            ((FrameLayout) itemView.findViewById(R.id.btnAddProduct)).setOnClickListener(new AddAmountClickListener(itemView, this, position));
            ((FrameLayout) itemView.findViewById(R.id.btnMinusProduct)).setOnClickListener(new MinusAmountClickListener(itemView, this, productRef, position));
            // A tap on the view from ClickBinder.of(itemView) reports onItemDeleted for this item.
            ClickBinder.of(itemView).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    FavouritesView.FavouritesListener listener = ProductAdapter.this.listener;
                    if (listener != null) {
                        listener.onItemDeleted(productRef.element);
                    }
                }
            });
            ((AppCompatButton) itemView.findViewById(R.id.btnAddToCart)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    // Marks this row as loading and redraws it, so the overlay shows, before the
                    // listener is told; the marker stays until clearLoadingPosition or resetItems
                    // clears it.
                    ProductAdapter adapter = ProductAdapter.this;
                    adapter.notifyItemChanged(adapter.loadingPosition = position);
                    FavouritesView.FavouritesListener listener = ProductAdapter.this.listener;
                    if (listener != null) {
                        listener.onItemCheckedChanged(productRef.element, position);
                    }
                }
            });
            ((AppCompatImageView) itemView.findViewById(R.id.btnWishList)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    // Marks this row for the wishlist progress bar and redraws it, then reports
                    // onItemTapped. position is the value captured at this bind.
                    ProductAdapter adapter = ProductAdapter.this;
                    adapter.notifyItemChanged(adapter.wishListPosition = position);
                    FavouritesView.FavouritesListener listener = ProductAdapter.this.listener;
                    if (listener != null) {
                        listener.onItemTapped(productRef.element);
                    }
                }
            });
        }
    }

    /**
     * Puts rows back to unselected with amount 1 and weight 0.1: every row when isAll is true,
     * followed by notifyDataSetChanged; otherwise only index, which must be valid in selected,
     * amounts and weights, or set throws IndexOutOfBoundsException.
     */
    public final void resetItems(boolean isAll, int index) {
        // Clears the loading marker without a redraw of its own; the redraws below pick up the
        // change for the rows they cover.
        this.clearLoadingPosition(0, false);
        Integer defaultAmount = 1;
        Double defaultWeight = 0.1;
        if (isAll) {
            for (int i = 0; i < this.selected.size(); ++i) {
                // Only true entries are written, so afterwards every entry is false.
                if (this.selected.get(i).booleanValue()) {
                    this.selected.set(i, Boolean.FALSE);
                }
            }

            for (int i = 0; i < this.amounts.size(); ++i) {
                this.amounts.set(i, defaultAmount);
            }
            for (int i = 0; i < this.weights.size(); ++i) {
                this.weights.set(i, defaultWeight);
            }

            this.notifyDataSetChanged();
        } else {
            this.selected.set(index, Boolean.FALSE);
            this.amounts.set(index, defaultAmount);
            this.weights.set(index, defaultWeight);
            this.notifyItemChanged(index);
        }
    }

    /**
     * Sets loadingPosition to -1 if a row was marked, and redraws position only when isNotify is
     * true; position is whatever the caller passes, not the old marker. Example: with
     * loadingPosition 4, clearLoadingPosition(4, true) clears it and rebinds row 4, hiding its
     * overlay. With no marker set, nothing happens, not even the redraw.
     */
    public final void clearLoadingPosition(int position, boolean isNotify) {
        if (this.loadingPosition > -1) {
            this.loadingPosition = -1;
            if (isNotify) {
                this.notifyItemChanged(position);
            }
        }
    }
}
