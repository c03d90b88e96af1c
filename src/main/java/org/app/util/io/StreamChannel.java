package org.app.util.io;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public class StreamChannel extends BaseChannel {
    
    private Object stream;

    private int state = 0;

    private static String[] errorMessages = { "".intern(), "".intern(), "".intern() };

    
    /**
     * Create an empty (not connected) stream channel.
     */
    public StreamChannel () {
    }


    /**
     * Create a stream channel with the given thread group and name.
     */
    public StreamChannel (final ThreadGroup group, final String name) {
        super(group, name);
    }


    public void dispose() {
        try { close(); } catch (IOException e) {}
        super.dispose();
    }


    /**
     * Returns whether the channel is open.
     */
    public boolean isOpen() {
        return readBoolean();
    }
    
    
    /**
     * Closes the underlying stream.
     */
    public void close() throws IOException {
        try {
            final ObjectInput input = (ObjectInput) this.stream;
            this.stream = null;
            if (input.readBoolean()) {
                input.close();
            }
        } catch (Exception e) {
            this.stream = null;
        }
    }
    
    
    /**
     * Returns 0 if the channel is closed, 1 otherwise.
     */
    public int available() throws IOException {
        return (isOpen() ? 1 : 0);
    }
    
    
    /**
     * Reads from the underlying stream into the buffer.
     */
    public int read(final byte[] buffer) throws IOException {
        if (this.stream == null) {
            throw new IOException(errorMessages[2]);
        }
        return ((ObjectInput) this.stream).read(buffer);
    }


    /**
     * Writes the buffer to the underlying stream.
     */
    public void write(final byte[] buffer) throws IOException {
        if (this.stream == null) {
            throw new IOException(errorMessages[1]);
        }
        ((ObjectOutput) this.stream).write(buffer);
    }


    /**
     * Returns true if the channel is defined as open.
     */
    public final boolean readBoolean() {
        return (this.stream != null);
    }


    /**
     * Reads a boolean from the underlying stream; returns 1 for true,
     * 0 for false or on failure.
     */
    public short readShort() {
        try {
            return ((ObjectInput) this.stream).readBoolean() ? (short) 1 : (short) 0;
        } catch (Throwable e) {
            return (short) 0;
        }
    }
    
    
    /**
     * Attaches a stream that is both ObjectInput and ObjectOutput and
     * writes this channel to it unless the stream reads back true.
     */
    public void writeObject(final Object obj) throws IOException {
        if (!(obj instanceof ObjectInput)) {
            throw new ClassCastException(errorMessages[0]);
        }
        if (!(obj instanceof ObjectOutput)) {
            throw new ClassCastException(errorMessages[0]);
        }
        this.stream = obj;
        try {
            final ObjectOutput output = (ObjectOutput) this.stream;
            if (!((ObjectInput) this.stream).readBoolean()) {
                output.writeObject(this);
            }
        } catch (Exception e) {
            this.stream = null;
            if (e instanceof IOException) {
                throw (IOException) e;
            }
        }
    }

    
}
