/*
 * Shows each cart line item as a RecyclerView row with image, name, price, total and a quantity
 * control, and reports user changes to a CartScreen.CartActionListener. onBindViewHolder fills the
 * row, then wires click listeners and an AmountTextWatcher that hold the bound LineItemOrder and
 * the row view. Typed amounts are clamped to the parsed stock left in store and debounced on a
 * per-watcher Timer. After the delay the update is posted to the UI thread through the Activity
 * before views are touched. Plus, minus and delete report at once; the plus and minus handlers
 * also change the field, which sets the watcher off as well.
 */
package app.cart3;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.priravio.cpfreshmart.R;
import com.google.android.material.textfield.TextInputEditText;

import app.click.ClickBinder;

import cart.CartScreen;

import app.image.ImageLoader;

import app.model3.LineItemOrder;

import app.product.grid.LayoutVisibilityHelper;
import app.product.grid.StringBuilderFactory;
import app.product.grid.TextInputHelper;
import app.product.grid.ViewContextHelper;
import app.product.grid.ViewInflater;

import kotlin.jvm.internal.Ref;

import u.d_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public final class CartAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final CartScreen.CartActionListener listener;
    public final Activity activity;
    /**
     * Replaced from outside the adapter; starts empty and must not be null, because getItemCount
     * calls isEmpty on it.
     */
    public List<LineItemOrder> items;
    /**
     * Milliseconds an AmountTextWatcher waits after the last edit before reporting; read through
     * each watcher's back reference when it schedules.
     */
    public final long debounceDelay;

    public CartAdapter(CartScreen.CartActionListener listener, Activity activity2) {
        this.listener = listener;
        this.activity = activity2;
        this.items = new ArrayList<>();
        this.debounceDelay = 1000L;
    }

    @Override
    public int getItemCount() {
        // Equals items.size() in both cases, since an empty list has size 0.
        List<LineItemOrder> list = this.items;
        return !list.isEmpty() ? this.items.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        d_2.k(viewGroup, "parent");
        // The row is inflated with attachToRoot false; RecyclerView attaches it itself.
        return new CartViewHolder(ViewInflater.inflateView(viewGroup, R.layout.item_cart, viewGroup, false,
                "LayoutInflater.from(pare\u2026      false\n            )"));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        String priceText;
        d_2.k(holder, "holder");
        View view = ((CartViewHolder) holder).itemView;
        TextInputEditText amountField = (TextInputEditText) view.findViewById(R.id.edtAmountProduct);
        // A recycled row still carries the watcher from its previous bind under this tag key. It
        // is removed before any text is set, so that setting this item's quantity neither starts
        // the old item's debounce nor reports an amount for it.
        if (amountField.getTag(R.id.edtAmountProduct) instanceof TextWatcher) {
            amountField.removeTextChangedListener((TextWatcher) amountField.getTag(R.id.edtAmountProduct));
        }
        LineItemOrder lineItemOrder = this.items.get(i);
        ImageLoader.Loader loader = ImageLoader.instance;
        Context context = ViewContextHelper.getContext(view, "vhItemView", "vhItemView.context");
        String imageUrl = lineItemOrder.featuredImage;
        AppCompatImageView appCompatImageView = (AppCompatImageView) view.findViewById(R.id.imgProduct);
        d_2.c(appCompatImageView, "vhItemView.imgProduct");
        loader.loadImage(context, imageUrl, appCompatImageView);
        AppCompatTextView appCompatTextView = (AppCompatTextView) view.findViewById(R.id.tvProductName);
        d_2.c(appCompatTextView, "vhItemView.tvProductName");
        appCompatTextView.setText(lineItemOrder.name);
        // Stays 0 when stockLeftInStore is null or not an integer, which greys the add icon for
        // any amount.
        int maxStock = 0;
        try {
            Object[] priceArgs = new Object[1];
            String price = lineItemOrder.price;
            // For example a price of "12.5" becomes "12.50" with the default locale's decimal
            // separator; a non-numeric price throws and falls back to "00.00".
            priceArgs[0] = price != null ? Double.valueOf(Double.parseDouble(price)) : null;
            priceText = String.format("%.2f", Arrays.copyOf(priceArgs, 1));
            d_2.h(priceText, "java.lang.String.format(format, *args)");
        } catch (Exception e) {
            priceText = "00.00";
        }
        AppCompatTextView appCompatTextView2 = (AppCompatTextView) view.findViewById(R.id.tvProductPrice);
        d_2.c(appCompatTextView2, "vhItemView.tvProductPrice");
        appCompatTextView2.setText(priceText);
        AppCompatTextView appCompatTextView3 = (AppCompatTextView) view.findViewById(R.id.tvProductPriceTotal);
        d_2.c(appCompatTextView3, "vhItemView.tvProductPriceTotal");
        Object[] totalArgs = new Object[1];
        String total = lineItemOrder.total;
        // Like the price, a total that fails to parse falls back to "00.00". A null total reaches
        // String.format as null and shows as "null".
        String format;
        try {
            totalArgs[0] = total != null ? Double.valueOf(Double.parseDouble(total)) : null;
            format = String.format("%.2f", Arrays.copyOf(totalArgs, 1));
        } catch (Exception e) {
            format = "00.00";
        }
        d_2.h(format, "java.lang.String.format(format, *args)");
        appCompatTextView3.setText(format);
        ((AppCompatImageView) view.findViewById(R.id.btnDeleteProduct)).setOnClickListener(new DeleteClickListener(lineItemOrder, this, i));
        // The "Q" default is overwritten by stockKeepingUnit, so a null unit takes the non-"W"
        // path below.
        String unitType = "Q";
        try {
            unitType = lineItemOrder.stockKeepingUnit;
        } catch (Exception unused) {
        }
        // When the check against "W" passes, the plus and minus container is hidden and the
        // tappable weight container is shown. It reads as the quantity, a space and the weight
        // unit string, e.g. quantity "1.5" followed by " " and that resource text.
        if (d_2.b(unitType, "W")) {
            LinearLayout linearLayout2 = (LinearLayout) LayoutVisibilityHelper.setLayoutVisibilityAndFind(
                    (LinearLayout) view.findViewById(R.id.containerAddMinusProduct),
                    "vhItemView.containerAddMinusProduct", View.GONE, view, R.id.containerAddMinusProductWeight);
            AppCompatTextView appCompatTextView4 = (AppCompatTextView) LayoutVisibilityHelper.setLayoutVisibilityAndFind(linearLayout2,
                    "vhItemView.containerAddMinusProductWeight", View.VISIBLE, view, R.id.tvProductWeigh);
            StringBuilder append = StringBuilderFactory.createStringBuilder(appCompatTextView4, "vhItemView.tvProductWeigh").append(lineItemOrder.quantity).append(' ');
            Context context2 = view.getContext();
            d_2.c(context2, "vhItemView.context");
            appCompatTextView4.setText(append.append(context2.getResources().getString(R.string.text_amount_product_weight_unit)).toString());
        } else {
            // Otherwise the plus and minus container is shown, the weight container hidden and the
            // quantity put into the field. This happens while no watcher is attached, so it
            // reports nothing.
            LinearLayout linearLayout4 = (LinearLayout) LayoutVisibilityHelper.setLayoutVisibilityAndFind(
                    (LinearLayout) view.findViewById(R.id.containerAddMinusProduct),
                    "vhItemView.containerAddMinusProduct", View.VISIBLE, view, R.id.containerAddMinusProductWeight);
            ((TextInputEditText) LayoutVisibilityHelper.setLayoutVisibilityAndFind(linearLayout4,
                    "vhItemView.containerAddMinusProductWeight", View.GONE, view, R.id.edtAmountProduct)).setText(lineItemOrder.quantity);
            try {
                maxStock = Integer.parseInt(lineItemOrder.stockLeftInStore);
            } catch (Exception unused2) {
            }
            TextInputEditText textInputEditText = (TextInputEditText) view.findViewById(R.id.edtAmountProduct);
            // Icon tints for the bound quantity: minus green when above 0, else grey. With stock
            // 5, quantity 3 gives a green add icon and quantity 5 a grey one. At quantity 0 or
            // below the add icon keeps the tint it already had.
            if (TextInputHelper.getIntValue(textInputEditText, "vhItemView.edtAmountProduct") > 0) {
                ((AppCompatImageView) view.findViewById(R.id.imgMinus)).setColorFilter(view.getContext().getColor(R.color.colorTextGreen));
                TextInputEditText textInputEditText2 = (TextInputEditText) view.findViewById(R.id.edtAmountProduct);
                if (TextInputHelper.getIntValue(textInputEditText2, "vhItemView.edtAmountProduct") < maxStock) {
                    ((AppCompatImageView) view.findViewById(R.id.imgAdd)).setColorFilter(view.getContext().getColor(R.color.colorTextGreen));
                } else {
                    ((AppCompatImageView) view.findViewById(R.id.imgAdd)).setColorFilter(view.getContext().getColor(R.color.colorGrayLight1));
                }
            } else {
                ((AppCompatImageView) view.findViewById(R.id.imgMinus)).setColorFilter(view.getContext().getColor(R.color.colorGrayLight1));
            }
        }
        // Attached only after the field's text is final for this bind. It is stored under the same
        // tag key so the next bind of this view can detach it at the top of this method.
        AmountTextWatcher amountTextWatcher = new AmountTextWatcher(lineItemOrder, view, this, i);
        amountField.setTag(R.id.edtAmountProduct, amountTextWatcher);
        amountField.addTextChangedListener(amountTextWatcher);
        ((LinearLayout) view.findViewById(R.id.containerAddMinusProductWeight)).setOnClickListener(new CheckoutClickListener(lineItemOrder, this, i));
        FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.btnMinusProduct);
        // The minus and plus listeners are handed to ClickBinder on the FrameLayouts rather than
        // set directly as click listeners.
        ClickBinder.bind(frameLayout).setOnRepeatListener(new MinusClickListener(view, lineItemOrder, this, i));
        FrameLayout frameLayout2 = (FrameLayout) view.findViewById(R.id.btnAddProduct);
        ClickBinder.bind(frameLayout2).setOnRepeatListener(new PlusClickListener(lineItemOrder, view, this, i));
    }

    public static final class CartViewHolder extends RecyclerView.ViewHolder {
        public CartViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Quantity field watcher for one bound row. It clamps typed values to stock, then debounces
     * the report through its own Timer so only the last edit in a burst reaches the listener.
     */
    public static final class AmountTextWatcher implements TextWatcher {
        public final LineItemOrder $item;
        public final View $vhItemView;
        public final CartAdapter this$0;
        /**
         * Null until the first edit; each afterTextChanged replaces it, and onTextChanged cancels
         * it.
         */
        public Timer timer;

        public AmountTextWatcher(LineItemOrder lineItemOrder, View view, CartAdapter cartAdapter, int i) {
            this.$item = lineItemOrder;
            this.$vhItemView = view;
            this.this$0 = cartAdapter;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // IntRefs carry the values into the DebounceTask, which reads them later on the UI
            // thread.
            Ref.IntRef currentAmount = new Ref.IntRef();
            currentAmount.element = 0;
            Ref.IntRef maxStock = new Ref.IntRef();
            maxStock.element = 0;
            // Stock falls back to 0 for null, empty or non-numeric text.
            try {
                CharSequence charSequence = this.$item.stockLeftInStore;
                if (!(charSequence == null || charSequence.length() == 0)) {
                    maxStock.element = Integer.parseInt(this.$item.stockLeftInStore);
                }
            } catch (Exception e) {
            }
            // Empty text skips the clamp, leaving currentAmount at 0, but a task is still
            // scheduled; the runnable's own length check then makes it do nothing.
            Integer valueOf = editable != null ? Integer.valueOf(editable.length()) : null;
            if (valueOf == null) {
                d_2.o();
                throw null;
            } else if (valueOf.intValue() > 0) {
                View view = this.$vhItemView;
                d_2.c(view, "vhItemView");
                TextInputEditText textInputEditText = (TextInputEditText) view.findViewById(R.id.edtAmountProduct);
                currentAmount.element = TextInputHelper.getIntValue(textInputEditText, "vhItemView.edtAmountProduct");
                // Clamp example: stock 5, user types 9. setText("5") re-enters this watcher, whose
                // nested call schedules a task with 5. Back in this call, that Timer is cancelled
                // and replaced by one carrying 9. The add icon then turns grey, and the field's 5
                // is what gets reported.
                if (currentAmount.element > maxStock.element) {
                    View view2 = this.$vhItemView;
                    d_2.c(view2, "vhItemView");
                    ((TextInputEditText) view2.findViewById(R.id.edtAmountProduct)).setText(String.valueOf(maxStock.element));
                    View view3 = this.$vhItemView;
                    d_2.c(view3, "vhItemView");
                    TextInputEditText textInputEditText2 = (TextInputEditText) view3.findViewById(R.id.edtAmountProduct);
                    View view4 = this.$vhItemView;
                    d_2.c(view4, "vhItemView");
                    TextInputEditText textInputEditText3 = (TextInputEditText) view4.findViewById(R.id.edtAmountProduct);
                    // Puts the cursor after the clamped number so further typing appends.
                    textInputEditText2.setSelection(textInputEditText3.length());
                }
            }
            // The listener is notified only after typing pauses for debounceDelay ms.
            if (this.timer != null) {
                this.timer.cancel();
            }
            this.timer = new Timer();
            // The Timer is replaced just above because a cancelled Timer rejects new tasks. Each
            // row's watcher has its own, so an edit in another row leaves this row's pending
            // update in place. Only this row's last edit within debounceDelay is delivered.
            this.timer.schedule(new DebounceTask(this, editable, currentAmount, maxStock), this.this$0.debounceDelay);
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            // Cancelling as soon as the text changes stops a pending report before
            // afterTextChanged reschedules; a task already running is not interrupted.
            Timer timer = this.timer;
            if (timer != null) {
                timer.cancel();
            }
        }

        /**
         * Task scheduled on its watcher's Timer; it carries the amount and stock captured when the
         * edit ended.
         */
        public static final class DebounceTask extends TimerTask {
            public final Editable $editable;
            public final Ref.IntRef $maxStock;
            public final AmountTextWatcher this$0;
            public final Ref.IntRef $currentAmount;

            /**
             * Runs on the UI thread, where the row's views may be changed and the listener called.
             */
            public static final class ApplyAmountRunnable implements Runnable {
                public final CartAdapter.AmountTextWatcher.DebounceTask this$0;

                public ApplyAmountRunnable(CartAdapter.AmountTextWatcher.DebounceTask debounceTask) {
                    this.this$0 = debounceTask;
                }

                @Override
                public final void run() {
                    // The Editable's length is read when this runs, not when the edit ended. If
                    // the field is empty now, nothing is reported.
                    Editable editable = this.this$0.$editable;
                    Integer valueOf = editable != null ? Integer.valueOf(editable.length()) : null;
                    if (valueOf == null) {
                        d_2.o();
                        throw null;
                    } else if (valueOf.intValue() > 0) {
                        CartAdapter.AmountTextWatcher.DebounceTask debounceTask = this.this$0;
                        // Amount captured before the clamp; 0 or less, e.g. a typed "0", removes
                        // the item instead of updating it.
                        int currentAmount = debounceTask.$currentAmount.element;
                        if (currentAmount > 0) {
                            int maxStock = debounceTask.$maxStock.element;
                            AppCompatImageView appCompatImageView;
                            int color;
                            if (currentAmount < maxStock) {
                                // After this increment currentAmount is at most maxStock, so the
                                // check below always picks green. With stock 5, typed 4 gives
                                // green and typed 5 takes the grey branch.
                                currentAmount++;
                                View view = debounceTask.this$0.$vhItemView;
                                d_2.c(view, "vhItemView");
                                appCompatImageView = (AppCompatImageView) view.findViewById(R.id.imgAdd);
                                if (currentAmount <= maxStock) {
                                    View view2 = this.this$0.this$0.$vhItemView;
                                    d_2.c(view2, "vhItemView");
                                    color = view2.getContext().getColor(R.color.colorTextGreen);
                                } else {
                                    View view3 = this.this$0.this$0.$vhItemView;
                                    d_2.c(view3, "vhItemView");
                                    color = view3.getContext().getColor(R.color.colorGrayLight1);
                                }
                            } else {
                                View view5 = debounceTask.this$0.$vhItemView;
                                d_2.c(view5, "vhItemView");
                                appCompatImageView = (AppCompatImageView) view5.findViewById(R.id.imgAdd);
                                View view6 = this.this$0.this$0.$vhItemView;
                                d_2.c(view6, "vhItemView");
                                color = view6.getContext().getColor(R.color.colorGrayLight1);
                            }
                            appCompatImageView.setColorFilter(color);
                            View view4 = this.this$0.this$0.$vhItemView;
                            d_2.c(view4, "vhItemView");
                            TextInputEditText textInputEditText = (TextInputEditText) view4.findViewById(R.id.edtAmountProduct);
                            // The field's value at run time is reported, not the captured amount,
                            // so a clamped entry reports the stock limit.
                            int intValue = TextInputHelper.getIntValue(textInputEditText, "vhItemView.edtAmountProduct");
                            CartAdapter.AmountTextWatcher amountTextWatcher = this.this$0.this$0;
                            CartScreen.CartActionListener cartActionListener = amountTextWatcher.this$0.listener;
                            if (cartActionListener != null) {
                                cartActionListener.onItemUpdated(intValue, amountTextWatcher.$item);
                            }
                        } else {
                            CartAdapter.AmountTextWatcher amountTextWatcher2 = debounceTask.this$0;
                            CartScreen.CartActionListener cartActionListener3 = amountTextWatcher2.this$0.listener;
                            if (cartActionListener3 != null) {
                                cartActionListener3.onItemRemoved(amountTextWatcher2.$item);
                            }
                        }
                    }
                }
            }

            public DebounceTask(AmountTextWatcher amountTextWatcher, Editable editable, Ref.IntRef currentAmount, Ref.IntRef maxStock) {
                this.this$0 = amountTextWatcher;
                this.$editable = editable;
                this.$currentAmount = currentAmount;
                this.$maxStock = maxStock;
            }

            @Override
            public void run() {
                // Called on the Timer's background thread; view work is handed to the UI thread.
                // With no Activity the update is dropped.
                Activity activity = this.this$0.this$0.activity;
                if (activity != null) {
                    activity.runOnUiThread(new ApplyAmountRunnable(this));
                }
            }
        }
    }

    public static final class CheckoutClickListener implements View.OnClickListener {
        public final LineItemOrder $item;
        public final CartAdapter this$0;

        public CheckoutClickListener(LineItemOrder lineItemOrder, CartAdapter cartAdapter, int i) {
            this.$item = lineItemOrder;
            this.this$0 = cartAdapter;
        }

        @Override
        public final void onClick(View view) {
            // Reports the item whose weight container was tapped; the listener may be null here.
            CartScreen.CartActionListener listener = this.this$0.listener;
            if (listener != null) {
                listener.onWeightClick(this.$item);
            }
        }
    }

    public static final class DeleteClickListener implements View.OnClickListener {
        public final LineItemOrder $item;
        public final CartAdapter this$0;

        public DeleteClickListener(LineItemOrder lineItemOrder, CartAdapter cartAdapter, int i) {
            this.$item = lineItemOrder;
            this.this$0 = cartAdapter;
        }

        @Override
        public final void onClick(View view) {
            // Unlike the other handlers, the listener is not checked for null here.
            this.this$0.listener.onRemoveClick(this.$item);
        }
    }

    public static final class MinusClickListener implements View.OnClickListener {
        public final LineItemOrder $item;
        public final View $vhItemView;
        public final CartAdapter this$0;

        public MinusClickListener(View view, LineItemOrder lineItemOrder, CartAdapter cartAdapter, int i) {
            this.$vhItemView = view;
            this.$item = lineItemOrder;
            this.this$0 = cartAdapter;
        }

        @Override
        public final void onClick(View view) {
            View view2 = this.$vhItemView;
            d_2.c(view2, "vhItemView");
            TextInputEditText textInputEditText = (TextInputEditText) view2.findViewById(R.id.edtAmountProduct);
            int intValue;
            try {
                // A non-numeric field makes the tap do nothing.
                intValue = TextInputHelper.getIntValue(textInputEditText, "vhItemView.edtAmountProduct");
            } catch (NumberFormatException e) {
                return;
            }
            // Above 1 the amount is decremented; at 1 or below the item is removed instead, so "1"
            // minus gives a removal rather than 0.
            if (intValue > 1) {
                View view3 = this.$vhItemView;
                d_2.c(view3, "vhItemView");
                ((TextInputEditText) view3.findViewById(R.id.edtAmountProduct)).setText(String.valueOf(intValue - 1));
                // Setting the text also sets off the row's AmountTextWatcher, which reports the
                // same value again after debounceDelay.
                View view4 = this.$vhItemView;
                d_2.c(view4, "vhItemView");
                TextInputEditText textInputEditText2 = (TextInputEditText) view4.findViewById(R.id.edtAmountProduct);
                View view5 = this.$vhItemView;
                d_2.c(view5, "vhItemView");
                TextInputEditText textInputEditText3 = (TextInputEditText) view5.findViewById(R.id.edtAmountProduct);
                textInputEditText2.setSelection(textInputEditText3.length());
                CartScreen.CartActionListener listener = this.this$0.listener;
                View view6 = this.$vhItemView;
                d_2.c(view6, "vhItemView");
                TextInputEditText textInputEditText4 = (TextInputEditText) view6.findViewById(R.id.edtAmountProduct);
                // Reports the value read back from the field after the decrement.
                listener.onItemUpdated(TextInputHelper.getIntValue(textInputEditText4, "vhItemView.edtAmountProduct"), this.$item);
                return;
            }
            CartScreen.CartActionListener listener2 = this.this$0.listener;
            if (listener2 != null) {
                listener2.onItemRemoved(this.$item);
            }
        }
    }

    public static final class PlusClickListener implements View.OnClickListener {
        public final LineItemOrder $item;
        public final View $vhItemView;
        public final CartAdapter this$0;

        public PlusClickListener(LineItemOrder lineItemOrder, View view, CartAdapter cartAdapter, int i) {
            this.$item = lineItemOrder;
            this.$vhItemView = view;
            this.this$0 = cartAdapter;
        }

        @Override
        public final void onClick(View view) {
            // Stock falls back to 0 when stockLeftInStore does not parse, which blocks every
            // increment.
            int i = 0;
            try {
                i = Integer.parseInt(this.$item.stockLeftInStore);
            } catch (Exception unused) {
            }
            View view2 = this.$vhItemView;
            d_2.c(view2, "vhItemView");
            TextInputEditText textInputEditText = (TextInputEditText) view2.findViewById(R.id.edtAmountProduct);
            int intValue;
            try {
                // A non-numeric field counts as 0, so plus can still raise it to 1 when stock
                // allows.
                intValue = TextInputHelper.getIntValue(textInputEditText, "vhItemView.edtAmountProduct");
            } catch (NumberFormatException e) {
                intValue = 0;
            }
            // Below stock the field is incremented and reported at once. As with minus, the
            // watcher then reports the same value again after the delay.
            if (intValue < i) {
                View view3 = this.$vhItemView;
                d_2.c(view3, "vhItemView");
                ((TextInputEditText) view3.findViewById(R.id.edtAmountProduct)).setText(String.valueOf(intValue + 1));
                View view4 = this.$vhItemView;
                d_2.c(view4, "vhItemView");
                TextInputEditText textInputEditText2 = (TextInputEditText) view4.findViewById(R.id.edtAmountProduct);
                View view5 = this.$vhItemView;
                d_2.c(view5, "vhItemView");
                TextInputEditText textInputEditText3 = (TextInputEditText) view5.findViewById(R.id.edtAmountProduct);
                textInputEditText2.setSelection(textInputEditText3.length());
                View view6 = this.$vhItemView;
                d_2.c(view6, "vhItemView");
                AppCompatImageView addIcon = (AppCompatImageView) view6.findViewById(R.id.imgAdd);
                View view7 = this.$vhItemView;
                d_2.c(view7, "vhItemView");
                Context context = view7.getContext();
                addIcon.setColorFilter(context.getColor(R.color.colorTextGreen));
                CartScreen.CartActionListener listener = this.this$0.listener;
                View view8 = this.$vhItemView;
                d_2.c(view8, "vhItemView");
                TextInputEditText textInputEditText4 = (TextInputEditText) view8.findViewById(R.id.edtAmountProduct);
                listener.onItemUpdated(TextInputHelper.getIntValue(textInputEditText4, "vhItemView.edtAmountProduct"), this.$item);
            } else {
                View view8 = this.$vhItemView;
                d_2.c(view8, "vhItemView");
                AppCompatImageView addIcon = (AppCompatImageView) view8.findViewById(R.id.imgAdd);
                View view9 = this.$vhItemView;
                d_2.c(view9, "vhItemView");
                Context context = view9.getContext();
                addIcon.setColorFilter(context.getColor(R.color.colorGrayLight1));
            }
            // The tint from the block above is replaced based on whether one more increment would
            // still fit. With stock 5, 3 becomes 4 and the icon stays green, since 4 < 5; 4
            // becomes 5 and it turns grey.
            if (intValue + 1 < i) {
                View view9 = this.$vhItemView;
                d_2.c(view9, "vhItemView");
                AppCompatImageView addIcon = (AppCompatImageView) view9.findViewById(R.id.imgAdd);
                View view10 = this.$vhItemView;
                d_2.c(view10, "vhItemView");
                addIcon.setColorFilter(view10.getContext().getColor(R.color.colorTextGreen));
                return;
            }
            View view10 = this.$vhItemView;
            d_2.c(view10, "vhItemView");
            AppCompatImageView addIcon = (AppCompatImageView) view10.findViewById(R.id.imgAdd);
            View view11 = this.$vhItemView;
            d_2.c(view11, "vhItemView");
            addIcon.setColorFilter(view11.getContext().getColor(R.color.colorGrayLight1));
        }
    }
}
