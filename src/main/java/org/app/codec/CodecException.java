/*
 * Checked exception with a message, for input a Codec cannot decode.
 */
package org.app.codec;

/**
 * Thrown when a {@link Codec} cannot decode its input.
 */
public class CodecException extends Exception {

    public CodecException(String s) {
        super(s);
    }

}
