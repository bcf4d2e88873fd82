package app.graph;

import java.util.List;

/**
 * A list of requests sent together.
 */
public interface OtpWatcher6 extends List<ApiRequest> {
}
