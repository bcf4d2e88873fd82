/*
 * Callbacks for a failed or ready load of a resource of type R, each given the target and a
 * first-resource flag.
 */
package app.request;

import load.ConfirmDialog;
import target.RequestTarget;

public interface RequestListener<R> {
    boolean onLoadFailed(ConfirmDialog glideException, Object obj, RequestTarget<R> target, boolean isFirstResource);
    boolean onResourceReady(R resource, Object model, RequestTarget<R> target, com.bumptech.glide.load.a_2 dataSource, boolean isFirstResource);
}
