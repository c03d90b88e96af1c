/*
 * Holds two integer settings, first and second, and exposes them as a PairParameters through
 * getParameters. Alongside them it carries a raw byte payload: decode copies a slice sized by
 * bufferLength out of a caller's buffer, and encode or toByteArray copy it back out. The payload
 * and the two ints never affect each other, so equals compares only first and second. Set
 * bufferLength before decode or toByteArray, since both size their work by it.
 */
package footwork.southpaw.trainer.tencount;

import base.core.error.DataException;
import base.core.settings.config.PairConfig;
import base.core.settings.params.PairParameters;
import base.core.settings.params.Parameters;
import base.core.util.ByteArrayException;
import base.core.util.ByteArrays;

public class PairParams implements PairConfig {
  public final static int MODE_IDLE = 0;
  public final static int MODE_ACTIVE = 1;
  public final static int MODE_PAUSED = 2;
  public final static int MODE_DONE = 3;

  private static final int DEFAULT_FIRST = 4;
  private static final int DEFAULT_SECOND = 0;

  private int first;
  private int second;

  private int bufferLength = 0;
  private byte[] data = new byte[0];

  /**
   * The constructor chain ends in the two-argument form, so new PairParams() yields first 4 and
   * second 0.
   */
  public PairParams() {
    this(DEFAULT_FIRST);
  }

  public PairParams(int first) {
    this(first, DEFAULT_SECOND);
  }

  public PairParams(int first, int second) {
    setFirst(first);
    setSecond(second);
  }

  public int getFirst() {
    return first;
  }

  public void setFirst(int first) {
    this.first = first;
  }

  public int getSecond() {
    return second;
  }

  public void setSecond(int second) {
    this.second = second;
  }

  public boolean equals(Object o) {
    try {
      if (o == null)
        return false;
      PairParams p = (PairParams) o;
      return (getFirst() == p.getFirst() &&
        getSecond() == p.getSecond());
    } catch (ClassCastException e) {
      return false;
    }
  }

  public Parameters getParameters() {
    return new PairParameters(first, second);
  }

  public void setBufferLength(int length) {
    bufferLength = length;
  }

  public int getBufferLength() {
    return bufferLength;
  }

  /**
   * Replaces data with the slice ByteArrays.subarray takes from offset and bufferLength, and
   * returns bufferLength as the count consumed; a ByteArrayException is rethrown as DataException.
   */
  public int decode(byte[] buffer, int offset) throws DataException {
    try {
      data = ByteArrays.subarray(buffer, offset, bufferLength);
      return bufferLength;
    } catch (ByteArrayException e) {
      throw new DataException(messages[0] + e.toString());
    }
  }

  public int decode(byte[] buffer) throws DataException {
    return decode(buffer, 0);
  }

  /**
   * A null or too-short buffer makes System.arraycopy throw, and that is wrapped in DataException.
   */
  public int encode(byte[] buffer, int offset) throws DataException {
    try {
      System.arraycopy(data, 0, buffer, offset, data.length);
      return data.length;
    } catch(Exception e) {
      throw new DataException(messages[1] + e.toString());
    }
  }

  public int encode(byte[] buffer) throws DataException {
    return encode(buffer, 0);
  }

  /**
   * Example: bufferLength 8 with a 5-byte payload gives an 8-byte buffer, encode returns 5, and
   * the result is trimmed to 5 bytes.
   */
  public byte[] toByteArray() throws DataException {
    int length = getBufferLength();
    if (length == 0)
      return new byte[0];

    byte[] buffer = new byte[length];
    int encoded = encode(buffer, 0);
    if (encoded < buffer.length) {
      // Resize array
      byte[] temp = new byte[encoded];

      System.arraycopy(buffer, 0, temp, 0, encoded);

      buffer = temp;
    }
    return buffer;
  }

  /**
   * Object.clone makes a shallow copy, so the copy shares the data array; if the class is not
   * Cloneable the result is null.
   */
  public Object clone() {
    try {
      return super.clone();
    } catch (CloneNotSupportedException e) {
      return null;
    }
  }

  private static String[] messages = {
    "",
    "",
  };

  static {
    // Each character is XORed with one of five keys chosen by its index modulo 5, and the result
    // is interned back into the same slot.
    for (int i = 0; i < messages.length; i++) {
      char[] text = messages[i].toCharArray();
      for (int j = 0; j < text.length; j++) {
        switch (j % 5) {
        case 0:
          text[j] = (char) (text[j] ^ 's');
          break;
        case 1:
          text[j] = (char) (text[j] ^ 'Q');
          break;
        case 2:
          text[j] = (char) (text[j] ^ 'e');
          break;
        case 3:
          text[j] = (char) (text[j] ^ 0x11);
          break;
        default:
          text[j] = (char) (text[j] ^ '\n');
          break;
        }
      }
      messages[i] = new String(text).intern();
    }
  }
}
