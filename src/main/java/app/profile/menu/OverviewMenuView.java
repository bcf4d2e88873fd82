/*
 * Builds the profile overview menu from the fragment_me_overview layout and turns taps on its
 * entries into MenuListener callbacks. bindListener stores the listener and then hands this object
 * as click handler to sixteen entries. See all is wired directly, and the rest are wired through a
 * chain of MenuViewUtils calls that each bind one entry while finding the next, plus a final
 * ClickBinder call. onClick compares the tapped view's id with each entry in a fixed order and
 * calls the matching callback. Two entries act as section headers: they show or hide a nested
 * container and swap its arrow icon instead of notifying the listener.
 */
package app.profile.menu;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.priravio.cpfreshmart.R;

import app.click.ClickBinder;

/**
 * Serves as both the menu view and the single click handler for every entry, so all taps arrive in
 * onClick and are told apart only by view id.
 */
public final class OverviewMenuView implements MenuView, View.OnClickListener {
    /**
     * Inflated once in the constructor and never replaced; bindListener and onClick search this
     * same tree for every lookup.
     */
    public View rootView;
    /**
     * Assigned in bindListener before any entry is given this object as click handler, so when
     * onClick runs from a tap the field holds the listener passed there.
     */
    public MenuView.MenuListener listener;

    /**
     * Inflates with no parent, so the returned tree is detached; getRootView() hands it out for
     * placement in a hierarchy.
     */
    public OverviewMenuView(LayoutInflater inflater) {
        rootView = inflater.inflate(R.layout.fragment_me_overview,
            null);
    }

    /**
     * Stores the listener first and only then wires the entries, so no tap can reach onClick
     * before the field is set.
     */
    @Override
    public void bindListener(MenuView.MenuListener listener) {
        this.listener = listener;

        // See all is the one entry bound with setOnClickListener directly rather than through
        // ClickBinder.
        View view = rootView
        ;
        ((LinearLayout) view.findViewById(R.id.btnSeeAll)).setOnClickListener(this);
        // each helper call binds the given button and looks up the next one
        LinearLayout btnProfile = view.findViewById(R.id.btnProfile);
        // Each call binds only the view returned by the previous call, so a new entry must be
        // spliced into this chain; dropping a line leaves the following entry found but never
        // bound.
        LinearLayout btnChangeDeliveryMethod = (LinearLayout) MenuViewUtils.findAndBindChild(btnProfile, this, view,
            R.id.btnChangeDeliveryMethod);
        LinearLayout btnDeliveryToYouDoor = (LinearLayout) MenuViewUtils.findAndBindChild(btnChangeDeliveryMethod, this, view,
            R.id.btnDeliveryToYouDoor);
        LinearLayout btnDeliveryCollect = (LinearLayout) MenuViewUtils.findAndBindChild(btnDeliveryToYouDoor, this, view,
            R.id.btnDeliveryCollect);
        LinearLayout btnCreditCard = (LinearLayout) MenuViewUtils.findAndBindChild(btnDeliveryCollect, this, view,
            R.id.btnCreditCard);
        LinearLayout btnMyCoupon = (LinearLayout) MenuViewUtils.findAndBindChild(btnCreditCard, this, view,
            R.id.btnMyCoupon);
        LinearLayout btnFaqAndPolicy = (LinearLayout) MenuViewUtils.findAndBindChild(btnMyCoupon, this, view,
            R.id.btnFaqAndPolicy);

        // The call here binds btnFaqAndPolicy, a header whose taps onClick turns into an expand or
        // collapse rather than a listener callback.
        LinearLayout btnFaq = (LinearLayout) MenuViewUtils.findAndBindChild(btnFaqAndPolicy, this, view,
            R.id.btnFaq);
        LinearLayout btnPolicy = (LinearLayout) MenuViewUtils.findAndBindChild(btnFaq, this, view,
            R.id.btnPolicy);
        LinearLayout btnShippingAndBillingAddress = (LinearLayout) MenuViewUtils.findAndBindChild(btnPolicy, this, view,
            R.id.btnShippingAndBillingAddress);
        LinearLayout btnShippingAddress = (LinearLayout) MenuViewUtils.findAndBindChild(btnShippingAndBillingAddress, this, view,
            R.id.btnShippingAddress);
        LinearLayout btnBillingAddress = (LinearLayout) MenuViewUtils.findAndBindChild(btnShippingAddress, this, view,
            R.id.btnBillingAddress);
        LinearLayout btnFavoriteStore = (LinearLayout) MenuViewUtils.findAndBindChild(btnBillingAddress, this, view,
            R.id.btnFavoriteStore);
        LinearLayout btnSetting = (LinearLayout) MenuViewUtils.findAndBindChild(btnFavoriteStore, this, view,
            R.id.btnSetting);
        LinearLayout btnContact = (LinearLayout) MenuViewUtils.findAndBindChild(btnSetting, this, view,
            R.id.btnContact);
        // The chain ends with btnContact found but not yet bound, so this last call binds it;
        // without it, Contact taps would never reach onClick.
        ClickBinder.of(btnContact).listen(this);

    }

