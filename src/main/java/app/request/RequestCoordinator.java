/*
 * Parent-side calls that receive a request's success or failure and decide whether it may clear,
 * notify or set an image.
 */
package app.request;

public interface RequestCoordinator {
    RequestCoordinator getRoot();
    boolean isAnyResourceSet();
    boolean canNotifyCleared(Request request);
    void onRequestSuccess(Request request);
    void onRequestFailed(Request request);
    boolean canNotifyStatusChanged(Request request);
    boolean canSetImage(Request request);
}
