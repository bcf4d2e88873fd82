package app.filter;

import cache.ErrorNotifier;

import com.onesignal.q2_2;

import event.ElementEvent;
import event.Event;
import event.EventListener;

import org.json.JSONObject;

/**
 * Pool holds the wrapped filter here, so BaseFilter's pooling and stream reading do not apply to
 * this class.
 */
public class CountFilter extends BaseFilter implements EventListener {

    /**
     * The count.
     */
    public int count;

    /**
     * The threshold.
     */
    public int threshold;

    /**
     * Instantiates a new count filter.
     *
     * @param filter    the filter
     * @param threshold the threshold
     */
    public CountFilter(Filter filter, int threshold) {
        super(filter);
        this.threshold = threshold;
    }

    /**
     * Registers this filter as a listener of the element and returns a flag indicating
     * if the element matches and enough elements were processed by the filter so far.
     *
     * @param key the element to be checked
     * @return true, if the element is relevant, otherwise - false
     */
    @Override
    public boolean matches(ElementEvent key) {
        // Registration happens on every call, before the match is checked.
        key.listeners.add(this);
        // Count rises only in onEvent and never resets. With threshold 3, matches stays false
        // until three accepted events were counted; a threshold of 0 or less never holds it back.
        return super.matches(key) && count >= threshold;
    }

    /**
     * Counts each emitted event that the wrapped filter accepts.
     *
     * @param event the emitted event
     */
    @Override
    public void onEvent(Event event) {
        // Any event that is not an ElementEvent fails here with ClassCastException.
        if (((Filter) pool).matches((ElementEvent) event)) {
            count++;
        }
    }

    // Not implemented by this filter.
    @Override
    public ErrorNotifier create() {
        throw new AbstractMethodError();
    }

    // Not implemented by this filter.
    @Override
    public Object parse(JSONObject json) {
        throw new AbstractMethodError();
    }

    // Not implemented by this filter.
    @Override
    public void apply(JSONObject json, q2_2 target) {
        throw new AbstractMethodError();
    }

}
