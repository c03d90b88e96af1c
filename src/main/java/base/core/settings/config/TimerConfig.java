/*
 * Clonable setting whose values are read through a Parameters object.
 */
package base.core.settings.config;

import base.core.settings.params.Parameters;

public interface TimerConfig extends Cloneable {
  Parameters getParameters();
}
