/*
 * Feeds a ViewPager with one BannerFragment per banner in the list, passing each banner through
 * the fragment arguments. The page count follows the list size, and the list is read on each call.
 */
package app.banner;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public final class BannerPagerAdapter extends FragmentStatePagerAdapter {
  public final List<BannerModelBundle> banners;

  public BannerPagerAdapter(FragmentManager fragmentManager, List<BannerModelBundle> banners) {
    // Behavior 1 is the resume-only-current-fragment mode, so only the visible page reaches the
    // resumed state.
    super(fragmentManager, 1);
    this.banners = banners;
  }

  @Override
  public int getCount() {
    return this.banners.size();
  }

  // Each page is a BannerFragment, which reads its banner from the "AGRUMENT" argument.
  @Override
  public androidx.fragment.app.Fragment getItem(int position) {
    BannerFragment fragment = new BannerFragment();
    android.os.Bundle arguments = new android.os.Bundle();
    arguments.putParcelable("AGRUMENT", this.banners.get(position));
    fragment.setArguments(arguments);
    return fragment;
  }
}
