/*
 * Checks that ObjectQueue is first-in first-out and throws EmptyQueueException when popped empty,
 * and that ChainedException keeps its cause and prints it after its own trace.
 */
package org.app.util;

import static org.junit.Assert.*;

import java.io.PrintWriter;
import java.io.StringWriter;

import org.junit.Test;

public class UtilTest {

    @Test
    public void queuePopsFirstInFirstOut() throws Exception {
        ObjectQueue queue = new ObjectQueue();
        queue.push("a");
        queue.push("b");
        queue.push("c");
        assertEquals(3, queue.size());
        assertEquals("a", queue.pop());
        assertEquals("b", queue.pop());
        assertEquals(1, queue.size());
    }

    @Test(expected = EmptyQueueException.class)
    public void popOnEmptyQueueThrows() throws Exception {
        ObjectQueue queue = new ObjectQueue();
        queue.push("a");
        queue.pop();
        // One push, two pops: the second pop finds the queue empty.
        queue.pop();
    }

    @Test
    public void chainedExceptionPrintsCauseAfterItsOwnTrace() {
        Exception cause = new IllegalStateException("cause-message");
        ChainedException e = new ChainedException("own-message", cause);
        assertSame(cause, e.getCause());

        StringWriter out = new StringWriter();
        e.printStackTrace(new PrintWriter(out));
        String trace = out.toString();
        assertTrue(trace.startsWith(ChainedException.class.getName() + ": own-message"));
        // The cause's message must appear later in the printed text than the exception's own
        // message.
        assertTrue(trace.lastIndexOf("cause-message") > trace.indexOf("own-message"));
    }
}
