/*
 * Builds the start and end filters for a mode, with mode 0 choosing one pair of base filters and
 * any other value a second pair. A non-zero startOffset wraps each base filter in a PositionFilter
 * on a side chosen by the mode, and a non-zero endOffset wraps the end filter in a CountFilter on
 * top of that.
 */
package app.filter;

import app.image.BarcodeEncoder;
import match.MatchFilter;
import util.Intrinsics;

public class ModeFilterSpec extends FilterSpec {

    /**
     * The mode.
     */
    public final int mode;

    /**
     * Instantiates a new mode filter spec.
     *
     * @param mode the mode
     */
    public ModeFilterSpec(int mode) {
        this.mode = mode;
    }

    /**
     * Gets the start filter.
     *
     * @return the start filter
     */
    @Override
    public Filter createStartFilter() {
        switch (mode) {
            case 0: {
                Filter holdHandFilter = new MatchFilter(4);
                if (this.startOffset != 0) {
                    // Passes only when the inner filter matches and key.right < rightLimit -
                    // startOffset; for example, a limit of 100 and an offset of 10 need right
                    // below 90.
                    return new PositionFilter(holdHandFilter, this.startOffset, PositionFilter.FLAG_MODE_POSITION_RIGHT);
                }
                return holdHandFilter;
            }
            default: {
                Filter tailFilter = new BarcodeEncoder(6);
                if (this.startOffset != 0) {
                    return new PositionFilter(tailFilter, this.startOffset, PositionFilter.FLAG_MODE_POSITION_MIDDLE);
                }
                return tailFilter;
            }
        }
    }

    /**
     * Gets the end filter.
     *
     * @return the end filter
     */
    @Override
    public Filter createEndFilter() {
        switch (mode) {
            case 0: {
                Filter handFilter = new Intrinsics(4);
                // The end filter also takes startOffset, not endOffset, as its distance, and the
                // position check sits inside any CountFilter, so only elements that pass it are
                // counted.
                if (this.startOffset != 0) {
                    handFilter = new PositionFilter(handFilter, this.startOffset, PositionFilter.FLAG_MODE_POSITION_TOP);
                }
                if (this.endOffset != 0) {
                    return new CountFilter(handFilter, this.endOffset);
                } else {
                    return handFilter;
                }
            }
            default: {
                // A mode of 0 is not 2, so the latch starts unset; once an element reaches
                // leftLimit it stays latched for all later checks.
                Filter tailFilter = new LatchFilter(0);
                if (this.startOffset != 0) {
                    tailFilter = new PositionFilter(tailFilter, this.startOffset, PositionFilter.FLAG_MODE_POSITION_LEFT);
                }
                if (this.endOffset != 0) {
                    return new CountFilter(tailFilter, this.endOffset);
                } else {
                    return tailFilter;
                }
            }
        }
    }

}
