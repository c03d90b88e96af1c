/*
 * Checks BufferedWorker: startWorker runs the thread, reads return only the bytes that exist, a
 * closed worker reads empty, and a second worker ends at once while another is active.
 */
package app.stream.worker.buffered;

import static org.junit.Assert.*;

import app.stream.worker.StreamWorkerTest;

import org.app.util.io.ByteObjectStream;
import org.junit.Test;

public class BufferedWorkerTest {

    static class Worker extends BufferedWorker {
        protected String getThreadName() {
            return "test-buffered";
        }
    }

    @Test
    public void readsChannelWhileOpenThenTail() throws Exception {
        Worker worker = new Worker();
        worker.startWorker();
        assertTrue(worker.isAlive());
        worker.writeObject(new ByteObjectStream(new byte[] { 0, 1, 2 }).stream());
        StreamWorkerTest.awaitWaiting(worker);
        // Asks for 4 but gets only the 2 bytes after the opening 0; a short read is not an error.
        assertArrayEquals(new byte[] { 1, 2 }, worker.readBytes(4));
        // the open channel at its end reads as the tail
        assertArrayEquals(new byte[0], worker.readBytes(4));

        worker.close();
        worker.join(1000);
        assertFalse(worker.isAlive());
        // After closing, reads still succeed and return an empty array.
        assertArrayEquals(new byte[0], worker.readBytes(3));
    }

    @Test
    public void secondWorkerDoesNotRunWhileOneIsActive() throws Exception {
        Worker first = new Worker();
        first.startWorker();
        first.writeObject(new ByteObjectStream(new byte[] { 0 }).stream());
        StreamWorkerTest.awaitWaiting(first);

        Worker second = new Worker();
        second.startWorker();
        // With the first still open, the second thread ends within the one-second join.
        second.join(1000);
        assertFalse(second.isAlive());
        first.close();
        first.join(1000);
        assertFalse(first.isAlive());
    }
}
