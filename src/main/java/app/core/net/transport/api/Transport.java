package app.core.net.transport.api;

/**
 * Transport-Service; die Implementation wird vom Aufrufer am Service-Locator gesetzt.
 */
public interface Transport {
}
