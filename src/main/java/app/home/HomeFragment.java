/*
 * Builds the home screen from the fragment_home layout and turns taps on its menu buttons,
 * banners, search and LINE controls into calls on a registered HomeView.Listener. The constructor
 * only inflates the layout. registerListener must be called next: it makes this object the click
 * handler for twelve views and adds a HomePageChangeListener to the top banner pager, which reads
 * the same listener field. onClick matches the tapped view's id against the wired views and calls
 * at most one callback. The btnHideLine branch calls none; it toggles lineVisible and swaps the
 * btnLine image instead.
 */
package app.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.ViewPager;

import com.priravio.cpfreshmart.R;

import app.image.ImageLoader;
import app.product.grid.ViewContextHelper;

public final class HomeFragment implements HomeView, View.OnClickListener {

    /**
     * Starts true and is flipped only by btnHideLine taps; after one such tap it is false, the
     * hide icon shows, and the next btnLine tap calls onChatLineClick(false).
     */
    public boolean lineVisible;
    public HomeView.Listener listener;
    public View view;

    public HomeFragment(LayoutInflater inflater) {
        // Inflated with no parent, so the view is not attached to any hierarchy here; the caller
        // must add getRootView() itself.
        this.view = inflater.inflate(R.layout.fragment_home, null);
        lineVisible = true;
    }

    @Override
    public View getRootView() {
        return view;
    }

    /**
     * Call it once per instance: each call replaces the listener but adds another page-change
     * listener, so two calls make every page selection reach onBannerScrolled twice.
     */
    @Override
    public void registerListener(Listener itemListener){
        this.listener = itemListener;

        View root = getRootView();
        root.findViewById(R.id.btnAllProduct).setOnClickListener(this);
        root.findViewById(R.id.btnCoupon).setOnClickListener(this);
        root.findViewById(R.id.btnPromotion).setOnClickListener(this);
        root.findViewById(R.id.btnCookingTip).setOnClickListener(this);
        root.findViewById(R.id.viewPagerTopBanner).setOnClickListener(this);
        root.findViewById(R.id.imgMediumBanner).setOnClickListener(this);
        root.findViewById(R.id.imgBottomBanner).setOnClickListener(this);
        root.findViewById(R.id.btnSeeAllDeal).setOnClickListener(this);
        root.findViewById(R.id.btnSeeAllAllProduct).setOnClickListener(this);
        root.findViewById(R.id.btnSearch).setOnClickListener(this);
        root.findViewById(R.id.btnLine).setOnClickListener(this);
        root.findViewById(R.id.btnHideLine).setOnClickListener(this);

        ((ViewPager) root.findViewById(R.id.viewPagerTopBanner)).addOnPageChangeListener(new HomePageChangeListener(this));


    }

    @Override
    public void onClick(View view) {
        // A null view gives a null id, which fails every branch below, so nothing is called.
        Integer id = view != null ? view.getId() : null;
        View root = getRootView();

        if (id != null && id == root.findViewById(R.id.btnAllProduct).getId()) {
            listener.onCategoryMenuClick();
        }

        else if (id != null && id == root.findViewById(R.id.btnCoupon).getId()) {
            listener.onHomeMenuClick();
        }

        else if (id != null && id == root.findViewById(R.id.btnPromotion).getId()) {
            listener.onSeeAllHotSaleClick();
        }

        else if (id != null && id == root.findViewById(R.id.btnCookingTip).getId()) {
            listener.onRecipeClick();
        }

        else if (id != null && id == root.findViewById(R.id.viewPagerTopBanner).getId()) {
            listener.onHeaderClick();
        }

        else if (id != null && id == root.findViewById(R.id.imgMediumBanner).getId()) {
            listener.onMediumBannerClick();
        }

        else if (id != null && id == root.findViewById(R.id.imgBottomBanner).getId()) {
            listener.onBottomBannerClick();
        }

        else if (id != null && id == root.findViewById(R.id.btnSeeAllDeal).getId()) {
            listener.onSeeAllFlashSaleClick();
        }

        else if (id != null && id == root.findViewById(R.id.btnSeeAllAllProduct).getId()) {
            listener.onSeeAllProductClick();
        }

        else if (id != null && id == root.findViewById(R.id.btnSearch).getId()) {
            listener.onSearchClick();
        }

        else if (id != null && id == root.findViewById(R.id.btnLine).getId()) {
            // Passes the current lineVisible, so the listener learns whether the chat image or the
            // hide icon is on btnLine.
            listener.onChatLineClick(lineVisible);
        }

        else if (id != null && id == root.findViewById(R.id.btnHideLine).getId()) {
            // Switches the LINE button between its hidden icon and the chat image
            if (lineVisible) {
                ((AppCompatImageView) root.findViewById(R.id.btnLine)).setImageDrawable(root.getContext().getDrawable(R.drawable.ic_link_line_hide));
                lineVisible = false;
            } else {
                // Restoring goes through ImageLoader, handing it the raw chat_line resource, the
                // ic_chat_line drawable and btnLine as the target.
                ImageLoader.Loader loader = ImageLoader.instance;
                Context context = ViewContextHelper.getContext(root, "mRootView", "mRootView.context");
                loader.loadImageWithFallback(
                        context,
                        R.raw.chat_line,
                        R.drawable.ic_chat_line,
                        ((AppCompatImageView) root.findViewById(R.id.btnLine))
                );
                lineVisible = true;
            }
        }

    }
}
