/*
 * A request-signing consumer built from a consumer key and secret, whose hook e wraps bi.e0_2
 * requests in a SignedRequestHolder.
 */
package app.api;

public class RequestConsumer extends xh.a_2 {
    public RequestConsumer(String consumerKey, String consumerSecret) {
        super(consumerKey, consumerSecret);
    }

    // Wraps only requests of the expected type for signing.
    @Override
    public zh.b_2 e(Object request) {
        if (request instanceof bi.e0_2) {
            return new SignedRequestHolder((bi.e0_2) request);
        }
        // Any other type, including null, fails fast with IllegalArgumentException.
        throw new IllegalArgumentException("This consumer expects requests of type " + bi.e0_2.class.getCanonicalName());
    }
}
