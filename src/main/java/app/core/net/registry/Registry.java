package app.core.net.registry;

/**
 * Servicenavigator; die Implementation wird vom Aufrufer am Service-Locator gesetzt.
 */
public interface Registry {
}
