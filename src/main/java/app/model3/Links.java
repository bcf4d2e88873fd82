package app.model3;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The "_links" block of an order (OrderResponseModel.links): its collection and self links.
 */
public final class Links {
    @SerializedName("collection")
    public final List<CollectionOrder> collection;

    @SerializedName("self")
    public final List<SelfOrder> self;

    public Links() {
        this(null, null, 3);
    }

    /**
     * Bit 0 of mask gives an empty collection list, bit 1 an empty self list, in place of the
     * arguments.
     */
    public Links(List<CollectionOrder> collection, List<SelfOrder> self, int mask) {
        this.collection = (mask & 1) != 0 ? new ArrayList<>() : collection;
        this.self = (mask & 2) != 0 ? new ArrayList<>() : self;
    }

    @Override
    public String toString() {
        return "Links(collection=" + collection + ", self=" + self + ")";
    }
}
