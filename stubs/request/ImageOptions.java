package request;

/** Hand-on: another renamed name of Glide's RequestOptions; forProfile is the round crop of a profile picture. */
public class ImageOptions extends app.request.RequestOptions {
    public ImageOptions forProfile() {
        return (ImageOptions) circleCrop();
    }
}
