package app.list;

/**
 * Buffers consecutive insert, remove and change calls and forwards each run as one merged call to
 * the wrapped callback. Moves are never merged. The last batch reaches the wrapped callback only
 * when dispatchPending is called.
 */
public class BatchingListUpdateCallback implements ListUpdateCallback {

    /**
     * Batching method that uses {@link ListUpdateCallback#onInserted(int, int)},
     * {@link ListUpdateCallback#onMoved(int, int)},
     * {@link ListUpdateCallback#onRemoved(int, int)},
     * and {@link ListUpdateCallback#onChanged(int, int, Object)} to dispatch batched
     * call to the wrapped callback on any
     * change of operation or payload.
     *
     * <p>
     * If any num of item is added in position A and then add is called in position A + num,
     * those two add will be merged.
     * </p>
     * <p>
     * You must call {@code dispatchPending} when the {@link ListUpdateCallback} finishes
     * dispatching events.
     * </p>
     */

    private static final int TYPE_NONE = 0;

    private static final int TYPE_ADD = 1;

    private static final int TYPE_REMOVE = 2;

    private static final int TYPE_CHANGE = 3;

    public final ListUpdateCallback mWrapped;

    public int mLastEventType = TYPE_NONE;

    public int mLastEventPosition = -1;

    public int mLastEventCount = -1;

    public Object mLastEventPayload = null;

    public BatchingListUpdateCallback(ListUpdateCallback listUpdateCallback) {
        mWrapped = listUpdateCallback;
    }

    // Reset the state and dispatch to the wrapped list update callback
    public void dispatchPending() {

        // With nothing pending this returns at once, so calling it repeatedly is harmless.
        switch (mLastEventType) {
            case TYPE_NONE:
                return;
            case TYPE_ADD:
                mWrapped.onInserted(mLastEventPosition, mLastEventCount);
                break;
            case TYPE_REMOVE:
                mWrapped.onRemoved(mLastEventPosition, mLastEventCount);
                break;
            case TYPE_CHANGE:
                mWrapped.onChanged(mLastEventPosition, mLastEventCount, mLastEventPayload);
                break;
            default:
                // is unexpected error
        }
        // Clearing the type after forwarding keeps the same batch from being sent twice. Position
        // and count are left stale but are ignored while the type is TYPE_NONE.
        mLastEventPayload = null;
        mLastEventType = TYPE_NONE;
    }

    /*
     * If the last event isn't the same as the one to dispatch pend the last.
     */
    @Override public void onInserted(int position, int count) {
        // Merges when the new insert starts inside the pending range or right at its end. Example:
        // pending add at 5 count 3; an insert at 8 count 2 gives position 5 count 5.
        if (mLastEventType == TYPE_ADD && position >= mLastEventPosition
                && position <= mLastEventPosition + mLastEventCount) {
            // Check if position is in range:
            // mLastEventPosition..(mLastEventPosition+mLastEventCount)

            mLastEventCount += count;
            mLastEventPosition = Math.min(position, mLastEventPosition);
            return;
        }

        // Any different pending batch is forwarded first, so the wrapped callback sees the events
        // in their original order.
        dispatchPending();
        mLastEventPosition = position;
        mLastEventCount = count;
        mLastEventType = TYPE_ADD;
    }

    /*
     * Can't batch this one.
     */
    @Override public void onMoved(int fromPosition, int toPosition) {
        // Forwarding the pending batch before the move keeps the order of events intact.
        dispatchPending();
        mWrapped.onMoved(fromPosition, toPosition);
    }

    /*
     * If the last event isn't the same as the one to dispatch pend the last.
     */
    @Override public void onRemoved(int position, int count) {

        // Merges when the pending removal starts inside the new range or right after it. Example:
        // pending remove at 5 count 2, then remove at 3 count 2, gives position 3 count 4.
        if (mLastEventType == TYPE_REMOVE && mLastEventPosition >= position && mLastEventPosition <= position
                + count) {
            // The pending removal starts inside the new range
            mLastEventCount += count;
            mLastEventPosition = position;
            return;
        }

        dispatchPending();
        mLastEventPosition = position;
        mLastEventCount = count;
        mLastEventType = TYPE_REMOVE;
    }

    /*
     * If the last event isn't the same as the one to dispatch pend the last.
     */
    @Override public void onChanged(int position, int count, Object payload) {
        // Merges only when the ranges overlap or touch and the payload is the same reference. The
        // != compares identity, so equal but distinct payloads are not merged.
        if (mLastEventType == TYPE_CHANGE && !(position > mLastEventPosition + mLastEventCount
                || position + count < mLastEventPosition || mLastEventPayload != payload)) {
            // take potential overlap into account

            int previousEventEnd = mLastEventPosition + mLastEventCount;
            mLastEventPosition = Math.min(position, mLastEventPosition);
            // Example: pending 4 count 3 (end 7) plus new 6 count 4 (end 10) gives position 4
            // count 6.
            mLastEventCount = Math.max(previousEventEnd, position + count) - mLastEventPosition;
            return;
        }

        dispatchPending();
        mLastEventPosition = position;
        mLastEventCount = count;
        mLastEventPayload = payload;
        mLastEventType = TYPE_CHANGE;
    }
}
