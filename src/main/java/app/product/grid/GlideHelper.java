/*
 * Applies a fresh ImageLoadOptions to a Glide request and returns the resulting builder.
 */
package app.product.grid;

import app.request.ImageLoadOptions;

public final class GlideHelper {
   public static com.bumptech.glide.RequestBuilder applyOptions(com.bumptech.glide.RequestBuilder request) {
      return request.apply(new ImageLoadOptions());
   }
}
