package base.core.settings.params;

/**
 * The values of a setting.
 */
public interface Parameters {
}
