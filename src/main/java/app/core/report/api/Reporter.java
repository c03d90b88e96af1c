package app.core.report.api;

/**
 * Reporter-Service; die Implementation wird vom Aufrufer am Service-Locator gesetzt.
 */
public interface Reporter {
}
