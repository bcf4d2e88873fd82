package app.request;

/** Hand-on: the renamed name of Glide's RequestOptions, with its renamed transform presets. */
public class e_2 extends RequestOptions {
    public e_2 d() {
        return (e_2) centerCrop();
    }

    public e_2 g() {
        return (e_2) centerInside();
    }

    public e_2 h() {
        return (e_2) circleCrop();
    }

    public e_2 m() {
        return (e_2) dontAnimate();
    }
}
