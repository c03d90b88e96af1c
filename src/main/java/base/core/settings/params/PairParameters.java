/*
 * Immutable pair of int values, first and second, set once by the constructor and read through
 * getters.
 */
package base.core.settings.params;

public class PairParameters implements Parameters {
  private int first;
  private int second;

  public PairParameters(int first, int second) {
    this.first = first;
    this.second = second;
  }

  public int getFirst() {
    return first;
  }

  public int getSecond() {
    return second;
  }
}
