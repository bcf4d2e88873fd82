package app.model3;

import com.google.gson.annotations.SerializedName;

/**
 * One popular search (GET product/search_popular): the name shown in the list and searched for
 * when tapped.
 */
public final class PopularSearchResponseModel {
    @SerializedName("name")
    public String name = "";

    @Override
    public String toString() {
        return "PopularSearchResponseModel(name=" + name + ")";
    }
}
