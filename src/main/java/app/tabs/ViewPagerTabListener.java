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
    public void a(TabLayout.Tab tab) {
    }

    @Override
    public void b(TabLayout.Tab tab) {
    }

    /**
     * The same tab.d is passed to setCurrentItem and to onTabSelected, so the pager page matches
     * the reported position. a and b do nothing.
     */
    @Override
    public void c(TabLayout.Tab tab) {
        d_2.k(tab, "tab");
        a.setCurrentItem(tab.d);
        TabView.Listener listener = this.owner.listener;
        if (listener != null) {
            listener.onTabSelected(tab.d);
        }
    }
}
