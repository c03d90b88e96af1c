/*
 * Runs a StreamWorker thread against a test stream: it carries bytes while its channel is open,
 * ends once closed, and also ends if disposed before any channel arrives.
 */
package app.stream.worker;

import static org.junit.Assert.*;

import org.app.util.io.ByteObjectStream;
import org.junit.Test;

public class StreamWorkerTest {

    static class Worker extends StreamWorker {
        protected String getThreadName() {
            return "test-worker";
        }
    }

    /** Waits, with a bound, until the thread blocks on its open channel. */
    public static void awaitWaiting(Thread t) throws InterruptedException {
        // Polls every 5 ms for at most 200 rounds, about a second, so a hung worker fails the test
        // instead of blocking it.
        for (int i = 0; i < 200 && t.getState() != Thread.State.WAITING; i++) {
            Thread.sleep(5);
        }
        assertEquals(Thread.State.WAITING, t.getState());
    }

    @Test
    public void carriesBytesWhileOpenAndEndsWhenClosed() throws Exception {
        ByteObjectStream s = new ByteObjectStream(new byte[] { 0, 1, 2, 3 });
        Worker worker = new Worker();
        worker.start();
        worker.writeObject(s.stream());
        awaitWaiting(worker);
        assertEquals("test-worker", worker.getName());
        assertEquals(1, worker.available());

        // The leading 0 is taken when the channel opens, so reads start at byte 1.
        assertArrayEquals(new byte[] { 1, 2 }, worker.readBytes(2));
        worker.writeBytes(new byte[] { 7 });
        assertArrayEquals(new byte[] { 7 }, s.written.toByteArray());

        worker.close();
        worker.join(1000);
        assertFalse(worker.isAlive());
        // After close the worker reports -1, no data.
        assertEquals(-1, worker.available());
    }

    @Test
    public void endsWhenDisposedBeforeChannelOpens() throws Exception {
        Worker worker = new Worker();
        worker.start();
        worker.dispose();
        worker.join(1000);
        assertFalse(worker.isAlive());
    }
}
