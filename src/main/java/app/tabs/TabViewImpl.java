/*
 * Inflates the fragment_me layout and links its TabLayout to its ViewPager through a
 * ViewPagerTabListener. That listener moves the pager and forwards the selected position to the
 * stored listener. onClick is empty; the taps that matter arrive through the tab listener.
 */
package app.tabs;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.priravio.cpfreshmart.R;
import com.google.android.material.tabs.TabLayout;

import u.d_2;

public final class TabViewImpl  implements TabView, View.OnClickListener
{
   public  View mRootView;
    public TabView.Listener listener;

    public TabViewImpl(LayoutInflater layoutInflater) {
        this.mRootView = layoutInflater.inflate(R.layout.fragment_me, null);
    }


    @Override
    public View getRootView() {
        return this.mRootView;
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void setListener(TabView.Listener listener) {
        // The tab listener reads this field on every selection, so a later setListener changes the
        // target for all tab listeners already added.
        this.listener = listener;
        d_2.c(this.mRootView, "mRootView");
        TabLayout tabLayout = (TabLayout) this.mRootView.findViewById(R.id.tabLayout);
        d_2.c(this.mRootView, "mRootView");
        ViewPager viewPager = (ViewPager) this.mRootView.findViewById(R.id.viewPager);

        // A new listener is created on each call; addOnTabSelectedListener only rejects this same
        // instance.
        ViewPagerTabListener viewPagerTabListener = new ViewPagerTabListener(this, viewPager);
        tabLayout.addOnTabSelectedListener(viewPagerTabListener);
    }

}
