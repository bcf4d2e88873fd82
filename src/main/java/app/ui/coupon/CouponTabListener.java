/*
 * Extends TabLayout's pager-syncing tab listener for CouponView2. Picking a tab also closes the
 * keyboard and reports the tab position to the view's CouponListener, if one is set.
 */
package app.ui.coupon;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import u.d_2;

public final class CouponTabListener extends TabLayout.ViewPagerOnTabSelectedListener {

    public final CouponView2 couponView;

    public CouponTabListener(CouponView2 couponView, ViewPager viewPager) {
        super(viewPager);
        this.couponView = couponView;
    }

    // Called when a tab is selected: moves the pager, hides the keyboard and notifies the listener
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        d_2.k(tab, "tab");
        // The base call switches the ViewPager first, so the pager has already moved before the
        // listener is told the position.
        super.onTabSelected(tab);
        couponView.hideKeyboard();
        CouponView.CouponListener listener = couponView.listener;

        if (listener != null) {
            listener.onPageSelected(tab.getPosition());
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }
}
