/*
 * Wraps the "list" array of name entries that Gson maps from JSON and keeps it non-null through
 * the constructor check.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import u.d_2;

public final class NameListModel {
  @SerializedName("list")
  public final List<NameModel> list;

  public NameListModel() {
    // Passes mask 1, so the null argument is ignored and the list starts as a new empty ArrayList.
    this(null, 1);
  }

  // bit 0 of the mask selects an empty default list
  public NameListModel(List list, int mask) {
    // With mask 0 the given list is stored as passed, so a caller passing null there fails the
    // check below.
    List<NameModel> values;
    if ((mask & 1) != 0) {
      values = new ArrayList<>();
    } else {
      values = list;
    }

    d_2.k(values, "list");
    this.list = values;
  }
}
