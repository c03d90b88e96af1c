/*
 * Static range copy for byte arrays: a negative offset or length, or a range past the end, throws
 * ByteArrayException instead of an index error.
 */
package base.core.util;

public class ByteArrays {
  /**
   * Returns a copy of length bytes of buffer from offset.
   *
   * @throws ByteArrayException when that range leaves the buffer
   */
  public static byte[] subarray(byte[] buffer, int offset, int length)
    throws ByteArrayException {
    // With a 5-byte buffer, offset 3 and length 2 pass; length 3 throws with the message "3+3>5".
    if (offset < 0 || length < 0 || offset + length > buffer.length)
      throw new ByteArrayException(offset + "+" + length + ">" + buffer.length);

    byte[] result = new byte[length];
    System.arraycopy(buffer, offset, result, 0, length);
    return result;
  }
}
