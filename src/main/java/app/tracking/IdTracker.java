package app.tracking;

/**
 * Tracks the ids of the visible items of a list.
 */
public interface IdTracker {
}
