/*
 * Clonable setting that exposes its values as a Parameters object.
 */
package base.core.settings.config;

import base.core.settings.params.Parameters;

public interface PairConfig extends Cloneable {
  Parameters getParameters();
}
