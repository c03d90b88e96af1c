/*
 * Turns an input byte array into decoded bytes, failing with CodecException.
 */
package org.app.codec;

/**
 * Decodes a byte array.
 */
public interface Codec {

    byte[] decode(byte[] in) throws CodecException;

}
