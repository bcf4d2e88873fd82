/*
 * Supplies the lazily read value for SingletonWishListResponseModel: b() returns
 * WishListHolder.instance, the object created when that holder class initializes.
 */
package app.model.singleton;

import functional.a_2;

import mf.i_2;

public final class WishListInitializer extends i_2 implements a_2 {
    public static final  WishListInitializer INSTANCE= new WishListInitializer();

    @Override
    public Object b() {
        SingletonWishListResponseModel.WishListHolder holder = SingletonWishListResponseModel.WishListHolder.empty;
        return SingletonWishListResponseModel.WishListHolder.instance;
    }

    public WishListInitializer() {
        super(0);
    }
}
