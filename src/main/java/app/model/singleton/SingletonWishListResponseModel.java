/*
 * Keeps one shared SingletonWishListResponseModel that carries a CartData. Class initialization
 * assigns companion first, then sets instanceLazy from WishListInitializer.INSTANCE; getInstance,
 * static or on the companion, reads that lazy value, which the initializer takes from
 * WishListHolder.instance. Since callers share one object, a CartData stored with setResponseModel
 * is what every later getInstance caller sees.
 */
package app.model.singleton;

import bf.e_2;
import bf.l_2;

import app.resource.j_2;

import app.model3.CartData;

import mf.o_2;
import mf.v_2;

import qf.i_2;

/**
 * Holds one shared CartData, reached through companion.getInstance().
 */
public final class SingletonWishListResponseModel {
    /**
     * Starts as the CartData built in the no-argument constructor and is replaced wholesale by
     * setResponseModel.
     */
    public CartData responseModel;

    public static final e_2 instanceLazy;


    public static final SingletonWishListResponseModel.WishListCompanion companion = new WishListCompanion(null);
    /** The companion under its Kotlin name, and its getInstance as a static, for the callers that use those. */
    public static final WishListCompanion Companion = companion;

    public static SingletonWishListResponseModel getInstance() {
        return companion.getInstance();
    }


    /**
     * Called by WishListHolder with a null marker; the marker is ignored.
     */
    public SingletonWishListResponseModel(mf.e_2 marker) {
        this();
    }

    public SingletonWishListResponseModel() {
        responseModel=new CartData(null,null,3);
    }

    public final void setResponseModel(CartData responseModel) {
        this.responseModel=responseModel;
    }

    public static final class WishListCompanion {
        public static final i_2[] properties = {v_2.c(new o_2(v_2.a(SingletonWishListResponseModel.WishListCompanion.class), "instance", "getInstance()Lcom/priravio/cpfreshmart/model/singleton/SingletonWishListResponseModel;"))};

        public WishListCompanion(mf.e_2 marker) {
        }

        public WishListCompanion() {
        }

        public final SingletonWishListResponseModel getInstance() {
            e_2 lazyHolder = SingletonWishListResponseModel.instanceLazy;
            SingletonWishListResponseModel.WishListCompanion wishListCompanion = SingletonWishListResponseModel.companion;
            i_2 property = properties[0];
            // Same l_2 cast as the sibling singletons; a lazy value of another type throws
            // ClassCastException.
            return ((SingletonWishListResponseModel) ((l_2) instanceLazy).getValue());
        }
    }

    public static final class WishListHolder {
        public static final WishListHolder empty = null;
        /**
         * Created when WishListHolder is first initialized, as when WishListInitializer.b reads
         * it.
         */
        public static final SingletonWishListResponseModel instance = new SingletonWishListResponseModel(null);
    }


    static {
       instanceLazy = j_2.n(WishListInitializer.INSTANCE);
    }
}
