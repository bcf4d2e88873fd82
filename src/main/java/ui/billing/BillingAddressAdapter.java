/*
 * Binds a fixed set of three billing address slots in a RecyclerView. Slots with a matching entry
 * in items show the address type, contact text, primary status and edit, set-primary and delete
 * buttons, each wired to its own listener object that reports back through the adapter's listener.
 * Slots past the end of the list show a numbered placeholder whose tap asks the listener to save.
 */
package ui.billing;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.click.ClickBinder;
import app.billing.BillingAddressView;
import app.model3.AddressItem;
import app.product.grid.LayoutVisibilityHelper;
import app.product.grid.StringBuilderFactory;
import app.product.grid.TextColorHelper;
import app.product.grid.ViewInflater;

import com.priravio.cpfreshmart.R;

import java.util.ArrayList;
import java.util.List;

import util.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class BillingAddressAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * May be null; every click path checks it first, so with no listener the buttons do nothing.
     */
    public final BillingAddressView.BillingAddressListener listener;
    /**
     * Starts empty; because the slot count is fixed, only the first three entries can ever be
     * shown.
     */
    public List<AddressItem> items;

    /**
     * Always three slots regardless of items: with one address, positions 1 and 2 show
     * placeholders, and an address past index 2 is never bound.
     */
    @Override
    public int getItemCount() {
        return 3;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Every slot uses the same layout, so data and empty states are switched by visibility
        // inside one view.
        View view = ViewInflater.inflateView(parent, (int) R.layout.item_billing_address, parent, false, "LayoutInflater.from(pare\u2026      false\n            )");
        return new ViewHolder(view);
    }

    public BillingAddressAdapter(BillingAddressView.BillingAddressListener listener2) {
        this.listener = listener2;
        this.items = new ArrayList();
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View view) {
            super(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String str;
        Intrinsics.checkNotNullParameter(holder, "holder");
        View vhItemView = ((ViewHolder) holder).itemView;
        int size = this.items.size();
        // One-based slot number; the check below is size >= position + 1, i.e. position < size.
        // With two items, position 2 fails the check and its placeholder shows 3.
        int position2 = position + 1;
        Intrinsics.checkNotNullExpressionValue(vhItemView, "vhItemView");
        if (size >= position2) {
            LinearLayout containerEmptyData = (LinearLayout) LayoutVisibilityHelper.setLayoutVisibilityAndFind((LinearLayout) vhItemView.findViewById(R.id.containerHasData), "vhItemView.containerHasData", 0, vhItemView, R.id.containerEmptyData);
            Intrinsics.checkNotNullExpressionValue(containerEmptyData, "vhItemView.containerEmptyData");
            // Hiding the empty-state container with 8 (GONE) matters because a recycled view may
            // last have been bound as a placeholder.
            containerEmptyData.setVisibility(8);
            AddressItem addressItem = this.items.get(position);
            // Each field read is guarded: if it throws, the empty default stays, so type then
            // matches neither branch below.
            try {
                str = addressItem.type;
            } catch (Exception e) {
                str = "";
            }
            String str2 = "";
            try {
                str2 = addressItem.company;
            } catch (Exception e2) {
            }
            String str3 = "";
            try {
                // Fields are joined with single spaces in the order name, phone, address lines,
                // city, postcode; a null field appears as the text null.
                str3 = addressItem.firstName + " " + addressItem.lastName + " " + addressItem.phone + " " + addressItem.address1 + " " + addressItem.address2 + " " + addressItem.city + " " + addressItem.postcode;
            } catch (Exception e3) {
            }
            // Personal entries show the person label and icon with the contact text; company
            // entries put the company name and a space before it. Any other type leaves these
            // views as they were.
            if (Intrinsics.areEqual(str, "personal")) {
                AppCompatTextView tvPersonName = (AppCompatTextView) vhItemView.findViewById(R.id.tvPersonName);
                Intrinsics.checkNotNullExpressionValue(tvPersonName, "vhItemView.tvPersonName");
                Context context = vhItemView.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "vhItemView.context");
                tvPersonName.setText(context.getResources().getString(R.string.text_tax_invoice_person));
                ((AppCompatImageView) vhItemView.findViewById(R.id.icTaxType)).setImageDrawable(vhItemView.getContext().getDrawable(R.drawable.ic_person));
                AppCompatTextView tvAddress = (AppCompatTextView) vhItemView.findViewById(R.id.tvAddress);
                Intrinsics.checkNotNullExpressionValue(tvAddress, "vhItemView.tvAddress");
                tvAddress.setText(String.valueOf(str3));
            } else if (Intrinsics.areEqual(str, "company")) {
                AppCompatTextView tvPersonName2 = (AppCompatTextView) vhItemView.findViewById(R.id.tvPersonName);
                Intrinsics.checkNotNullExpressionValue(tvPersonName2, "vhItemView.tvPersonName");
                Context context2 = vhItemView.getContext();
                Intrinsics.checkNotNullExpressionValue(context2, "vhItemView.context");
                tvPersonName2.setText(context2.getResources().getString(R.string.text_tax_invoice_company));
                ((AppCompatImageView) vhItemView.findViewById(R.id.icTaxType)).setImageDrawable(vhItemView.getContext().getDrawable(R.drawable.ic_billing_company));
                AppCompatTextView tvAddress2 = (AppCompatTextView) vhItemView.findViewById(R.id.tvAddress);
                Intrinsics.checkNotNullExpressionValue(tvAddress2, "vhItemView.tvAddress");
                tvAddress2.setText(str2 + " " + str3);
            }
            // The primary flag goes into a holder shared with SetPrimaryClickListener, which reads
            // it at click time.
            ObjectRef objectRef = new ObjectRef();
            String str4 = "";
            try {
                str4 = addressItem.primaryAddress;
            } catch (Exception e4) {
            }
            objectRef.element = str4;
            AppCompatTextView tvSetPrimary2;
            Context context3;
            int colorRes;
            // Only the exact value yes counts as primary: the marker is VISIBLE (0) and the label
            // green; otherwise the marker is INVISIBLE (4), keeping its space, with a black label.
            if (Intrinsics.areEqual((String) objectRef.element, "yes")) {
                AppCompatImageView imgPrimary = (AppCompatImageView) vhItemView.findViewById(R.id.imgPrimary);
                Intrinsics.checkNotNullExpressionValue(imgPrimary, "vhItemView.imgPrimary");
                imgPrimary.setVisibility(0);
                AppCompatTextView tvSetPrimary = (AppCompatTextView) vhItemView.findViewById(R.id.tvSetPrimary);
                Intrinsics.checkNotNullExpressionValue(tvSetPrimary, "vhItemView.tvSetPrimary");
                tvSetPrimary.setText(vhItemView.getContext().getString(R.string.text_default_shipping_address));
                tvSetPrimary2 = (AppCompatTextView) vhItemView.findViewById(R.id.tvSetPrimary);
                context3 = vhItemView.getContext();
                colorRes = R.color.colorTextGreen;
            } else {
                AppCompatImageView imgPrimary2 = (AppCompatImageView) vhItemView.findViewById(R.id.imgPrimary);
                Intrinsics.checkNotNullExpressionValue(imgPrimary2, "vhItemView.imgPrimary");
                imgPrimary2.setVisibility(4);
                AppCompatTextView tvSetPrimary3 = (AppCompatTextView) vhItemView.findViewById(R.id.tvSetPrimary);
                Intrinsics.checkNotNullExpressionValue(tvSetPrimary3, "vhItemView.tvSetPrimary");
                tvSetPrimary3.setText(vhItemView.getContext().getString(R.string.text_set_default_shipping_address));
                tvSetPrimary2 = (AppCompatTextView) vhItemView.findViewById(R.id.tvSetPrimary);
                context3 = vhItemView.getContext();
                colorRes = R.color.colorBlack;
            }
            // Colors the primary label, then looks up the edit button
            ((FrameLayout) TextColorHelper.setTextColorAndFind(context3, colorRes, tvSetPrimary2, vhItemView, R.id.btnEdit)).setOnClickListener(new EditClickListener(addressItem, this, position));
            ((FrameLayout) vhItemView.findViewById(R.id.btnSetPrimary)).setOnClickListener(new SetPrimaryClickListener(objectRef, addressItem, this, position));
            ((FrameLayout) vhItemView.findViewById(R.id.btnDelete)).setOnClickListener(new DeleteClickListener(addressItem, this, position));
            return;
        }
        // Placeholder path: the data container gets 8 (GONE), the empty one 0, then the text
        // becomes the no-data string, a space and the slot number.
        LinearLayout containerEmptyData2 = (LinearLayout) LayoutVisibilityHelper.setLayoutVisibilityAndFind((LinearLayout) vhItemView.findViewById(R.id.containerHasData), "vhItemView.containerHasData", 8, vhItemView, R.id.containerEmptyData);
        AppCompatTextView tvNotHaveData = (AppCompatTextView) LayoutVisibilityHelper.setLayoutVisibilityAndFind(containerEmptyData2, "vhItemView.containerEmptyData", 0, vhItemView, R.id.tvNotHaveData);
        tvNotHaveData.setText(StringBuilderFactory.createStringBuilder(tvNotHaveData, "vhItemView.tvNotHaveData").append(vhItemView.getContext().getString(R.string.text_billing_no_data)).append(' ').append(position2).toString());
        // Tapping an empty slot asks the listener to save, doing nothing if none is set.
        ClickBinder.bind((LinearLayout) vhItemView.findViewById(R.id.containerEmptyData)).onClick(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                BillingAddressView.BillingAddressListener billingAddressListener = BillingAddressAdapter.this.listener;
                if (billingAddressListener != null) {
                    billingAddressListener.onSave();
                }
            }
        });
    }
}
