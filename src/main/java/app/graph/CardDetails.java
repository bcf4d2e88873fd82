package app.graph;

/**
 * The details of one card that a PairPredicate compares.
 */
public class CardDetails {
    public final String number;
    public final String expiry;

    public CardDetails(String number, String expiry) {
        this.number = number;
        this.expiry = expiry;
    }
}
