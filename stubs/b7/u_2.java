package b7;

/** Hand-on: the renamed name of Glide's Resource; d() is recycle(). */
public interface u_2<Z> extends com.bumptech.glide.load.engine.Resource<Z> {
    default void d() {
        recycle();
    }
}
