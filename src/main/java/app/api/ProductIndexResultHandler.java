package app.api;

import app.callback.AssetLoadSink;
import app.model3.ProductIndexMenuResponseModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Casts the result to ProductIndexMenuResponseModel and forwards it with the presenter's current
 * tag. Any other type throws ClassCastException.
 */
public final class ProductIndexResultHandler extends Lambda implements Function1 {
   public final AssetLoadSink callback;
   public final ApiConnection presenter;


   public ProductIndexResultHandler(ApiConnection presenter, AssetLoadSink callback) {
      super(1);
      this.presenter = presenter;
      this.callback = callback;
   }

   @Override
   public Object invoke(Object value) {
      ProductIndexMenuResponseModel response = (ProductIndexMenuResponseModel) value;
      callback.acceptAsset(response, presenter.tag);
      return Unit.INSTANCE;
   }
}
