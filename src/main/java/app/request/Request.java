/*
 * Lifecycle calls and status queries that each request exposes.
 */
package app.request;

public interface Request {
    void begin();
    void pause();
    void clear();
    boolean isRunning();
    boolean isComplete();
    boolean isResourceSet();
}
