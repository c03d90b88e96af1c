/*
 * Thread subclass with a disposed flag; dispose only sets the flag and neither interrupts nor
 * stops the thread, and isDisposed reports it.
 */
package org.app.util.io;

/**
 * A channel that runs as its own thread and can be disposed.
 */
public class BaseChannel extends Thread {

    /**
     * Volatile, so a dispose made from another thread is seen by the running thread.
     */
    private volatile boolean disposed = false;


    public BaseChannel () {
    }


    public BaseChannel (final ThreadGroup group, final String name) {
        super(group, name);
    }


    /**
     * Marks the channel as disposed.
     */
    public void dispose() {
        this.disposed = true;
    }


    /**
     * Returns whether the channel has been disposed.
     */
    public boolean isDisposed() {
        return this.disposed;
    }

}
