/*
 * Shows one home-screen banner: onCreate builds the banner view, onCreateView returns its root,
 * and onViewCreated reads the banner from the fragment arguments, loads its image with Glide and
 * registers this fragment as the view's click listener. onBannerClick later turns the stored
 * banner into a navigation Intent. The order matters, because every method after onCreate expects
 * bannerView to be set and stops with a throw when it is not. viewCache holds view lookups only
 * for the current view hierarchy.
 */
package app.banner;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;

import app.brilalor.HomeBannerView;
import app.brilalor.HomeBannerViewImpl;
import com.priravio.cpfreshmart.R;
import com.priravio.cpfreshmart.controller.allproductbycategory.AllProductByCategoryActivity;
import com.priravio.cpfreshmart.controller.allproductbytag.AllProductByTagActivity;
import com.priravio.cpfreshmart.controller.productdetail.ProductDetailActivity;
import com.bumptech.glide.RequestManager;
import u.d_2;

import java.util.HashMap;

public final class BannerFragment extends Fragment implements HomeBannerView.HomeBannerListener {
  /**
   * Null until onViewCreated reads it from the arguments, and stays null if that read fails; both
   * onViewCreated and onBannerClick then do nothing with it.
   */
  public BannerModelBundle banner;
  public HomeBannerView bannerView;
  /**
   * Maps a view id to its found view so findViewById runs once per id; it is created lazily and
   * emptied in onDestroyView.
   */
  public HashMap viewCache;

  /**
   * Picks the first non-empty target and opens it. For example, productId "" and tagId "7" opens
   * the tag list titled with the banner name. With every id and the link empty, the click does
   * nothing.
   */
  @Override
  public void onBannerClick() {
    BannerModelBundle banner = this.banner;
    if (banner != null) {
      String name = banner.name;
      // A null or empty name both become "", so the tag and category screens always get a non-null
      // title.
      String title = "";
      if (name != null) {
        title = name.length() == 0 ? "" : name;
      }

      // product first, then tag, then category, else the external link
      Intent intent;
      String productId = banner.productId;
      if (productId != null && productId.length() != 0) {
        ProductDetailActivity.IntentFactory intentFactory = ProductDetailActivity.IntentFactory;
        HomeBannerView homeBannerView = this.bannerView;
        if (homeBannerView == null) {
          d_2.p("bannerView");
          throw null;
        }

        Context context = homeBannerView.getView().getContext();
        d_2.c(context, "bannerView.getRootView().context");
        intent = intentFactory.createIntent(context, banner.productId, false);
      } else {
        String tagId = banner.tagId;
        if (tagId != null && tagId.length() != 0) {
          AllProductByTagActivity.Companion companion = AllProductByTagActivity.companion;
          HomeBannerView homeBannerView = this.bannerView;
          if (homeBannerView == null) {
            d_2.p("bannerView");
            throw null;
          }

          Context context = homeBannerView.getView().getContext();
          d_2.c(context, "bannerView.getRootView().context");
          intent = companion.buildIntent(context, title, banner.tagId, false);
        } else {
          String categoryId = banner.categoryId;
          // Only the category branch is checked in reverse: with no category, the raw link opens
          // through ACTION_VIEW and the method returns before the shared startActivity.
          if (categoryId == null || categoryId.length() == 0) {
            String link = banner.link;
            if (link != null && link.length() != 0) {
              this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(banner.link)));
            }
            return;
          }

          AllProductByCategoryActivity.AllProductByCategoryActivityCompanion companion = AllProductByCategoryActivity.Companion;
          HomeBannerView homeBannerView = this.bannerView;
          if (homeBannerView == null) {
            d_2.p("bannerView");
            throw null;
          }

          Context context = homeBannerView.getView().getContext();
          d_2.c(context, "bannerView.getRootView().context");
          intent = companion.createIntent(context, title, banner.categoryId, false);
        }
      }

