/*
 * Raised by a pop on an empty ObjectQueue; carries only a message.
 */
package org.app.util;

/**
 * Thrown when an element is popped from an empty {@link ObjectQueue}.
 */
public class EmptyQueueException extends ChainedException {

    public EmptyQueueException(String s) {
        super(s);
    }

}
