/*
 * Writes each message to standard error, prefixed with its level and, when a name was given, the
 * name; debug and warn differ only in the level text they pass to log.
 */
package app.core.log;

/**
 * Standard-Logger: schreibt jede Meldung mit ihrer Stufe und,
 * sofern vorhanden, dem Namen nach System.err.
 */
public class DefaultLogger implements Logger {
    private String name;

    /**
     * Konstruktor
     *
     * @param name Name des Loggers oder null
     */
    public DefaultLogger(String name) {
        this.name = name;
    }

    public void debug(String message) {
        log("DEBUG", message);
    }

    public void warn(String message) {
        log("WARN", message);
    }

    private void log(String level, String message) {
        // With name "net", warn("x") prints "WARN net: x"; with a null name it prints "WARN: x".
        if (name != null)
            System.err.println(level + " " + name + ": " + message);
        else
            System.err.println(level + ": " + message);
    }
}
