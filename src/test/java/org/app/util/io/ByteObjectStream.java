/*
 * Test helper whose proxy implements both ObjectInput and ObjectOutput: invoke counts writeObject
 * calls, records close, and forwards every other method by name either to a stream over the input
 * bytes or to the written buffer.
 */
package org.app.util.io;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * The caller's part of a channel in tests: an object that is both
 * ObjectInput and ObjectOutput, reading from one byte array and writing
 * to another. writeObject counts the handshakes, close is recorded.
 */
public class ByteObjectStream implements InvocationHandler {
    public final ByteArrayOutputStream written = new ByteArrayOutputStream();
    public int handshakes;
    public boolean closed;
    private final DataInputStream in;
    private final DataOutputStream out = new DataOutputStream(written);

    public ByteObjectStream(byte[] input) {
        in = new DataInputStream(new ByteArrayInputStream(input));
    }

    public Object stream() {
        return Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class[] { ObjectInput.class, ObjectOutput.class }, this);
    }

    public Object invoke(Object proxy, Method m, Object[] args) throws Throwable {
        if (m.getName().equals("writeObject")) {
            handshakes++;
            return null;
        }
        if (m.getName().equals("close")) {
            closed = true;
            return null;
        }
        // Methods declared on DataInput or a subtype such as ObjectInput go to the input; all
        // others, including DataOutput methods and Object methods, go to the output.
        Object target = DataInput.class.isAssignableFrom(m.getDeclaringClass()) ? (Object) in : out;
        try {
            // Unwrapping InvocationTargetException lets callers see the stream's own exception,
            // such as EOFException at the end of input.
            return target.getClass().getMethod(m.getName(), m.getParameterTypes()).invoke(target, args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }
}
