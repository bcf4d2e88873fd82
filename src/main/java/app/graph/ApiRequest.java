package app.graph;

/**
 * One request of a NodeList batch.
 */
public class ApiRequest {
    public final String path;
    public final Direction direction;

    public ApiRequest(String path, Direction direction) {
        this.path = path;
        this.direction = direction;
    }
}
