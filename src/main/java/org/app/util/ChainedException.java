/*
 * An exception that can carry a cause, exposes it through getCause, and prints the cause's stack
 * trace after its own in every printStackTrace overload, with causeLabel printed between the two.
 * The cause is set only by the two cause-taking constructors.
 */
package org.app.util;

import java.io.PrintStream;
import java.io.PrintWriter;

public class ChainedException extends Exception {
  
    /**
     * Stays null when no cause is given; each print method then writes only this exception's own
     * trace.
     */
    Throwable cause;

    private static String causeLabel = "".intern();

   

    public ChainedException() {
    }

    public ChainedException(String s) {
        super(s);
    }

    public ChainedException(String s, Throwable cause) {
        this(s);
        this.cause = cause;
    }

    public ChainedException(Throwable cause) {
        this();
        this.cause = cause;
    }

    public Throwable getCause() {
        return cause;
    }

    /**
     * Same output as the PrintStream overload, sent to System.err.
     */
    public void printStackTrace() {
        super.printStackTrace(System.err);
        if (cause != null) {
            System.err.print(causeLabel);
            cause.printStackTrace(System.err);
        }
    }

    public void printStackTrace(PrintStream stream) {
        super.printStackTrace(stream);
        if (cause != null) {
            stream.print(causeLabel);
            cause.printStackTrace(stream);
        }
    }

    public void printStackTrace(PrintWriter writer) {
        super.printStackTrace(writer);
        if (cause != null) {
            writer.print(causeLabel);
            cause.printStackTrace(writer);
        }
    }

    
}
