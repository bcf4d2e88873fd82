/*
 * Supplies the lazily read value for SingletonIconTagResponseModel: b() returns
 * IconTagHolder.instance, the object created when that holder class initializes.
 */
package app.model.singleton;

import functional.a_2;

import mf.i_2;

public final class IconTagInitializer extends i_2 implements a_2 {
    public static final  IconTagInitializer INSTANCE= new IconTagInitializer();

    @Override
    public Object b() {
        SingletonIconTagResponseModel.IconTagHolder holder = SingletonIconTagResponseModel.IconTagHolder.empty;
        return SingletonIconTagResponseModel.IconTagHolder.instance;
    }

    public IconTagInitializer() {
        super(0);
    }

}
