package request;

/** Hand-on: another renamed name of Glide's RequestOptions, with the preset the product lists use (e_2.g). */
public class ImageRequestOptions extends app.request.e_2 {
    public app.request.e_2 withDefaults() {
        return g();
    }
}
