/*
 * Enumerates three directions, each printing as its label rather than its constant name.
 */
package app.graph;

public enum Direction {
   IN("in"),
   OUT("out"),
   INV("");
   public final String label;
   Direction(String label) { this.label = label; }
   @Override public String toString() { return label; }
}
