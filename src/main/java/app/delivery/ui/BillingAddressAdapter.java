/*
 * Shows a fixed three-row list of billing addresses. Each position that has an AddressItem gets a
 * filled card, and each position past the end of items gets an empty slot that invites the user to
 * add one. onCreateViewHolder inflates item_delivery_billing_address, and onBindViewHolder fills
 * either the data container or the empty container of that same layout. Every user action goes to
 * the optional listener. The adapter never changes items or selectedPosition itself, so the caller
 * sets them and then refreshes the list.
 */
package app.delivery.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.priravio.cpfreshmart.R;

import app.bannerview.BannerView;
import app.chat.ChatLineIcons;
import app.click.ClickBinder;
import app.model3.AddressItem;
import app.product.grid.LayoutVisibilityHelper;
import app.product.grid.StringBuilderFactory;
import app.product.grid.ViewInflater;

import java.util.ArrayList;
import java.util.List;

import util.Intrinsics;

public final class BillingAddressAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Receives every tap from the cards and the empty slots; when it is null, all taps are
     * ignored.
     */
    public final BannerView.BannerViewListener listener;
    /**
     * Saved addresses, shown in order. Only the first three can appear because getItemCount is
     * fixed, and a shorter list leaves empty slots.
     */
    public List<AddressItem> items;
    /**
     * Position of the highlighted card. -1 matches no position, so nothing is highlighted until a
     * caller sets it.
     */
    public int selectedPosition = -1;

    public BillingAddressAdapter(@Nullable BannerView.BannerViewListener bannerViewListener) {
        this.listener = bannerViewListener;
        this.items = new ArrayList();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        View inflateView = ViewInflater.inflateView(viewGroup, R.layout.item_delivery_billing_address, viewGroup, false, "LayoutInflater.from(pare…      false\n            )");
        return new BillingViewHolder(inflateView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        // The cast holds because onCreateViewHolder only ever creates BillingViewHolder.
        View view = ((BillingViewHolder) holder).itemView;
        int size = this.items.size();
        int itemNumber = i + 1;
        Intrinsics.checkExpressionValueIsNotNull(view, "vhItemView");
        // Positions inside items show a card, and the rest fall through to the empty slot.
        // Example: with two items, positions 0 and 1 (itemNumber 1 and 2) are cards and position 2
        // is an empty slot.
        if (size >= itemNumber) {
            // shows the data container and returns the empty-data container
            LinearLayout emptyContainer = (LinearLayout) LayoutVisibilityHelper.setLayoutVisibilityAndFind((LinearLayout) view.findViewById(R.id.containerHasData), "vhItemView.containerHasData", 0, view, R.id.containerEmptyData);
            Intrinsics.checkExpressionValueIsNotNull(emptyContainer, "vhItemView.containerEmptyData");
            // Hides the empty-data container, so a recycled row that last showed an empty slot
            // doesn't show both containers.
            emptyContainer.setVisibility(8);
            AddressItem addressItem = this.items.get(i);
            String taxType = "";
            // Each field read is wrapped so that a null item keeps the empty default instead of
            // throwing. With a null item no tax-type branch matches, and the primary marker is
            // hidden.
            try {
                taxType = addressItem.type;
            } catch (Exception e) {
            }
            String companyName = "";
            try {
                companyName = addressItem.company;
            } catch (Exception e) {
            }
            String address = "";
            try {
                // Joins the address parts with single spaces in the order address1, address2,
                // city, state, postcode, country.
                address = addressItem.address1 + " " + addressItem.address2 + " " + addressItem.city + " " + addressItem.state + " " + addressItem.postcode + " " + addressItem.country;
            } catch (Exception e) {
            }
            // Personal addresses show the person label, the person icon and the address alone. A
            // type other than personal or company leaves these three views as they were last
            // bound.
            if (Intrinsics.areEqual(taxType, "personal")) {
                AppCompatTextView personNameView = (AppCompatTextView) view.findViewById(R.id.tvPersonName);
                Intrinsics.checkExpressionValueIsNotNull(personNameView, "vhItemView.tvPersonName");
                Context context = view.getContext();
                Intrinsics.checkExpressionValueIsNotNull(context, "vhItemView.context");
                personNameView.setText(context.getResources().getString(R.string.text_tax_invoice_person));
                AppCompatImageView taxTypeIcon = (AppCompatImageView) view.findViewById(R.id.icTaxType);
                Context iconContext = view.getContext();
                Object icon = ChatLineIcons.icon;
                taxTypeIcon.setImageDrawable(iconContext.getDrawable(R.drawable.ic_person));
                AppCompatTextView addressView = (AppCompatTextView) view.findViewById(R.id.tvAddress);
                Intrinsics.checkExpressionValueIsNotNull(addressView, "vhItemView.tvAddress");
                addressView.setText(String.valueOf(address));
            } else if (Intrinsics.areEqual(taxType, "company")) {
                AppCompatTextView personNameView = (AppCompatTextView) view.findViewById(R.id.tvPersonName);
                Intrinsics.checkExpressionValueIsNotNull(personNameView, "vhItemView.tvPersonName");
                Context context = view.getContext();
                Intrinsics.checkExpressionValueIsNotNull(context, "vhItemView.context");
                personNameView.setText(context.getResources().getString(R.string.text_tax_invoice_company));
                AppCompatImageView taxTypeIcon = (AppCompatImageView) view.findViewById(R.id.icTaxType);
                Context iconContext = view.getContext();
                Object icon = ChatLineIcons.icon;
                taxTypeIcon.setImageDrawable(iconContext.getDrawable(R.drawable.ic_billing_company));
                AppCompatTextView addressView = (AppCompatTextView) view.findViewById(R.id.tvAddress);
                Intrinsics.checkExpressionValueIsNotNull(addressView, "vhItemView.tvAddress");
                addressView.setText(companyName + " " + address);
            }
            String primary = "";
            try {
                primary = addressItem.primaryAddress;
            } catch (Exception e) {
            }
            // The selected card gets a green border and a filled green select button with white
            // text. Every other card gets the grey-bordered white style, so rebinding a row always
            // replaces the look it had at its previous position.
            if (this.selectedPosition == i) {
                LinearLayout dataContainer = (LinearLayout) view.findViewById(R.id.containerHasData);
                Intrinsics.checkExpressionValueIsNotNull(dataContainer, "vhItemView.containerHasData");
                Context context = view.getContext();
                Object icon = ChatLineIcons.icon;
                dataContainer.setBackground(context.getDrawable(R.drawable.bg_btn_green_light_border_green_dark_4));
                FrameLayout selectButton = (FrameLayout) view.findViewById(R.id.btnSelect);
                Intrinsics.checkExpressionValueIsNotNull(selectButton, "vhItemView.btnSelect");
                selectButton.setBackground(view.getContext().getDrawable(R.drawable.bg_btn_green_radius_4));
                AppCompatTextView selectText = (AppCompatTextView) view.findViewById(R.id.tvSelect);
                Context textContext = view.getContext();
                selectText.setTextColor(textContext.getColor(R.color.colorWhite));
            } else {
                LinearLayout dataContainer = (LinearLayout) view.findViewById(R.id.containerHasData);
                Intrinsics.checkExpressionValueIsNotNull(dataContainer, "vhItemView.containerHasData");
                Context context = view.getContext();
                Object icon = ChatLineIcons.icon;
                dataContainer.setBackground(context.getDrawable(R.drawable.bg_btn_white_border_gray_dark));
                FrameLayout selectButton = (FrameLayout) view.findViewById(R.id.btnSelect);
                Intrinsics.checkExpressionValueIsNotNull(selectButton, "vhItemView.btnSelect");
                selectButton.setBackground(view.getContext().getDrawable(R.drawable.bg_btn_white_border_gray_dark));
                AppCompatTextView selectText = (AppCompatTextView) view.findViewById(R.id.tvSelect);
                Context textContext = view.getContext();
                selectText.setTextColor(textContext.getColor(R.color.colorTextGreen));
            }
            // Only the exact value yes shows the primary marker. INVISIBLE (4) rather than GONE
            // keeps the marker's space, so the layout doesn't shift.
            if (Intrinsics.areEqual(primary, "yes")) {
                AppCompatImageView primaryIcon = (AppCompatImageView) view.findViewById(R.id.imgPrimary);
                Intrinsics.checkExpressionValueIsNotNull(primaryIcon, "vhItemView.imgPrimary");
                primaryIcon.setVisibility(0);
            } else {
                AppCompatImageView primaryIcon = (AppCompatImageView) view.findViewById(R.id.imgPrimary);
                Intrinsics.checkExpressionValueIsNotNull(primaryIcon, "vhItemView.imgPrimary");
                primaryIcon.setVisibility(4);
            }
            // Tapping the card body and tapping btnSelect both call onProductAdded with the same
            // item, so they act alike.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    BannerView.BannerViewListener listener = BillingAddressAdapter.this.listener;
                    if (listener != null) {
                        listener.onProductAdded(addressItem);
                    }
                }
            });
            ((FrameLayout) view.findViewById(R.id.btnEdit)).setOnClickListener(new View.OnClickListener() {
                // btnEdit passes this row's item to onEditBillingAddress.
                @Override
                public final void onClick(View view) {
                    BannerView.BannerViewListener listener = BillingAddressAdapter.this.listener;
                    if (listener != null) {
                        listener.onEditBillingAddress(addressItem);
                    }
                }
            });
            ((FrameLayout) view.findViewById(R.id.btnSelect)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    BannerView.BannerViewListener listener = BillingAddressAdapter.this.listener;
                    if (listener != null) {
                        listener.onProductAdded(addressItem);
                    }
                }
            });
            ((FrameLayout) view.findViewById(R.id.btnDelete)).setOnClickListener(new View.OnClickListener() {
                // btnDelete passes this row's item to onProductSelected.
                @Override
                public final void onClick(View view) {
                    BannerView.BannerViewListener listener = BillingAddressAdapter.this.listener;
                    if (listener != null) {
                        listener.onProductSelected(addressItem);
                    }
                }
            });
            // The return skips the empty-slot code below, which must only run for positions past
            // the end of items.
            return;
        }
        // Hides the data container (8), shows the empty-data container (0) and finds its
        // tvNotHaveData text view.
        AppCompatTextView noDataText = (AppCompatTextView) LayoutVisibilityHelper.setLayoutVisibilityAndFind((LinearLayout) LayoutVisibilityHelper.setLayoutVisibilityAndFind((LinearLayout) view.findViewById(R.id.containerHasData), "vhItemView.containerHasData", 8, view, R.id.containerEmptyData), "vhItemView.containerEmptyData", 0, view, R.id.tvNotHaveData);
        // The text is the no-data string, a space, then the one-based slot number. Position 2
        // reads as that string followed by 3.
        noDataText.setText(StringBuilderFactory.createStringBuilder(noDataText, "vhItemView.tvNotHaveData").append(view.getContext().getString(R.string.text_billing_no_data)).append(' ').append(itemNumber).toString());
        // Tapping an empty slot asks the listener to add a new billing address.
        ClickBinder.bind((LinearLayout) view.findViewById(R.id.containerEmptyData)).click(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                BannerView.BannerViewListener listener = BillingAddressAdapter.this.listener;
                if (listener != null) {
                    listener.onAddBillingAddress();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Always three rows, whatever the size of items, so items past the third are never shown.
        return 3;
    }

    /**
     * Plain holder; every view lookup happens in onBindViewHolder through itemView.
     */
    public static final class BillingViewHolder extends RecyclerView.ViewHolder {
        public BillingViewHolder(@NonNull View view) {
            super(view);
        }
    }
}