    @Override
    public View getRootView() {
        return rootView;
    }

    /**
     * Calls at most one callback and returns right after it; an id matching no entry, or a null
     * view, falls through every check and does nothing.
     */
    @Override
    public void onClick(View view) {
        // Boxed so a null view gives null instead of throwing; each mid == x test below unboxes
        // mid and compares values, which is why every test checks mid != null first.
        Integer mid = (view != null) ? view.getId() : null;
        View it = this.rootView;
        // R.id.btnSeeAll
        LinearLayout btnSeeAll = (LinearLayout) it.findViewById(R.id.btnSeeAll);
        // A looked-up view's getId() equals the id passed to findViewById, so this in effect
        // compares the tap against R.id.btnSeeAll.
        int seeAll = btnSeeAll.getId();
        if (mid != null && mid == seeAll) {
            this.listener.onSeeAllClick();
            return;
        }
        // R.id.btnProfile
        LinearLayout btnProfile = (LinearLayout) it.findViewById(R.id.btnProfile);
        int profile = btnProfile.getId();
        if (mid != null && mid == profile) {
            this.listener.onProfileClick();
            return;
        }
        // R.id.btnChangeDeliveryMethod
        LinearLayout btnChangeDeliveryMethod = (LinearLayout) it.findViewById(R.id.btnChangeDeliveryMethod);
        int changeDelivery = btnChangeDeliveryMethod.getId();
        if (mid != null && mid == changeDelivery) {
            this.listener.onChangeDeliveryMethodClick();
            return;
        }
        // R.id.btnDeliveryToYouDoor
        LinearLayout btnDeliveryToYouDoor = (LinearLayout) it.findViewById(R.id.btnDeliveryToYouDoor);
        int deliveryToDoor = btnDeliveryToYouDoor.getId();
        if (mid != null && mid == deliveryToDoor) {
            this.listener.onDeliveryToDoorClick();
            return;
        }
        // R.id.btnDeliveryCollect
        LinearLayout btnDeliveryCollect = (LinearLayout) it.findViewById(R.id.btnDeliveryCollect);
        int deliveryCollect = btnDeliveryCollect.getId();
        if (mid != null && mid == deliveryCollect) {
            this.listener.onDeliveryCollectClick();
            return;
        }
        // R.id.btnCreditCard
        LinearLayout btnCreditCard = (LinearLayout) it.findViewById(R.id.btnCreditCard);
        int creditCard = btnCreditCard.getId();
        if (mid != null && mid == creditCard) {
            this.listener.onCreditCardClick();
            return;
        }
        // R.id.btnMyCoupon
        LinearLayout btnMyCoupon = (LinearLayout) it.findViewById(R.id.btnMyCoupon);
        int myCoupon = btnMyCoupon.getId();
        if (mid != null && mid == myCoupon) {
            this.listener.onMyCouponClick();
            return;
        }
        // R.id.btnFaqAndPolicy
        LinearLayout btnFaqAndPolicy = (LinearLayout) it.findViewById(R.id.btnFaqAndPolicy);
        int faqAndPolicy = btnFaqAndPolicy.getId();
        // Header row: instead of a callback, this toggles the nested FAQ and policy container and
        // its arrow.
        if (mid != null && mid == faqAndPolicy) {
            // R.id.containFaqAndPolicy isExpand
            LinearLayout btnFaq = (LinearLayout) it.findViewById(R.id.containFaqAndPolicy);
            // Only GONE counts as collapsed, and any other visibility, INVISIBLE included, counts
            // as open. Example: with the container GONE, isExpand is true, so it becomes VISIBLE
            // with the down arrow. The next tap reads VISIBLE, gets false, and hides it again with
            // the right arrow.
            boolean isExpand = btnFaq.getVisibility() == View.GONE;

            // R.id.containFaqAndPolicy visibility
            LinearLayout containFaqAndPolicy = (LinearLayout) it
                .findViewById(R.id.containFaqAndPolicy);
            // Looks the same container up again, so the visibility read above and the change made
            // here act on one view.
            containFaqAndPolicy.setVisibility(isExpand ? View.VISIBLE : View.GONE);

            // R.id.imgArrowFaqAndPolicy setImageDrawable by isExpand
            AppCompatImageView imgArrowFaqAndPolicy = it.findViewById(R.id.imgArrowFaqAndPolicy);
            // The down arrow marks the section as open and the right arrow as closed, matching the
            // visibility just set.
            Drawable icon = (isExpand)
                ? it.getContext().getDrawable(R.drawable.ic_arrow_down_light)
                : it.getContext().getDrawable(R.drawable.ic_arrow_right);
            imgArrowFaqAndPolicy.setImageDrawable(icon);

            return;
        }

        // R.id.btnFaq
        LinearLayout btnFaq = (LinearLayout) it.findViewById(R.id.btnFaq);
        int faq = btnFaq.getId();
        if (mid != null && mid == faq) {
            this.listener.onFaqClick();
            return;
        }

        // R.id.btnPolicy
        LinearLayout btnPolicy = (LinearLayout) it.findViewById(R.id.btnPolicy);
        int policy = btnPolicy.getId();
        if (mid != null && mid == policy) {
            this.listener.onPolicyClick();
            return;
        }

        // R.id.btnShippingAndBillingAddress
        LinearLayout btnShippingAndBillingAddress = (LinearLayout) it
            .findViewById(R.id.btnShippingAndBillingAddress);
        int shippingAndBillingAddress = btnShippingAndBillingAddress.getId();
        // Second header row: the same toggle as the FAQ and policy header, applied to
        // containShippingAndBillingAddress and its arrow, again with no listener callback.
        if (mid != null && mid == shippingAndBillingAddress) {
            // R.id.containShippingAndBillingAddress isExpand
            LinearLayout containShippingAndBillingAddress = (LinearLayout) it
                .findViewById(R.id.containShippingAndBillingAddress);

            // As above, only GONE means collapsed: a GONE container opens, and any other state
            // closes.
            boolean isExpand = containShippingAndBillingAddress
                .getVisibility() == View.GONE;
            // R.id.containShippingAndBillingAddress visibility
            LinearLayout shipingLayout = (LinearLayout) it.findViewById(
                R.id.containShippingAndBillingAddress);

            shipingLayout.setVisibility(isExpand ? View.VISIBLE : View.GONE);

            // R.id.imgArrowShippingAndBillingAddress setImageDrawable by isExpand
            final AppCompatImageView arrowShippingAndBilling = it.findViewById(
                R.id.imgArrowShippingAndBillingAddress);
            Drawable icon = (isExpand)
                    ? it.getContext().getDrawable(R.drawable.ic_arrow_down_light)
                    : it.getContext().getDrawable(R.drawable.ic_arrow_right);
            arrowShippingAndBilling.setImageDrawable(icon);

            return;
        }
        // R.id.btnShippingAddress
        LinearLayout btnShippingAddress = (LinearLayout) it.findViewById(R.id.btnShippingAddress);
        int shippingAddress = btnShippingAddress.getId();
        if (mid != null && mid == shippingAddress) {
            this.listener.onShippingAddressClick();
            return;
        }
        // R.id.btnBillingAddress
        LinearLayout btnBillingAddress = (LinearLayout) it.findViewById(R.id.btnBillingAddress);
        int billingAddress = btnBillingAddress.getId();
        if (mid != null && mid == billingAddress) {
            this.listener.onBillingAddressClick();
            return;
        }
        // R.id.btnFavoriteStore
        LinearLayout btnFavoriteStore = (LinearLayout) it.findViewById(R.id.btnFavoriteStore);
        int favoriteStore = btnFavoriteStore.getId();
        if (mid != null && mid == favoriteStore) {
            this.listener.onFavoriteStoreClick();
            return;
        }
        // R.id.btnSetting
        LinearLayout btnSetting = (LinearLayout) it.findViewById(R.id.btnSetting);
        int setting = btnSetting.getId();
        if (mid != null && mid == setting) {
            this.listener.onSettingClick();
            return;
        }
        // R.id.btnContact
        LinearLayout btnContact = (LinearLayout) it.findViewById(R.id.btnContact);
        int contact = btnContact.getId();
        // The last check is inverted: any id that matched none of the sixteen entries ends here
        // without a callback.
        if (mid == null || mid != contact) {
            return;
        }
        this.listener.onContactClick();
    }
}
