/*
 * Forwards each page selection on the home top banner to the fragment's listener as
 * onBannerScrolled, ignoring scroll progress and scroll-state changes.
 */
package app.home;

import androidx.viewpager.widget.ViewPager;

public final class HomePageChangeListener implements ViewPager.OnPageChangeListener {

    public final HomeFragment home;

    public HomePageChangeListener(HomeFragment home) {
        this.home = home;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int position) {
    }

    @Override
    public void onPageSelected(int position) {
        // The listener is read when the event fires and may still be unset.
        if (home.listener != null) {
            home.listener.onBannerScrolled();
        }
    }
}
