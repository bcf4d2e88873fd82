package model;

import java.util.ArrayList;
import java.util.List;

/**
 * The questions of one FAQ group: titles and descriptions at the same index, and whether the
 * last one shows the "read more" link.
 */
public final class FaqContent {
    public final List<String> titles;
    public final List<String> descriptions;
    public final boolean showClickRead;

    public FaqContent(List<String> titles, List<String> descriptions, boolean showClickRead) {
        this.titles = titles;
        this.descriptions = descriptions;
        this.showClickRead = showClickRead;
    }

    /**
     * Each bit of defaults set leaves that argument at its default: 1 titles, 2 descriptions
     * (both empty lists), 4 showClickRead (false).
     */
    public FaqContent(List<String> titles, List<String> descriptions, boolean showClickRead, int defaults) {
        this((defaults & 1) != 0 ? new ArrayList<String>() : titles,
                (defaults & 2) != 0 ? new ArrayList<String>() : descriptions,
                (defaults & 4) == 0 && showClickRead);
    }
}
