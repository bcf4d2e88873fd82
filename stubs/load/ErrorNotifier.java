package load;

/** Hand-on: the renamed name of Glide's cache Key (com.bumptech.glide.load.Key). */
public interface ErrorNotifier extends com.bumptech.glide.load.Key {
}
