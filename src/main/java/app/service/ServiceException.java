/*
 * Checked exception carrying only a message text, with no cause.
 */
package app.service;

/**
 * Wird geworfen, wenn ein Service am Locator nicht gesetzt ist.
 */
public class ServiceException extends Exception {

    public ServiceException(String s) {
        super(s);
    }
}
