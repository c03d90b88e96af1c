/*
 * Holds a non-negative millisecond duration, defaulting to 4000, and exposes it as a
 * TimerParameters through getParameters. It also carries a raw byte payload that decode fills from
 * a caller's buffer, sized by bufferLength, and that encode and toByteArray write back out. equals
 * compares only millis, never the payload.
 */
package footwork.southpaw.trainer.tencount;

import base.core.error.DataException;
import base.core.settings.config.TimerConfig;
import base.core.settings.params.Parameters;
import base.core.settings.params.TimerParameters;
import base.core.util.ByteArrayException;
import base.core.util.ByteArrays;

public class RestTimer implements TimerConfig {
  private static final long DEFAULT_MILLIS = 4000;

  private long millis;

  private int bufferLength = 0;
  private byte[] data = new byte[0];

  public RestTimer() {
    this(DEFAULT_MILLIS);
  }

  public RestTimer(long millis) {
    setMillis(millis);
  }

  public long getMillis() {
    return millis;
  }

  /**
   * A negative value falls back to the default, so setMillis(-1) stores 4000, while 0 is kept as
   * given.
   */
  public void setMillis(long millis) {
    if (millis >= 0) {
      this.millis = millis;
    } else {
      this.millis = DEFAULT_MILLIS;
    }
  }

  public boolean equals(Object o) {
    try {
      if (o == null)
        return false;
      RestTimer r = (RestTimer) o;
      return (getMillis() == r.getMillis());
    } catch (ClassCastException e) {
      return false;
    }
  }

  public Parameters getParameters() {
    return new TimerParameters(millis);
  }

  public void setBufferLength(int length) {
    bufferLength = length;
  }

  public int getBufferLength() {
    return bufferLength;
  }

  /**
   * Copies the slice ByteArrays.subarray selects from offset and bufferLength into data and
   * returns bufferLength; a ByteArrayException becomes a DataException.
   */
  public int decode(byte[] buffer, int offset) throws DataException {
    try {
      data = ByteArrays.subarray(buffer, offset, bufferLength);
      return bufferLength;
    } catch (ByteArrayException e) {
      throw new DataException(messages[1] + e.toString());
    }
  }

  public int decode(byte[] buffer) throws DataException {
    return decode(buffer, 0);
  }

  /**
   * A null or too-short buffer makes the copy throw, and it surfaces as DataException.
   */
  public int encode(byte[] buffer, int offset) throws DataException {
    try {
      System.arraycopy(data, 0, buffer, offset, data.length);
      return data.length;
    } catch(Exception e) {
      throw new DataException(messages[0] + e.toString());
    }
  }

  public int encode(byte[] buffer) throws DataException {
    return encode(buffer, 0);
  }

  /**
   * A length of 0 returns an empty array without calling encode; a shorter encode result is
   * trimmed, so 6 bytes encoded into a 10-byte buffer yields 6 bytes.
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
   * Object.clone makes a shallow copy that shares data, and the result is null if the class is not
   * Cloneable.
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
    // Each character is XORed with a key chosen by its index modulo 5, and the result is interned
    // in place.
    for (int i = 0; i < messages.length; i++) {
      char[] text = messages[i].toCharArray();
      for (int j = 0; j < text.length; j++) {
        switch (j % 5) {
        case 0:
          text[j] = (char) (text[j] ^ '\b');
          break;
        case 1:
          text[j] = (char) (text[j] ^ 0x12);
          break;
        case 2:
          text[j] = (char) (text[j] ^ 'q');
          break;
        case 3:
          text[j] = (char) (text[j] ^ 'U');
          break;
        default:
          text[j] = (char) (text[j] ^ '\017');
          break;
        }
      }
      messages[i] = new String(text).intern();
    }
  }
}
