package app.filter;

import cache.ErrorNotifier;

import com.onesignal.q2_2;

import event.ElementEvent;

import org.json.JSONObject;

/**
 * Matches only when the wrapped filter matches and the chosen edge lies strictly more than
 * distance inside its limit. A negative distance lets the edge go past the limit.
 */
public class PositionFilter extends BaseFilter {

    /** Filter distance on left is relevant. */
    final static int FLAG_MODE_POSITION_LEFT = 0;

    /** Filter distance on right is relevant. */
    final static int FLAG_MODE_POSITION_RIGHT = 1;

    /** Filter distance on top is relevant. */
    final static int FLAG_MODE_POSITION_TOP = 2;

    /** Filter distance on bottom is relevant. */
    final static int FLAG_MODE_POSITION_MIDDLE = 3;

    /** The mode. */
    public final int flag;

    /** The distance. */
    public int distance;

    /**
     * Instantiates a new position filter.
     *
     * @param filter  the filter
     * @param distance the distance
     * @param flag     the modes
     */
    public PositionFilter(Filter filter, int distance, int flag) {
        super(filter);
        this.flag = flag;
        // Every branch stores distance unchanged; the flag only matters in matches.
        switch (flag) {
            default:
                this.distance = distance;
            break;
            case FLAG_MODE_POSITION_RIGHT:
                this.distance = distance;
            break;
            case FLAG_MODE_POSITION_MIDDLE:
                this.distance = distance;
            break;
            case FLAG_MODE_POSITION_TOP:
                this.distance = distance;
            break;
        }
    }

    /**
     * Returns a flag indicating if the element meets the criterion: distance between the border defined by axis and sides of bounding box is more than the defined minimal distance.
     *
     * @param key the element to be checked
     * @return true, if the element is relevant, otherwise - false
     */
    @Override
    public boolean matches(ElementEvent key) {
        // The limit is read first, and the wrapped filter is always consulted, so its side effects
        // (counting registration, latching) happen whatever the edge check gives. Example:
        // leftLimit 10 and distance 5 need left of at least 16. RIGHT needs right below rightLimit
        // minus distance.
        switch (this.flag) {
            case FLAG_MODE_POSITION_LEFT: {
                int idebt = key.leftLimit();
                return ((Filter) pool).matches(key) && key.left > idebt + distance;
            }
            case FLAG_MODE_POSITION_RIGHT: {
                int idebt = key.rightLimit();
                return ((Filter) pool).matches(key) && key.right < idebt - distance;
            }
            // Flag 3 and any unknown flag land here and compare bottom against bottomLimit.
            default: { // FLAG_MODE_POSITION_MIDDLE
                int idebt = key.bottomLimit();
                return ((Filter) pool).matches(key) && key.bottom < idebt - distance;
            }
            case FLAG_MODE_POSITION_TOP: {
                int idebt = key.topLimit();
                return ((Filter) pool).matches(key) && key.top > idebt + distance;
            }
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
