/*
 * Byte helpers that drain a stream into an array, read a big-endian int from the first four bytes,
 * and compare two arrays by content.
 */
package org.app.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Static helpers for byte arrays.
 */
public class ByteUtils {

    /**
     * Reads every byte of the stream up to its end.
     */
    public static byte[] readAll(final InputStream in) throws IOException {
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        final byte[] buffer = new byte[4096];
        int read;
        // Reads in 4096-byte chunks until read returns -1; the stream is left open for the caller
        // to close.
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
        return out.toByteArray();
    }


    /**
     * Returns the big-endian int held in the first four bytes.
     */
    public static int toInt(final byte[] b) {
        // Masking with 0xff stops sign extension: {0, 0, 1, (byte) 0xff} gives 511 rather than -1;
        // an array shorter than four bytes throws ArrayIndexOutOfBoundsException.
        return ((b[0] & 0xff) << 24) | ((b[1] & 0xff) << 16)
            | ((b[2] & 0xff) << 8) | (b[3] & 0xff);
    }


    /**
     * Returns whether both arrays have the same length and bytes.
     */
    public static boolean areEqual(final byte[] a, final byte[] b) {
        // A null array throws NullPointerException here.
        if (a.length != b.length) {
            return false;
        }
        for (int i = 0; i < a.length; i++) {
            if (a[i] != b[i]) {
                return false;
            }
        }
        return true;
    }

}
