/*
 * XORs each input byte with the key byte at the same position modulo the key length, so applying
 * it twice with one key restores the input.
 */
package org.app.store;

import org.app.codec.Codec;

/**
 * The codec of a RecordReader: XORs the data with the key, repeated
 * over its length, or leaves it unchanged when there is no key.
 */
public class DefaultCodec implements Codec {
  private byte[] key;

  public DefaultCodec(byte[] key) {
    this.key = key;
  }

  public byte[] decode(byte[] in) {
    // With no key, the very input array is returned, not a copy.
    if (key == null || key.length == 0)
      return in;

    byte[] out = new byte[in.length];
    for (int i = 0; i < in.length; i++) {
      // The key index wraps: with a 3-byte key, byte 4 is XORed with key[1].
      out[i] = (byte) (in[i] ^ key[i % key.length]);
    }
    return out;
  }
}
