/*
 * One shared instance, created when the class loads, holds the current pair and timer settings.
 * Setters store the given object itself.
 */
package footwork.southpaw.trainer.tencount;

import base.core.settings.config.PairConfig;
import base.core.settings.config.Resolver;
import base.core.settings.config.TimerConfig;

public class TrainerSettings implements Resolver {
  private static TrainerSettings INSTANCE =
    new TrainerSettings();

  private PairParams pairParams;
  private RestTimer restTimer;

  public static TrainerSettings getInstance() {
    return INSTANCE;
  }

  public void setPairParams(PairParams p) {
    pairParams = p;
  }

  /**
   * Callers get a clone, or a fresh default if nothing is set, so editing the result leaves the
   * stored settings unchanged.
   */
  public PairConfig getPairParams() {
    if (pairParams != null) {
      return (PairParams) pairParams.clone();
    } else {
      return new PairParams();
    }
  }

  public void setRestTimer(RestTimer r) {
    restTimer = r;
  }

  public TimerConfig getRestTimer() {
    if (restTimer != null) {
      return (RestTimer) restTimer.clone();
    } else {
      return new RestTimer();
    }
  }
}
