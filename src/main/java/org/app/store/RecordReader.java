/*
 * Turns encoded bytes into a ByteStore. The bytes pass through the Codec first, and the decoded
 * stream is then read as repeated records: a 4-byte key length, the key bytes, a 4-byte value
 * length, and then the value bytes. Keys become Strings in the platform default charset.
 */
package org.app.store;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.app.codec.Codec;
import org.app.codec.CodecException;
import org.app.util.ByteUtils;

public class RecordReader {
  private Codec decoder;

  public RecordReader() {
    this((Codec) null);
  }

  public RecordReader(Codec decoder) {
    setDecoder(decoder);
  }
  
  public RecordReader(byte[] in) {
    setDecoder(new DefaultCodec(in));
  }

  /**
   * A null codec is replaced by a DefaultCodec built with null, so getDecoder never returns null.
   */
  protected void setDecoder(Codec decoder) {
    if (decoder != null)
      this.decoder = decoder;
    else
      this.decoder = new DefaultCodec(null);
  }

  protected Codec getDecoder() {
    return decoder;
  }

  /**
   * Read a byte array from InputStream and return a ByteStore.
   *
   * @param in        the InputStream to read from
   * @return          a ByteStore containing the data read. The keys are Strings.
   * @throws java.io.IOException
   */
  public ByteStore read(InputStream in) throws IOException {
    ByteStore result = new ByteStore();
    readInto(result, in);
    return result;
  }

  public void readInto(ByteStore store, InputStream in) throws IOException {
    byte[] buffer = ByteUtils.readAll(in);
    parseInto(store, buffer);
  }

  /**
   * Records go straight into the given store, so if a later record is malformed and throws, the
   * entries parsed before it stay in the store. Empty decoded input adds nothing.
   */
  public void parseInto(ByteStore store, byte[] in) throws IOException {
    // Parse the data
    InputStream bin;

    try {
      bin = new ByteArrayInputStream(getDecoder().decode(in));
    } catch (CodecException e) {
      throw new IOException(messages[5] + e.toString());
    }

    // Example: key "ab" with a 3-byte value uses 4+2+4+3 = 13 bytes, and the loop ends once all
    // bytes are consumed.
    while (bin.available() > 0) {
      int len = 4;
      if (bin.available() < len) {
        throw new IOException(messages[0]);
      }
      byte[] token = new byte[len];
      bin.read(token, 0, len);
      int length = ByteUtils.toInt(token);
      // A key length must be from 0 to 1000, and a value length from 0 to 500000; anything outside
      // these ranges is rejected before an array is allocated.
      if (length < 0 || length > 1000) {
        throw new IOException(messages[4] + length);
      }
      token = new byte[length];
      if (bin.available() < length)
        throw new IOException(messages[1]);
      bin.read(token, 0, length);
      String key = new String(token);
      // Get value
      len = 4;
      if (bin.available() < len)
        throw new IOException(messages[3]);
      token = new byte[len];
      bin.read(token, 0, len);
      int vlen = ByteUtils.toInt(token);
      if (vlen < 0 || vlen > 500000)
        throw new IOException(messages[2] + vlen);
      byte[] value = new byte[vlen];
      if (bin.available() < vlen)
        throw new IOException(messages[6]);
      // The store's put replaces any earlier value with the same key, so for a duplicate key the
      // last record wins.
      bin.read(value, 0, vlen);
      // Store the parsed data
      store.put(key, value);
    }
  }

  private static String[] messages = {
    "",
    "",
    "",
    "",
    "",
    "",
    "",
  };

  static {
    // Each character is XORed with one of five keys chosen by its index modulo 5, then interned.
    for (int i = 0; i < messages.length; i++) {
      char[] text = messages[i].toCharArray();
      for (int j = 0; j < text.length; j++) {
        switch (j % 5) {
        case 0:
          text[j] = (char) (text[j] ^ 'O');
          break;
        case 1:
          text[j] = (char) (text[j] ^ '(');
          break;
        case 2:
          text[j] = (char) (text[j] ^ 'T');
          break;
        case 3:
          text[j] = (char) (text[j] ^ 'C');
          break;
        default:
          text[j] = (char) (text[j] ^ 'y');
          break;
        }
      }
      messages[i] = new String(text).intern();
    }
  }
}
