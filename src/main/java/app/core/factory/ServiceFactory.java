package app.core.factory;

import app.core.log.Logger;

/**
 * Liefert die Logger der Services.
 */
public interface ServiceFactory {

    /**
     * Logger erzeugen
     *
     * @param name Name des Loggers
     * @return Logger
     */
    Logger create(String name);
}
