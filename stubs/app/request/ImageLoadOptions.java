package app.request;

/** Hand-on: another renamed name of Glide's RequestOptions. */
public class ImageLoadOptions extends RequestOptions {
}
