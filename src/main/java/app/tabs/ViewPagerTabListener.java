package app.tabs;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import u.d_2;

public final class ViewPagerTabListener extends TabLayout.ViewPagerOnTabSelectedListener {
    public  final TabViewImpl owner;

    public ViewPagerTabListener(TabViewImpl TabViewImpl, ViewPager viewPager) {
        super(viewPager);
        this.owner = TabViewImpl;
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    /**
     * The same tab position is passed to setCurrentItem and to onTabSelected, so the pager page
     * matches the reported position. The other two do nothing.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        d_2.k(tab, "tab");
        super.onTabSelected(tab);
        TabView.Listener listener = this.owner.listener;
        if (listener != null) {
            listener.onTabSelected(tab.getPosition());
        }
    }
}
