/*
 * Shows the home page as a list of section rows, each with an icon, a name, a horizontal product
 * list and a see-all button. setData replaces the sections, cart data and tag model and rebinds
 * every row. Binding keeps only products whose status is "publish", then finds or creates a
 * ProductAdapter2 for the section name. It fills that adapter with wish-list flags and with weight
 * flags, quantities and weights read from the saved order, each list lined up by index with the
 * published products. updateSelection and clearSelection act only on the section whose name equals
 * selectedName, so setSelectedName must run before them.
 */
package app.product;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priravio.cpfreshmart.R;

import app.checkout.model.CartProduct;
import app.checkout.model.OrderProductRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.home.HomeView;

import app.image.ImageLoader;
import app.image.PreferenceStore;

import app.model3.CartData;
import app.model3.IconTagResponseModel;
import app.model3.Menu;

import app.product.grid.ViewContextHelper;
import app.product.grid.ViewInflater;

import model.Product;

public final class SectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Handed to every ProductAdapter2 this class creates and called on see-all taps; it may be
     * null, which the click handler checks.
     */
    public final HomeView.Listener listener;
    public final Activity activity;
    /**
     * Starts empty so getItemCount is 0 before setData; setData stores the caller's list itself,
     * and row position equals list index.
     */
    public List<Menu> sections;
    /**
     * Null until setData runs; while null, every wish-list flag is false.
     */
    public CartData cartData;
    public IconTagResponseModel iconTag;
    /**
     * One adapter per distinct section name, kept across rebinds and setData calls so a section
     * reuses its adapter; the shown code only adds to this list.
     */
    public final List<ProductAdapter2> productAdapters;
    public String title;
    /**
     * Name of the section that updateSelection and clearSelection update; it is matched against
     * Menu.name with Objects.equals.
     */
    public String selectedName;

    public SectionAdapter(HomeView.Listener listener, Activity activity) {
        this.listener = listener;
        this.activity = activity;
        sections = new ArrayList<>();
        iconTag = new IconTagResponseModel(null, null, 3);
        productAdapters = new ArrayList<>();
        title = "";
        selectedName = "";
    }

    public final void setSelectedName(String selectedName) {
        this.selectedName = selectedName;
    }

    /**
     * notifyDataSetChanged rebinds every row, so each section's flags, quantities and weights are
     * rebuilt from the saved order at that point.
     */
    public final void setData(List<Menu> sections, CartData cd, IconTagResponseModel iconTag) {
        this.sections = sections;
        cartData = cd;
        this.iconTag = iconTag;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return !sections.isEmpty() ? sections.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View itemView = ViewInflater.inflateView(parent, R.layout.item_home_section, parent, false,
                "LayoutInflater.from(pare\u2026      false\n            )");
        return new SectionViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder hold, int index) {
        View vhItemView = ((SectionViewHolder) hold).itemView;
        final Menu section = sections.get(index);
        Context context = ViewContextHelper.getContext(vhItemView, "vhItemView", "vhItemView.context");
        ImageView imgSection = (ImageView) vhItemView.findViewById(R.id.imgSection);
        // ImageLoader.instance loads section.icon into the row's image view.
        ImageLoader.instance.loadImage(context, section.icon, imgSection);
        TextView tvSectionName = (AppCompatTextView) vhItemView.findViewById(R.id.tvSectionName);
        tvSectionName.setText(section.name);
        List<Product> available = new ArrayList<>();
        if (section.products != null && !section.products.isEmpty()) {
            available.addAll(publishedOf(section.products));
        }
        if (!available.isEmpty()) {
            // Rows are recycled, so a row hidden earlier for another section must be made visible
            // again here.
            vhItemView.setVisibility(View.VISIBLE);
            LinearLayoutManager manager = new LinearLayoutManager(vhItemView.getContext());
            // 0 is LinearLayoutManager.HORIZONTAL, so products scroll sideways inside the vertical
            // section list.
            manager.setOrientation(0);
            manager.setAutoMeasureEnabled(false);
            RecyclerView recyclerViewProduct = (RecyclerView) vhItemView.findViewById(R.id.recyclerViewProduct);
            // A null check guards the lookup; the same id is read again below for attaching the
            // adapter.
            if (recyclerViewProduct != null) {
                recyclerViewProduct.setLayoutManager(manager);
            }
            // An adapter is created the first time a section name is bound; every bind attaches it
            // to the row and refreshes its products and cart state.
            ProductAdapter2 adapter = adapterFor(section.name);
            if (adapter == null) {
                // The store id comes from a private preference file; a missing value, a null or
                // any exception while reading gives an empty id.
                SharedPreferences preferences = vhItemView.getContext()
                        .getSharedPreferences("cpfreshmartstoreId", Context.MODE_PRIVATE);
                String storeId;
                try {
                    storeId = preferences.getString("storeId", "");
                    if (storeId == null) {
                        storeId = "";
                    }
                } catch (Exception e) {
                    storeId = "";
                }
                productAdapters.add(new ProductAdapter2(listener, storeId, activity));
                // The adapter just added is the last element of productAdapters.
                adapter = productAdapters.get(productAdapters.size() - 1);
                // The name is set at creation so adapterFor finds this adapter on the next bind; a
                // null section name is stored as "", matching adapterFor's key.
                adapter.sectionName = section.name != null ? section.name : "";
            }
            RecyclerView productList = (RecyclerView) vhItemView.findViewById(R.id.recyclerViewProduct);
            // Setting the adapter only when it differs avoids re-attaching the same adapter on
            // every bind, which would drop the list's recycled item views.
            if (productList != null && productList.getAdapter() != adapter) {
                productList.setAdapter(adapter);
            }
            // Marks the products that are in the cached wish list
            List<Boolean> flags = new ArrayList<>();
            // flags has one entry per published product in the same order; the first wish-list
            // item whose product id equals the product's id marks it true.
            for (int i = 0; i < available.size(); i++) {
                flags.add(false);
                if (cartData != null) {
                    for (int j = 0; j < cartData.wishList.size(); j++) {
                        // Example: product id 7 with wish-list product ids [3, 7] sets the flag to
                        // true at j = 1 and stops.
                        if (Objects.equals(available.get(i).id, cartData.wishList.get(j).product.id)) {
                            flags.set(i, true);
                            break;
                        }
                    }
                }
            }
            // Assigned again on every bind; for a newly created adapter this repeats the value set
            // at creation.
            adapter.sectionName = section.name != null ? section.name : "";
            adapter.products = available;
            adapter.wishlistFlags = flags;
            adapter.cartInfo = iconTag;
            // The three lists are rebuilt from the saved order on every bind, replacing any values
            // the adapter changed since the last bind.
            adapter.weightFlags = getChecked(section.name != null ? section.name : "", vhItemView.getContext());
            adapter.amounts = getQuantities(section.name != null ? section.name : "", vhItemView.getContext());
            adapter.weights = getWeights(section.name != null ? section.name : "", vhItemView.getContext());
            // At least one QuantityWatcher is kept per published product so states line up with
            // adapter.products by index. Existing watchers are kept: ProductAdapter2 detaches from a
            // field only the watchers still in this list.
            for (int i = adapter.quantityWatchers.size(); i < available.size(); i++) {
                adapter.quantityWatchers.add(new ProductAdapter2.QuantityWatcher());
            }
            // One full refresh redraws the product list after all lists have been replaced.
            adapter.notifyDataSetChanged();
            ((LinearLayout) vhItemView.findViewById(R.id.btnSectionSeeAll)).setOnClickListener(view -> {
                if (listener != null) {
                    listener.onTagClick(section.name != null ? section.name : "",
                            section.termId != null ? section.termId : "");
                }
            });
        } else {
            vhItemView.setVisibility(View.GONE);
        }
    }

    /**
     * Linear search over productAdapters; a null name is looked up as "", and the first adapter
     * whose sectionName matches is returned, or null if none does.
     */
    public ProductAdapter2 adapterFor(String name) {
        String key = name != null ? name : "";
        for (ProductAdapter2 adapter : productAdapters) {
            if (Objects.equals(adapter.sectionName, key)) {
                return adapter;
            }
        }
        return null;
    }

    /**
     * Keeps, in input order, only products whose status equals exactly "publish"; a null status is
     * dropped, and the input list is not changed.
     */
    private static List<Product> publishedOf(List<Product> products) {
        List<Product> published = new ArrayList<>();
        for (Product product : products) {
            if (Objects.equals(product.status, "publish")) {
                published.add(product);
            }
        }
        return published;
    }

    /**
     * Holds no view references; onBindViewHolder looks up the row's child views by id on each
     * bind.
     */
    public static final class SectionViewHolder extends RecyclerView.ViewHolder {
        public SectionViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * A product's flag is true only when its id appears in the saved order and the access token is
     * non-empty; example: published products [A, B], order items [B], non-empty token gives
     * [false, true].
     */
    public final List<Boolean> getChecked(String text, Context context) {
        // The result has one entry per published product of every section named text, so its
        // positions follow the filtered list.
        List<Product> products = new ArrayList<>();
        for (int i = 0; i < sections.size(); i++) {
            if (Objects.equals(sections.get(i).name, text)
                    && sections.get(i).products != null && !sections.get(i).products.isEmpty()) {
                products.addAll(publishedOf(sections.get(i).products));
            }
        }
        List<Boolean> flags = new ArrayList<>();
        PreferenceStore preferenceStore = new PreferenceStore(context);
        OrderProductRequest order = preferenceStore.getOrSaveOrder(null);
        // When getOrSaveOrder returns null the result is an empty list, not one entry per product.
        if (order != null) {
            for (int i = 0; i < products.size(); i++) {
                Product product = products.get(i);
                int index = -1;
                for (int j = 0; j < order.items.size(); j++) {
                    CartProduct orderProduct = order.items.get(j);
                    if (Objects.equals(product.id, orderProduct.productId)) {
                        // Any match records a non-negative index, so index > -1 below just means
                        // the product is in the order.
                        index = i;
                    }
                }
                // The access token is read once per product; an empty token makes every flag
                // false.
                flags.add(index > -1 && PreferenceStore.accessToken(preferenceStore, null, 1).length() != 0);
            }
        }
        return flags;
    }

    /**
     * Starts each published product of the named sections at quantity 1 and overwrites it with the
     * quantity of each order item for that product whose stockKeepingUnit is not "W".
     */
    public final List<Integer> getQuantities(String text, Context context) {
        List<Product> products = new ArrayList<>();
        for (int i = 0; i < sections.size(); i++) {
            if (Objects.equals(sections.get(i).name, text)
                    && sections.get(i).products != null && !sections.get(i).products.isEmpty()) {
                products.addAll(publishedOf(sections.get(i).products));
            }
        }
        List<Integer> flags = new ArrayList<>();
        for (int i = 0; i < products.size(); i++) {
            // When no order is saved, every quantity stays at 1.
            flags.add(1);
        }
        OrderProductRequest order = new PreferenceStore(context).getOrSaveOrder(null);
        if (order != null) {
            for (int i = 0; i < products.size(); i++) {
                Product product = products.get(i);
                for (int j = 0; j < order.items.size(); j++) {
                    CartProduct orderProduct = order.items.get(j);
                    if (Objects.equals(product.id, orderProduct.productId)
                            && !Objects.equals(orderProduct.stockKeepingUnit, "W")) {
                        int quantity = 1;
                        try {
                            // The cast truncates toward zero, so an item quantity of 2.7 gives 2;
                            // if several items match, the last one wins.
                            quantity = (int) orderProduct.quantity;
                        } catch (Exception ignored) {
                        }
                        flags.set(i, quantity);
                    }
                }
            }
        }
        return flags;
    }

    /**
     * Same walk as getQuantities, but only order items whose stockKeepingUnit is "W" count, and
     * their quantity is kept as a double; each product starts at 0.1.
     */
    public final List<Double> getWeights(String text, Context context) {
        List<Product> products = new ArrayList<>();
        for (int i = 0; i < sections.size(); i++) {
            if (Objects.equals(sections.get(i).name, text)
                    && sections.get(i).products != null && !sections.get(i).products.isEmpty()) {
                products.addAll(publishedOf(sections.get(i).products));
            }
        }
        List<Double> flags = new ArrayList<>();
        for (int i = 0; i < products.size(); i++) {
            flags.add(0.1);
        }
        OrderProductRequest order = new PreferenceStore(context).getOrSaveOrder(null);
        if (order != null) {
            for (int i = 0; i < products.size(); i++) {
                Product product = products.get(i);
                for (int j = 0; j < order.items.size(); j++) {
                    CartProduct orderProduct = order.items.get(j);
                    if (Objects.equals(product.id, orderProduct.productId)
                            && Objects.equals(orderProduct.stockKeepingUnit, "W")) {
                        double weight = 0.1;
                        try {
                            // Example: a "W" item for the product with quantity 0.5 sets its entry
                            // to 0.5; with no matching item it stays 0.1.
                            weight = orderProduct.quantity;
                        } catch (Exception ignored) {
                        }
                        flags.set(i, weight);
                    }
                }
            }
        }
        return flags;
    }

    /**
     * With isAll true, resets every weight flag, amount and weight of the selected section's
     * adapter to false, 1 and 0.1 and redraws the whole list; otherwise it resets only the entry
     * for productId and redraws that row.
     */
    public final void updateSelection(boolean isAll, String productId) {
        for (int i = 0; i < sections.size(); i++) {
            if (Objects.equals(sections.get(i).name, selectedName)) {
                int position = -1;
                if (sections.get(i).products != null && !sections.get(i).products.isEmpty()) {
                    // position is the last product in the section whose id matches, counted over
                    // the published products of that section; it stays -1 when none matches.
                    List<Product> published = publishedOf(sections.get(i).products);
                    for (int j = 0; j < published.size(); j++) {
                        if (Objects.equals(productId, published.get(j).id)) {
                            position = j;
                        }
                    }
                }
                // The adapter is looked up by the section's name, the key it was stored under.
                ProductAdapter2 adapter = adapterFor(sections.get(i).name);
                if (adapter != null) {
                    // ProductAdapter2.Companion.clearLoading is called on the adapter before any
                    // list is reset, in both branches.
                    ProductAdapter2.Companion.clearLoading(adapter, 0, false);
                    if (isAll) {
                        for (int j = 0; j < adapter.weightFlags.size(); j++) {
                            if (adapter.weightFlags.get(j)) {
                                adapter.weightFlags.set(j, false);
                            }
                        }
                        for (int j = 0; j < adapter.amounts.size(); j++) {
                            adapter.amounts.set(j, 1);
                        }
                        for (int j = 0; j < adapter.weights.size(); j++) {
                            adapter.weights.set(j, 0.1);
                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        // position comes from the published products of this section, so productId
                        // must belong to one of them for position to be a valid index here.
                        adapter.weightFlags.set(position, false);
                        adapter.amounts.set(position, 1);
                        adapter.weights.set(position, 0.1);
                        adapter.notifyItemChanged(position);
                    }
                }
            }
        }
    }

    /**
     * Clears the loading position of the selected section's adapter and redraws the row of
     * productId; nothing happens when loadingPosition is already -1.
     */
    public final void clearSelection(String productId) {
        for (int i = 0; i < sections.size(); i++) {
            if (Objects.equals(sections.get(i).name, selectedName)) {
                int position = -1;
                if (sections.get(i).products != null && !sections.get(i).products.isEmpty()) {
                    List<Product> published = publishedOf(sections.get(i).products);
                    for (int j = 0; j < published.size(); j++) {
                        if (Objects.equals(productId, published.get(j).id)) {
                            // As in updateSelection, the last published product whose id matches
                            // decides the position.
                            position = j;
                        }
                    }
                }
                ProductAdapter2 adapter = adapterFor(sections.get(i).name);
                if (adapter != null) {
                    // Only a set loading position is cleared, so the row is redrawn just when its
                    // state changed.
                    if (adapter.loadingPosition > -1) {
                        adapter.loadingPosition = -1;
                        adapter.notifyItemChanged(position);
                    }
                }
            }
        }
    }

}
