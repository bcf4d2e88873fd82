/*
 * Success callback for an order-product update. The price, tag, enabled flag and
 * OrderProductRequest fixed at construction are forwarded with the UpdateOrderProductListResponse
 * to YearSink.acceptYear. The tag is the handler's own field, not a presenter's, so each instance
 * reports under the tag it was built with.
 */
package app.api;

import app.callback.YearSink;
import app.checkout.model.OrderProductRequest;
import app.model3.UpdateOrderProductListResponse;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ProductDetailHandler extends Lambda implements Function1 {
   public final double price;
   public final String tag;
   public final boolean isEnabled;
   public final OrderProductRequest options;
   public final YearSink service;

   public ProductDetailHandler(YearSink service, boolean isEnabled, String tag, double price, OrderProductRequest options) {
      super(1);
      this.service = service;
      this.isEnabled = isEnabled;
      this.tag = tag;
      this.price = price;
      this.options = options;
   }

   @Override
   public Object invoke(Object value) {
      UpdateOrderProductListResponse response = (UpdateOrderProductListResponse) value;
      service.acceptYear(response, isEnabled, tag, price, options);
      return Unit.INSTANCE;
   }
}
