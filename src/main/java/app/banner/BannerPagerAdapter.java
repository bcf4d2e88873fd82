package app.banner;

import androidx.fragment.app.j_2;
import androidx.fragment.app.q_2;

import java.util.List;

public final class BannerPagerAdapter extends q_2 {
  public final List<BannerModelBundle> banners;

  public BannerPagerAdapter(j_2 fragmentManager, List<BannerModelBundle> banners) {
    super(fragmentManager, 1);
    this.banners = banners;
  }

  /**
   * The page count follows the banner list's size at each call.
   */
  @Override
  public int c() {
    return this.banners.size();
  }
}
