/*
 * Receives a single status string from IconTagLoader and WishListLoader.
 */
package wishlist;

public interface WishListCallback {
    void onStatus(String status);
}
