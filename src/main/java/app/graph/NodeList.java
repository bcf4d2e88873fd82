/*
 * A list of ApiRequest elements whose Object-taking lookups and removal short-circuit on type: any
 * argument that is not an ApiRequest, null included, yields false or -1 without scanning. A stored
 * null can therefore never be found or removed this way. Matching arguments go straight to the
 * ArrayList behaviour.
 */
package app.graph;

import java.util.ArrayList;

public final class NodeList extends ArrayList<ApiRequest> implements OtpWatcher6 {

    @Override
    public final boolean contains(Object object) {
        if (object instanceof ApiRequest) return super.contains((ApiRequest) object);
        else return false;
    }

    @Override
    public final int indexOf(Object object) {
        if (object instanceof ApiRequest) return super.indexOf((ApiRequest) object);
        else return -1;
    }

    @Override
    public final int lastIndexOf(Object object) {
        if (object instanceof ApiRequest) return super.lastIndexOf((ApiRequest) object);
        else return -1;
    }

    @Override
    public final boolean remove(Object object) {
        if (object instanceof ApiRequest) return super.remove((ApiRequest) object);
        else return false;
    }

    public NodeList(int initialCapacity) {
        super(initialCapacity);
    }
}
