/*
 * Holds one "name" value from JSON, checked as non-null in the constructor.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import u.d_2;

public final class NameModel {
  @SerializedName("name")
  public final String name;

  /**
   * The no-argument form sets the name to "".
   */
  public NameModel() {
    this("");
  }

  public NameModel(String name) {
    d_2.k(name, "name");
    this.name = name;
  }
}
