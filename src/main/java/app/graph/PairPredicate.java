/*
 * Tests a condition on a pair of CardDetails values.
 */
package app.graph;

public interface PairPredicate {
   boolean test(CardDetails x, CardDetails y);
}
