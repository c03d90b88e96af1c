package app.core.log;

/**
 * Protokoll-Schnittstelle.
 */
public interface Logger {

    /**
     * Debug-Meldung protokollieren
     *
     * @param message Meldung
     */
    void debug(String message);

    /**
     * Warnung protokollieren
     *
     * @param message Meldung
     */
    void warn(String message);
}
