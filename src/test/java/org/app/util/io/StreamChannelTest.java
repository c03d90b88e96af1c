/*
 * Checks StreamChannel: writeObject opens it on an object that is both ObjectInput and
 * ObjectOutput and answers a leading false with one handshake; reads and writes pass through while
 * it is open, close closes the stream, and use while closed throws IOException.
 */
package org.app.util.io;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import org.junit.Test;

public class StreamChannelTest {

    @Test
    public void carriesBytesWhileOpenThenClosesAndDisposes() throws Exception {
        // The leading 0 reads back as false and gets the handshake; the read then returns 1, 2, 3.
        ByteObjectStream s = new ByteObjectStream(new byte[] { 0, 1, 2, 3, 1 });
        StreamChannel channel = new StreamChannel();
        assertFalse(channel.isOpen());

        channel.writeObject(s.stream());
        assertEquals(1, s.handshakes);
        assertTrue(channel.isOpen());
        assertEquals(1, channel.available());

        byte[] buffer = new byte[3];
        assertEquals(3, channel.read(buffer));
        assertArrayEquals(new byte[] { 1, 2, 3 }, buffer);
        channel.write(new byte[] { 9, 8 });
        assertArrayEquals(new byte[] { 9, 8 }, s.written.toByteArray());

        channel.close();
        assertTrue(s.closed);
        assertFalse(channel.isOpen());
        // Once closed, available reports 0.
        assertEquals(0, channel.available());
        channel.dispose();
        assertTrue(channel.isDisposed());
    }

    @Test
    public void streamReadingBackTrueGetsNoHandshake() throws Exception {
        // A leading 1 reads as true, so no handshake is written, yet the channel still opens.
        ByteObjectStream s = new ByteObjectStream(new byte[] { 1 });
        StreamChannel channel = new StreamChannel();
        channel.writeObject(s.stream());
        assertEquals(0, s.handshakes);
        assertTrue(channel.isOpen());
    }

    @Test
    public void refusesWhatIsNotBothInputAndOutput() throws Exception {
        try {
            // A plain input stream is neither ObjectInput nor ObjectOutput, so the cast fails.
            new StreamChannel().writeObject(new ByteArrayInputStream(new byte[1]));
            fail();
        } catch (ClassCastException expected) {
        }
    }

    @Test
    public void readAndWriteOnClosedChannelThrow() {
        StreamChannel channel = new StreamChannel();
        try {
            channel.read(new byte[1]);
            fail();
        } catch (IOException expected) {
        }
        try {
            channel.write(new byte[1]);
            fail();
        } catch (IOException expected) {
        }
    }
}
