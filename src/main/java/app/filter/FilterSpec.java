package app.filter;

/**
 * Each call builds new filters. Both offsets default to 0, so the position and count wrappers are
 * left out until they are set.
 */
public abstract class FilterSpec {

    /**
     * Distance handed to the position filters; 0 leaves them out.
     */
    public int startOffset;

    /**
     * Number of matches the end filter needs; 0 leaves the count out.
     */
    public int endOffset;

    /**
     * Gets the start filter.
     *
     * @return the start filter
     */
    public abstract Filter createStartFilter();

    /**
     * Gets the end filter.
     *
     * @return the end filter
     */
    public abstract Filter createEndFilter();

}
