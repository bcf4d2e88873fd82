package app.product.grid;

import app.request.ImageLoadOptions;

public final class GlideHelper {
   /**
    * Each call passes its own new ImageLoadOptions, so no options object is shared between
    * requests.
    */
   public static com.bumptech.glide.g_2 applyTransition(com.bumptech.glide.g_2 request) {
      return request.c(new ImageLoadOptions());
   }
}
