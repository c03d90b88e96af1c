/*
 * Immutable duration in milliseconds, fixed at construction and read back by getMillis.
 */
package base.core.settings.params;

public class TimerParameters implements Parameters {
  private long millis;

  public TimerParameters(long millis) {
    this.millis = millis;
  }

  public long getMillis() {
    return millis;
  }
}
