/*
 * Inflates the home banner layout once and forwards taps on its banner image to a single listener.
 * The constructor builds the root view. setListener stores the listener first and only then
 * registers this object as the image's click handler, so every click that reaches onClick finds a
 * listener already assigned.
 */
package app.brilalor;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import com.priravio.cpfreshmart.R;

import u.d_2;

public final class HomeBannerViewImpl implements HomeBannerView, View.OnClickListener {
    public HomeBannerView.HomeBannerListener listener;
    public View rootView;

    public HomeBannerViewImpl(LayoutInflater layoutInflater) {
        rootView = layoutInflater.inflate(R.layout.item_home_banner, null);
    }

    @Override
    public View getView() {
        return rootView;
    }

    @Override
    public void setListener(HomeBannerListener homeBannerListener) {
        this.listener = homeBannerListener;
        View rootView = this.rootView;
        d_2.c(rootView, "it");
        ((AppCompatImageView) rootView.findViewById(R.id.imgBanner)).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        Integer viewId = view != null ? view.getId() : null;
        View rootView = this.rootView;
        d_2.c(rootView, "it");
        ImageView imageView = rootView.findViewById(R.id.imgBanner);
        d_2.c(imageView, "it.imgBanner");
        int imgBannerId = imageView.getId();
        // Matches the clicked view by id, not by identity; a null view gives a null id and is
        // ignored.
        if (viewId != null && viewId.intValue() == imgBannerId) {
            listener.onBannerClick();
        }
    }
}
