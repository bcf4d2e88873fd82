/*
 * Keeps one shared SingletonTokenResponseModel whose responseModel holds the current TokenModel,
 * read through getResponseModel and replaced through setResponseModel. The static block wraps
 * TokenInitializer.INSTANCE into instanceLazy; getInstance, get, and the companion's getInstance
 * and getInstance2 all end in the same read of that lazy value, which the initializer takes from
 * TokenHolder.instance. Because callers share one object, a token stored with setResponseModel is
 * what later callers of these accessors see.
 */
package app.model.singleton;

import bf.e_2;
import bf.l_2;

import app.resource.j_2;

import app.model3.TokenModel;

import mf.o_2;
import mf.v_2;

import qf.i_2;

public final class SingletonTokenResponseModel {
    public TokenModel responseModel;
    public static final e_2 instanceLazy;

    public static final SingletonTokenResponseModel.TokenCompanion companion = new TokenCompanion(null);
    /** The companion under its Kotlin name, and its getInstance as a static, for the callers that use those. */
    public static final TokenCompanion Companion = companion;

    public static SingletonTokenResponseModel getInstance() {
        return companion.getInstance();
    }

    public static SingletonTokenResponseModel get() {
        return getInstance();
    }

    public final TokenModel getResponseModel() {
        return responseModel;
    }



    public SingletonTokenResponseModel(mf.e_2 marker) {
        this();
    }

    public SingletonTokenResponseModel() {

        responseModel=new TokenModel(null,null,null,7);
    }

    /**
     * Replaces the whole model rather than editing it; a null passed here makes getResponseModel
     * return null.
     */
    public final void setResponseModel(TokenModel responseModel) {
        this.responseModel=responseModel;
    }

    public static final class TokenCompanion {
        public static final i_2[] properties = {v_2.c(new o_2(v_2.a(SingletonTokenResponseModel.TokenCompanion.class), "instance", "getInstance()Lcom/priravio/cpfreshmart/model/singleton/SingletonTokenResponseModel;"))};

        public TokenCompanion(mf.e_2 marker) {
        }

        public TokenCompanion() {
        }

        public final SingletonTokenResponseModel getInstance() {
                e_2 lazyHolder = SingletonTokenResponseModel.instanceLazy;
                TokenCompanion tokenCompanion = SingletonTokenResponseModel.companion;
                i_2 property = properties[0];
                // The cast assumes j_2.n returned an l_2; a value of another type throws
                // ClassCastException here.
                return (SingletonTokenResponseModel) ((l_2) instanceLazy).getValue();
        }

        public final SingletonTokenResponseModel getInstance2() {
                return getInstance();
        }
    }

   public static final class TokenHolder {
        public static final TokenHolder empty = null;
        public static final SingletonTokenResponseModel instance = new SingletonTokenResponseModel(null);
    }



    static {
     // Runs after companion and Companion are assigned, since static initializers run in text
     // order.
     instanceLazy = j_2.n(TokenInitializer.INSTANCE);
    }
}
