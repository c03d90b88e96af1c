/*
 * Checks how a ChainedStream reads across its sources: a short first source is topped up from the
 * second, a missing or failing second source turns a short read into IOException, and readiness
 * comes from the sources' values.
 */
package app.stream;

import static org.junit.Assert.*;

import java.io.IOException;

import org.junit.Test;

public class ChainedStreamTest {

    /** A source with fixed bytes and readiness; null bytes make reads fail. */
    static class Source implements ByteSource {
        private byte[] bytes;
        private int ready;

        Source(byte[] bytes, int ready) {
            this.bytes = bytes;
            this.ready = ready;
        }

        public int available() {
            return ready;
        }

        /**
         * Always copies from the start of bytes and never advances, so each call returns the first
         * min(length, bytes.length) bytes.
         */
        public byte[] readBytes(int length) throws IOException {
            if (bytes == null)
                throw new IOException("failed");
            byte[] result = new byte[Math.min(length, bytes.length)];
            System.arraycopy(bytes, 0, result, 0, result.length);
            return result;
        }
    }

    @Test
    public void secondSourceFillsShortFirst() throws Exception {
        ChainedStream stream = new ChainedStream(new Source(new byte[] { 1, 2 }, 1),
                new Source(new byte[] { 3, 4, 5 }, 1));
        // The first source gives 2 of the 4 bytes asked, the second supplies the other 2, and its
        // 5 stays unread.
        assertArrayEquals(new byte[] { 1, 2, 3, 4 }, stream.readBytes(4));
        // a second source that falls short adds no made-up bytes
        assertArrayEquals(new byte[] { 1, 2 }, new ChainedStream(new Source(new byte[] { 1, 2 }, 1)).readBytes(4));
    }

    @Test
    public void shortFirstWithoutOrWithFailingSecondIsIOException() {
        ByteSource first = new Source(new byte[] { 1 }, 1);
        ChainedStream[] streams = {
            new ChainedStream(first, null),
            new ChainedStream(first, new Source(null, 1)),
        };
        for (int i = 0; i < streams.length; i++) {
            try {
                // The first source yields 1 of 3 bytes; the rest can come from neither a null nor
                // a failing second source.
                streams[i].readBytes(3);
                fail("case " + i);
            } catch (IOException expected) {
            }
        }
    }

    @Test
    public void readinessOfTheChain() {
        byte[] none = new byte[0];
        // Each case expects the larger of the two readiness values: -1 and 1 give 1, 0 and -1 give
        // 0.
        assertEquals(1, new ChainedStream(new Source(none, -1), new Source(none, 1)).available());
        assertEquals(0, new ChainedStream(new Source(none, 0), new Source(none, -1)).available());
        assertEquals(-1, new ChainedStream(new Source(none, -1)).available());
    }
}
