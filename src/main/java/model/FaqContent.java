package model;

import java.util.ArrayList;
import java.util.List;

/**
 * The questions of one FAQ group: titles and descriptions read at the same index, and whether the
 * last one shows the read-more link.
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
     * Bit 0 of mask gives empty titles, bit 1 empty descriptions, bit 2 no read-more link.
     */
    public FaqContent(List<String> titles, List<String> descriptions, boolean showClickRead, int mask) {
        this((mask & 1) != 0 ? new ArrayList<String>() : titles,
                (mask & 2) != 0 ? new ArrayList<String>() : descriptions,
                (mask & 4) == 0 && showClickRead);
    }
}