      this.startActivity(intent);
    }
  }

  /**
   * Clears cached views because they belong to the destroyed hierarchy and must not be reused when
   * the view is recreated.
   */
  @Override
  public void onDestroyView() {
    super.onDestroyView();
    HashMap cache = this.viewCache;
    if (cache != null) {
      cache.clear();
    }
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    d_2.k(view, "view");
    super.onViewCreated(view, savedInstanceState);

    // A missing arguments Bundle or a failed parcel read is swallowed here, so the fragment still
    // shows an empty view and gets its listener.
    try {
      Bundle arguments = this.getArguments();
      if (arguments == null) {
        d_2.o();
        throw null;
      }

      this.banner = (BannerModelBundle)arguments.getParcelable("AGRUMENT");
    } catch (Exception ignored) {
      // missing or invalid arguments leave the banner unset
    }

    BannerModelBundle banner = this.banner;
    if (banner != null) {
      HomeBannerView homeBannerView = this.bannerView;
      if (homeBannerView == null) {
        d_2.p("bannerView");
        throw null;
      }

      Context context = homeBannerView.getView().getContext();
      d_2.c(context, "bannerView.getRootView().context");
      CharSequence image = banner.image;
      // The image view is looked up through the cache; if getView() is null the result is null and
      // nothing is cached.
      if (this.viewCache == null) {
        this.viewCache = new HashMap();
      }

      View cachedView = (View)this.viewCache.get(R.id.imgBanner);
      if (cachedView == null) {
        View rootView = this.getView();
        if (rootView == null) {
          cachedView = null;
        } else {
          cachedView = rootView.findViewById(R.id.imgBanner);
          this.viewCache.put(R.id.imgBanner, cachedView);
        }
      }

      AppCompatImageView imageView = (AppCompatImageView)cachedView;
      d_2.c(imageView, "imgBanner");
      // Skips the Glide load when the context is a finishing or destroyed Activity, since
      // Glide.with rejects a destroyed activity.
      int activityGone;
      if (context instanceof Activity) {
        Activity activity = (Activity)context;
        if (activity.isFinishing() || activity.isDestroyed()) {
          activityGone = 1;
        } else {
          activityGone = 0;
        }
      } else {
        activityGone = 0;
      }

      if (activityGone == 0) {
        int noImage;
        // A null or empty image URL loads the error drawable directly instead of making a request
        // that would fail.
        if (image != null && image.length() != 0) {
          noImage = 0;
        } else {
          noImage = 1;
        }

        RequestManager requestManager = com.bumptech.glide.Glide.with(context);
        com.bumptech.glide.RequestBuilder requestBuilder;
        r7.e_2 options;
        if (noImage != 0) {
          requestBuilder = requestManager.load(R.drawable.ic_error_image);
          options = new r7.e_2();
        } else {
          requestBuilder = requestManager.asDrawable();
          requestBuilder.load(image);
          options = new r7.e_2();
        }

        ((com.bumptech.glide.RequestBuilder)requestBuilder.apply(options).error(R.drawable.ic_error_image)).into(imageView);
      }
    }

    HomeBannerView homeBannerView = this.bannerView;
    if (homeBannerView == null) {
      d_2.p("bannerView");
      throw null;
    }

    // Registered whether or not a banner was loaded, so a click on an empty banner reaches
    // onBannerClick, which ignores it.
    homeBannerView.setListener(this);
  }

  /**
   * Builds the view here, before onCreateView, so the view object lives as long as the fragment
   * and the later lifecycle methods can rely on it.
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    LayoutInflater layoutInflater = this.getLayoutInflater();
    d_2.c(layoutInflater, "layoutInflater");
    this.bannerView = new HomeBannerViewImpl(layoutInflater);
  }

  /**
   * Returns the view built in onCreate instead of inflating one; the inflater and container
   * arguments are unused.
   */
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    d_2.k(inflater, "inflater");
    HomeBannerView homeBannerView = this.bannerView;
    if (homeBannerView == null) {
      d_2.p("bannerView");
      throw null;
    }

    return homeBannerView.getView();
  }

  /**
   * Drops everything the superclass wrote, so no view state is saved; the banner is read again
   * from the arguments on the next onViewCreated.
   */
  @Override
  public void onSaveInstanceState(Bundle outState) {
    d_2.k(outState, "outState");
    super.onSaveInstanceState(outState);
    outState.clear();
  }

  @Override
  public void onViewStateRestored(Bundle savedInstanceState) {
    super.onViewStateRestored(savedInstanceState);
  }
}
