/*
 * Loads images into ImageView widgets through Glide, using the shared Loader instance. Every
 * method first checks whether the Context is a finishing or destroyed Activity and returns early
 * if so. A null or empty URL (or a zero resource id) loads a placeholder instead. The request is
 * then given an ImageOptions variant and a fallback image before it is bound to the view. The
 * methods differ only in the crop or transform options they apply and in which placeholder they
 * use.
 */
package app.image;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.priravio.cpfreshmart.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import reflect.ConstructorMarker;
import com.bumptech.glide.request.BaseRequestOptions;
import request.ImageOptions;

public final class ImageLoader {

    /**
     * Shared stateless instance; the constructor ignores its marker, so null is passed.
     */
    public static final Loader instance = new Loader(null);

    public static final class Loader {

        public Loader(ConstructorMarker marker) {}

        public final void loadImage(Context context, String url, ImageView imageView) {
            // Glide refuses to start a request for a destroyed Activity, so such loads are skipped
            // silently.
            if (isActivityDestroyed(context)) return;

            BaseRequestOptions options;
            // With no usable URL the placeholder drawable itself becomes the model, so it is shown
            // through the normal load path.
            if (url == null || url.isEmpty()) {
                options = Glide.with(context)
                        .load(context.getDrawable(R.drawable.placeholder))
                        .apply(new ImageOptions());
            } else {
                RequestBuilder builder = Glide.with(context).asDrawable();
                builder.load(url);
                options = builder.apply(new ImageOptions());
            }
            ((RequestBuilder) options.fallback(context.getDrawable(R.drawable.placeholder))).into(imageView);
        }

        /**
         * The caller's drawable id does three jobs: it is the model when the URL is empty, and it
         * is also the placeholder and the fallback.
         */
        public final void loadImageWithPlaceholder(Context context, String url, int placeholderDrawable, ImageView imageView) {
            if (isActivityDestroyed(context)) return;

            RequestManager manager = Glide.with(context);
            RequestBuilder builder;
            BaseRequestOptions<?> options;
            if (url == null || url.isEmpty()) {
                builder = manager.load(placeholderDrawable);
                options = new ImageOptions();
            } else {
                builder = manager.asDrawable();
                builder.load(url);
                options = new ImageOptions();
            }
            ((RequestBuilder) builder.apply(options.placeholder(placeholderDrawable)).fallback(placeholderDrawable)).into(imageView);
        }

        public final void loadCenterCropImage(Context context, String url, ImageView imageView) {
            if (isActivityDestroyed(context)) return;

            BaseRequestOptions options;
            if (url == null || url.isEmpty()) {
                options = Glide.with(context)
                        .load(context.getDrawable(R.drawable.placeholder))
                        .apply(new ImageOptions().centerCrop());
            } else {
                RequestBuilder builder = Glide.with(context).asDrawable();
                builder.load(url);
                options = builder.apply(new ImageOptions().centerCrop());
            }
            ((RequestBuilder) options.fallback(context.getDrawable(R.drawable.placeholder))).into(imageView);
        }

        /**
         * Same flow as loadImage, but it uses the profile placeholder drawable and the forProfile
         * options.
         */
        public final void loadProfileImage(Context context, String url, ImageView imageView) {
            if (isActivityDestroyed(context)) return;

            BaseRequestOptions options;
            if (url == null || url.isEmpty()) {
                options = Glide.with(context)
                        .load(context.getDrawable(R.drawable.ic_place_holder_profile))
                        .apply(new ImageOptions().forProfile());
            } else {
                RequestBuilder builder = Glide.with(context).asDrawable();
                builder.load(url);
                options = builder.apply(new ImageOptions().forProfile());
            }
            ((RequestBuilder) options.fallback(context.getDrawable(R.drawable.ic_place_holder_profile))).into(imageView);
        }

        public final void loadCircleImage(Context context, String url, ImageView imageView) {
            if (isActivityDestroyed(context)) return;

            BaseRequestOptions options;
            if (url == null || url.isEmpty()) {
                options = Glide.with(context)
                        .load(context.getDrawable(R.drawable.placeholder))
                        .apply(new ImageOptions().circleCrop());
            } else {
                RequestBuilder builder = Glide.with(context).asDrawable();
                builder.load(url);
                options = builder.apply(new ImageOptions().circleCrop());
            }
            ((RequestBuilder) options.fallback(context.getDrawable(R.drawable.placeholder))).into(imageView);
        }

        public final void loadImageWithFallback(Context context, int imageResId, int fallBackAssetsImageResId, ImageView imageView) {
            if (isActivityDestroyed(context)) return;

            BaseRequestOptions request;
            // A resource id of 0 means no image, so the fallback resource is loaded and also set
            // as its own fallback.
            if (imageResId != 0) {
                request = Glide.with(context)
                        .load(Integer.valueOf(imageResId))
                        .apply(new ImageOptions())
                        .fallback(context.getDrawable(R.drawable.placeholder));
            } else {
                request = Glide.with(context)
                        .load(Integer.valueOf(fallBackAssetsImageResId))
                        .apply(new ImageOptions())
                        .fallback(fallBackAssetsImageResId);
            }
            ((RequestBuilder) request).into(imageView);
        }

        /**
         * Non-Activity contexts, such as an application context, always pass this check.
         */
        private boolean isActivityDestroyed(Context context) {
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                return activity.isFinishing() || activity.isDestroyed();
            }
            return false;
        }
    }
}
