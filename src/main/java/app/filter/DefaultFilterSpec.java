/*
 * Supplies a separate ByteBufferEncoder built with 4 as both start and end filter, without reading
 * either offset.
 */
package app.filter;

import app.image.ByteBufferEncoder;

public class DefaultFilterSpec extends FilterSpec {

    @Override
    public Filter createStartFilter() {
        return new ByteBufferEncoder(4);
    }

    @Override
    public Filter createEndFilter() {
        return new ByteBufferEncoder(4);
    }

}
