/*
 * A first-in, first-out queue over a Vector: push appends at the end and pop takes index 0,
 * throwing EmptyQueueException when empty.
 */
package org.app.util;

import java.util.Vector;

public class ObjectQueue {
 
    protected Vector items = new Vector();
    
    private static String emptyMessage = "".intern();


    public int size() {

        return items.size();

    }


    public synchronized void push(final Object o) {

        items.addElement(o);

    }


    public synchronized Object pop () throws EmptyQueueException {

        if (size() <= 0) {

            throw new EmptyQueueException(emptyMessage);

        }

        // After pushing a then b, pop returns a, then b.
        final Object o = items.elementAt(0);

        items.removeElementAt(0);

        return o;

    }

    
}
