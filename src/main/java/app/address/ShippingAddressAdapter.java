/*
 * Shows exactly three shipping-address slots in a RecyclerView. Each slot is filled from items
 * when an address exists at that index, and otherwise shows a numbered "no data" placeholder. A
 * filled slot turns each address field into a string, picks a home or company label and icon,
 * builds the address line, marks the primary address and builds the person's name. It then wires
 * the set-primary, delete and edit buttons to DeliveryAddressView.DeliveryAddressListener. A
 * placeholder's empty container asks the listener to add an address; with a null listener, clicks
 * do nothing.
 */
package app.address;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.priravio.cpfreshmart.R;

import app.click.ClickBinder;
import app.view.DeliveryAddressView;
import app.product.grid.LayoutVisibilityHelper;
import app.product.grid.StringBuilderFactory;
import app.product.grid.TextViewHelper;
import app.product.grid.ViewInflater;
import app.model3.ShippingAddressResponse;
import util.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class ShippingAddressAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * May be null; every click handler in this adapter checks it before calling.
     */
    public final DeliveryAddressView.DeliveryAddressListener listener;
    public List<ShippingAddressResponse> items;

    /**
     * Fixed at three rows whatever items holds. With one address, row 0 shows it and rows 1 and 2
     * become placeholders; with more than three, only the first three are shown.
     */
    public int getItemCount() {
        return 3;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        final View view = ViewInflater.inflateView(parent, R.layout.item_shipping_address, parent, false, "LayoutInflater.from(pare\u2026      false\n            )");
        return new ShippingAddressViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        final View vhItemView = holder.itemView;


        // A row has data when items holds an entry at this index, that is when size is at least
        // position + 1. For example, with two addresses positions 0 and 1 pass and position 2
        // takes the placeholder branch.
        if (this.items.size() >= position + 1) {
            Intrinsics.checkExpressionValueIsNotNull(vhItemView, "vhItemView");
            // Shows the data container and returns the empty-data container
            LinearLayout containerEmptyData = (LinearLayout) LayoutVisibilityHelper.setLayoutVisibilityAndFind(
                    (LinearLayout) vhItemView.findViewById(R.id.containerHasData), "vhItemView.containerHasData",
                    View.VISIBLE, vhItemView, R.id.containerEmptyData);
            Intrinsics.checkExpressionValueIsNotNull(containerEmptyData, "vhItemView.containerEmptyData");
            // Both containers are set on every bind because views are recycled; a view that last
            // showed a placeholder must have it hidden again.
            containerEmptyData.setVisibility(View.GONE);
            final ShippingAddressResponse dataItem = this.items.get(position);

            // Every field starts as "" so the label and address text never contain null. Each
            // block below copies a field only when it is non-null, non-empty and, except for
            // houseNo, not the literal string "null". Any exception falls back to "".
            String type = "";
            String houseNo = "";
            String company = "";
            String address1 = "";
            String address2 = "";
            String city = "";
            String state = "";
            String postcode = "";
            String country = "";

            try {
                if (!Intrinsics.areEqual(dataItem.type, "null")) {
                    if (!(dataItem.type == null || dataItem.type.length() == 0)) {
                        type = dataItem.type;
                    }
                }
            } catch (Exception e) {
                type = "";
            }

            try {
                // houseNo is only checked for null or empty, so a literal "null" value is shown as
                // it is.
                if (!(dataItem.houseNo == null || dataItem.houseNo.length() == 0)) {
                    houseNo = dataItem.houseNo;
                }
            } catch (Exception e) {
                houseNo = "";
            }

            try {
                if (!Intrinsics.areEqual(dataItem.company, "null")) {
                    if (!(dataItem.company == null || dataItem.company.length() == 0)) {
                        company = dataItem.company;
                    }
                }
            } catch (Exception e) {
                company = "";
            }

            try {
                if (!Intrinsics.areEqual(dataItem.address1, "null")) {
                    if (!(dataItem.address1 == null || dataItem.address1.length() == 0)) {
                        address1 = dataItem.address1;
                    }
                }
            } catch (Exception e) {
                address1 = "";
            }

            try {
                if (!Intrinsics.areEqual(dataItem.address2, "null")) {
                    if (!(dataItem.address2 == null || dataItem.address2.length() == 0)) {
                        address2 = dataItem.address2;
                    }
                }
            } catch (Exception e) {
                address2 = "";
            }

            try {
                if (!Intrinsics.areEqual(dataItem.city, "null")) {
                    if (!(dataItem.city == null || dataItem.city.length() == 0)) {
                        city = dataItem.city;
                    }
                }
            } catch (Exception e) {
                city = "";
            }

            try {
                if (!Intrinsics.areEqual(dataItem.state, "null")) {
                    if (!(dataItem.state == null || dataItem.state.length() == 0)) {
                        state = dataItem.state;
                    }
                }
            } catch (Exception e) {
                state = "";
            }

            try {
                if (!Intrinsics.areEqual(dataItem.postcode, "null")) {
                    if (!(dataItem.postcode == null || dataItem.postcode.length() == 0)) {
                        postcode = dataItem.postcode;
                    }
                }
            } catch (Exception e) {
                postcode = "";
            }

            try {
                if (!Intrinsics.areEqual(dataItem.country, "null")) {
                    if (!(dataItem.country == null || dataItem.country.length() == 0)) {
                        country = dataItem.country;
                    }
                }
            } catch (Exception e) {
                country = "";
            }

            // Only type "home" gets the home label and person icon. Anything else, including an
            // empty or missing type, shows the company name (possibly empty) with the company
            // icon.
            if (Intrinsics.areEqual(type, "home")) {
                final AppCompatTextView tvPlaceName = vhItemView.findViewById(R.id.tvPlaceName);
                Intrinsics.checkExpressionValueIsNotNull(tvPlaceName, "vhItemView.tvPlaceName");
                tvPlaceName.setText(vhItemView.getContext().getString(R.string.delivery_address_text_home));
                final AppCompatImageView imgType = vhItemView.findViewById(R.id.imgType);
                // Context.getDrawable(int) needs API level 21 or higher. The icon is set in both
                // branches, so a recycled row never keeps the previous address's icon.
                imgType.setImageDrawable(vhItemView.getContext().getDrawable(R.drawable.ic_billing_person));
            } else {
                final AppCompatTextView tvPlaceName = vhItemView.findViewById(R.id.tvPlaceName);
                Intrinsics.checkExpressionValueIsNotNull(tvPlaceName, "vhItemView.tvPlaceName");
                tvPlaceName.setText(String.valueOf(company));
                final AppCompatImageView imgType = vhItemView.findViewById(R.id.imgType);
                imgType.setImageDrawable(vhItemView.getContext().getDrawable(R.drawable.ic_billing_company));
            }


            final AppCompatTextView tvAddress = vhItemView.findViewById(R.id.tvAddress);
            Intrinsics.checkExpressionValueIsNotNull(tvAddress, "vhItemView.tvAddress");
            // Parts are joined with single spaces even when empty, so blanks leave extra spaces:
            // houseNo "12", address1 "A", city "C" and the rest empty give "12 A  C   ".
            tvAddress.setText(houseNo + " " + address1 + " " + address2 + " " + city + " " + state + " " + postcode + " " + country);

            // Only the exact value "yes" marks the default address; null or any other value takes
            // the set-default branch.
            String primaryAddress = "";
            try {
                primaryAddress = dataItem.primaryAddress;
            } catch (Exception e) {
            }

            // The primary icon, label text and label colour are all set in both branches, so a
            // recycled view never keeps the state of a previous address.
            if (Intrinsics.areEqual(primaryAddress, "yes")) {
                final ImageView imgPrimary = vhItemView.findViewById(R.id.imgPrimary);
                Intrinsics.checkExpressionValueIsNotNull(imgPrimary, "vhItemView.imgPrimary");
                imgPrimary.setVisibility(View.VISIBLE);

                final AppCompatTextView tvSetPrimary = vhItemView.findViewById(R.id.tvSetPrimary);
                Intrinsics.checkExpressionValueIsNotNull(tvSetPrimary, "vhItemView.tvSetPrimary");
                tvSetPrimary.setText(vhItemView.getContext().getString(R.string.text_default_shipping_address));
                final AppCompatTextView tvSetPrimaryColored = vhItemView.findViewById(R.id.tvSetPrimary);
                tvSetPrimaryColored.setTextColor(vhItemView.getContext().getColor(R.color.colorTextGreen));
            } else {

                final ImageView imgPrimary = vhItemView.findViewById(R.id.imgPrimary);
                Intrinsics.checkExpressionValueIsNotNull(imgPrimary, "vhItemView.imgPrimary");

                // INVISIBLE rather than GONE keeps the icon's space in the layout whether or not
                // the address is primary.
                imgPrimary.setVisibility(View.INVISIBLE);
                final AppCompatTextView tvSetPrimary = vhItemView.findViewById(R.id.tvSetPrimary);
                Intrinsics.checkExpressionValueIsNotNull(tvSetPrimary, "vhItemView.tvSetPrimary");
                tvSetPrimary.setText(vhItemView.getContext().getString(R.string.text_set_default_shipping_address));
                final AppCompatTextView tvSetPrimaryColored = vhItemView.findViewById(R.id.tvSetPrimary);
                tvSetPrimaryColored.setTextColor(vhItemView.getContext().getColor(R.color.colorBlack));
            }

            // Maps "mr", "mrs" and "miss" to their prefix strings, with "mrs" using
            // text_prefix_name_ms. Any other title, including null, leaves the prefix empty, so
            // the name starts with a space.
            String personName = "";
            final String nameTitle = dataItem.nameTitle;
            if (Intrinsics.areEqual(nameTitle, "mr")) {
                personName = vhItemView.getContext().getString(R.string.text_prefix_name_mr);
            } else {
                if (Intrinsics.areEqual(nameTitle, "mrs")) {
                    personName = vhItemView.getContext().getString(R.string.text_prefix_name_ms);
                } else {
                    if (Intrinsics.areEqual(nameTitle, "miss")) {
                        personName = vhItemView.getContext().getString(R.string.text_prefix_name_miss);
                    }
                }
            }


            // personName cannot be null here: it starts as "" and is only replaced by
            // Context.getString results.
            Intrinsics.checkExpressionValueIsNotNull(personName, "when (dataItem.nameTitle\u2026      }\n                }");
            final AppCompatTextView tvPersonName = vhItemView.findViewById(R.id.tvPersonName);
            Intrinsics.checkExpressionValueIsNotNull(tvPersonName, "vhItemView.tvPersonName");

            // Builds "prefix first " and hands it with lastName to TextViewHelper for the
            // person-name view; the view that helper returns is used as the set-primary button. A
            // null firstName is appended as the text "null" by StringBuilder.
            StringBuilder append = (new StringBuilder())
                    .append(personName)
                    .append(' ')
                    .append(dataItem.firstName)
                    .append(' ');

            final FrameLayout setPrimary = (FrameLayout) TextViewHelper
                    .appendTextAndFind(append, dataItem.lastName, tvPersonName, vhItemView, R.id.btnSetPrimary);

            // The set-primary handler also gets the position captured at bind time, while the
            // delete and edit handlers get only the address.
            setPrimary.setOnClickListener(new SetPrimaryClickListener(dataItem, this, position));
            vhItemView.findViewById(R.id.btnDelete).setOnClickListener(
                    new DeleteClickListener(dataItem, this, position));
            vhItemView.findViewById(R.id.btnEdit).setOnClickListener(
                    new EditClickListener(dataItem, this, position));

        } else {
            Intrinsics.checkExpressionValueIsNotNull(vhItemView, "vhItemView");
            // Hides the data container, shows the empty-data container and returns its text view
            AppCompatTextView tvNotHaveData = (AppCompatTextView) LayoutVisibilityHelper.setLayoutVisibilityAndFind(
                    (LinearLayout) LayoutVisibilityHelper.setLayoutVisibilityAndFind(
                            (LinearLayout) vhItemView.findViewById(R.id.containerHasData), "vhItemView.containerHasData",
                            View.GONE, vhItemView, R.id.containerEmptyData),
                    "vhItemView.containerEmptyData", View.VISIBLE, vhItemView, R.id.tvNotHaveData);
            // The placeholder is numbered from one: with one address, position 1 shows the no-data
            // text followed by " 2".
            tvNotHaveData.setText(StringBuilderFactory.createStringBuilder(tvNotHaveData, "vhItemView.tvNotHaveData")
                    .append(vhItemView.getContext().getString(R.string.text_address_no_data)).append(' ').append(position + 1).toString());


            final LinearLayout containerEmptyData = vhItemView.findViewById(R.id.containerEmptyData);
            // The whole empty container acts as the add button; with a null listener the tap does
            // nothing.
            ClickBinder.bind((View) containerEmptyData).click((new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    if (ShippingAddressAdapter.this.listener != null) {
                        ShippingAddressAdapter.this.listener.onAddAddressClicked();
                    }

                }
            }));
        }


    }

    /**
     * Starts with an empty list, so until items is filled all three rows render as placeholders.
     */
    public ShippingAddressAdapter(DeliveryAddressView.DeliveryAddressListener listener) {
        this.listener = listener;
        this.items = (List) (new ArrayList());
    }


    public static final class ShippingAddressViewHolder extends RecyclerView.ViewHolder {
        public ShippingAddressViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Holds the address and position captured at bind time and reports both through
     * onSetPrimaryAddress.
     */
    private static final class SetPrimaryClickListener implements View.OnClickListener {
        private final ShippingAddressResponse address;
        private final ShippingAddressAdapter adapter;
        private final int position;

        public void onClick(View it) {
            if (adapter.listener != null) {
                adapter.listener.onSetPrimaryAddress(position,address);
            }

        }


        public SetPrimaryClickListener(ShippingAddressResponse dataItem, ShippingAddressAdapter adapter, int position) {
            this.address = dataItem;
            this.adapter = adapter;
            this.position = position;
        }
    }

    /**
     * Reports the bound address to showDeleteConfirm; the adapter's own list is not changed here.
     */
    private static final class DeleteClickListener implements View.OnClickListener {
        private final ShippingAddressResponse address;
        private final ShippingAddressAdapter adapter;

        public void onClick(View it) {
            if (adapter.listener != null) {
                adapter.listener.showDeleteConfirm(address);
            }

        }

        public DeleteClickListener(ShippingAddressResponse dataItem, ShippingAddressAdapter adapter, int position) {
            this.address = dataItem;
            this.adapter = adapter;

        }
    }

    /**
     * Passes the bound address to onEditAddress when a listener is set.
     */
    private static final class EditClickListener implements View.OnClickListener {
        private final ShippingAddressResponse address;
        private final ShippingAddressAdapter adapter;

        public void onClick(View it) {
            if (adapter.listener != null) {
                adapter.listener.onEditAddress(address);
            }

        }


        public EditClickListener(ShippingAddressResponse dataItem, ShippingAddressAdapter adapter, int position) {
            this.address = dataItem;
            this.adapter = adapter;

        }
    }
}
