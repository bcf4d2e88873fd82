/*
 * Callback receiving a tagged list of untyped Object values, a tagged error, or a log.
 */
package app.callback;

import java.util.List;

public interface GraphSink {
    void acceptGraph(List<java.lang.Object> graph, String tag);
    void reportError(Throwable error, String tag);
    void logInfo(String tag, String message);
}
