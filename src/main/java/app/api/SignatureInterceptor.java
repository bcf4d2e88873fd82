/*
 * Wraps each outgoing request through the shared RequestConsumer and proceeds with the result. The
 * chain's current request goes through the consumer's e, and the result through d, under one lock.
 * The request is then taken out of the SignedRequestHolder and passed to the chain's b. A yh.b_2
 * becomes an IOException, and every throwable leaves through sneakyThrow.
 */
package app.api;

import java.io.IOException;

public class SignatureInterceptor implements bi.z_2 {
  public final RequestConsumer signatureCache;

  @Override
  public bi.j0_2 a(bi.z_2.a_2 chain) {
    try {
      bi.e0_2 original = ((gi.g_2) chain).f;
      try {
        RequestConsumer consumer = this.signatureCache;
        zh.b_2 wrapped;
        // Holding the consumer's lock across e and d keeps requests sharing one consumer from
        // running between those two calls.
        synchronized (consumer) {
          wrapped = consumer.e(original);
          consumer.d(wrapped);
        }
        // The cast needs e to return a SignedRequestHolder; any other zh.b_2 type raises
        // ClassCastException.
        bi.e0_2 signed = ((SignedRequestHolder) wrapped).request;
        return ((gi.g_2) chain).b(signed);
      } catch (yh.b_2 exception) {
        throw new IOException("Could not sign request", exception);
      }
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  public SignatureInterceptor(RequestConsumer signatureCache) {
    this.signatureCache = signatureCache;
  }

  // rethrows checked exceptions without declaring them
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is erased at run time, so the original throwable is thrown unchanged; the
    // RuntimeException return type only lets callers write throw sneakyThrow(...).
    throw (T) thrown;
  }
}
