package app.core.resolve.api;

/**
 * Resolver-Service; die Implementation wird vom Aufrufer am Service-Locator gesetzt.
 */
public interface Resolver {
}
