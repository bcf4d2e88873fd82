/*
 * Supplies the lazily read value for SingletonTokenResponseModel: b() returns
 * TokenHolder.instance, the object created when that holder class initializes.
 */
package app.model.singleton;

import functional.a_2;

import mf.i_2;

public final class TokenInitializer extends i_2 implements a_2 {
    public static final TokenInitializer INSTANCE = new TokenInitializer();

    @Override
    public Object b() {
        SingletonTokenResponseModel.TokenHolder holder = SingletonTokenResponseModel.TokenHolder.empty;
        return SingletonTokenResponseModel.TokenHolder.instance;
    }

    public TokenInitializer() {
        super(0);
    }
}
