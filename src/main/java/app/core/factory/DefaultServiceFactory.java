/*
 * Ignores the requested name and hands every caller the one logger given at construction, so all
 * services share it.
 */
package app.core.factory;

import app.core.log.Logger;

/**
 * Standard-Factory: liefert stets den übergebenen Logger.
 */
public class DefaultServiceFactory implements ServiceFactory {
    private Logger logger;

    /**
     * Konstruktor
     *
     * @param logger ausgegebener Logger
     */
    public DefaultServiceFactory(Logger logger) {
        this.logger = logger;
    }

    public Logger create(String name) {
        return logger;
    }
}
