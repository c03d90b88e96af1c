/*
 * Supplies the pair setting and the rest timer setting.
 */
package base.core.settings.config;

/**
 * Hands out the settings.
 */
public interface Resolver {
  PairConfig getPairParams();

  TimerConfig getRestTimer();
}
