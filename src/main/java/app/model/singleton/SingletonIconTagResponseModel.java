/*
 * Keeps one shared SingletonIconTagResponseModel that carries an IconTagResponseModel. The static
 * block wraps IconTagInitializer.INSTANCE into instanceLazy, and both getInstance methods read
 * that lazy value, which the initializer takes from IconTagHolder.instance.
 */
package app.model.singleton;

import bf.e_2;
import bf.l_2;

import app.resource.j_2;

import app.model3.IconTagResponseModel;

import mf.o_2;
import mf.v_2;

import qf.i_2;

public final class SingletonIconTagResponseModel {
    /**
     * No setter is declared here, so callers read and replace this field directly.
     */
    public IconTagResponseModel responseModel;
    public static final e_2 instanceLazy;

    public static final SingletonIconTagResponseModel.IconTagCompanion companion=new IconTagCompanion(null);
    /** The companion under its Kotlin name, and its getInstance as a static, for the callers that use those. */
    public static final IconTagCompanion Companion = companion;

    public static SingletonIconTagResponseModel getInstance() {
        return companion.getInstance();
    }


    /**
     * Used by IconTagHolder with a null marker; it only delegates to the no-argument constructor.
     */
    public SingletonIconTagResponseModel(mf.e_2 marker) {
        this();
    }

    public SingletonIconTagResponseModel() {
       responseModel=new IconTagResponseModel(null,null,3);
    }

    public static final class IconTagCompanion {
        public static final i_2[] properties = {v_2.c(new o_2(v_2.a(SingletonIconTagResponseModel.IconTagCompanion.class), "instance", "getInstance()Lcom/priravio/cpfreshmart/model/singleton/SingletonIconTagResponseModel;"))};

        public IconTagCompanion(mf.e_2 marker) {
        }

        public IconTagCompanion() {
        }

        public final SingletonIconTagResponseModel getInstance() {
            e_2 lazyHolder = SingletonIconTagResponseModel.instanceLazy;
            IconTagCompanion iconTagCompanion = SingletonIconTagResponseModel.companion;
            i_2 property = properties[0];
            // The cast assumes j_2.n returned an l_2; any other type throws ClassCastException on
            // every call.
            return (SingletonIconTagResponseModel) ((l_2) instanceLazy).getValue();
        }
    }

    public static final class IconTagHolder {
        public static final IconTagHolder empty = null;
        /**
         * Created when IconTagHolder is first initialized, as when IconTagInitializer.b reads it.
         */
        public static final SingletonIconTagResponseModel instance = new SingletonIconTagResponseModel(null);
    }

    static {
        instanceLazy = j_2.n(IconTagInitializer.INSTANCE);
    }


}
