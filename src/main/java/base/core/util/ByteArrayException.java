/*
 * Checked exception with a message, thrown by ByteArrays for bad ranges.
 */
package base.core.util;

/**
 * Thrown when a range lies outside a byte array.
 */
public class ByteArrayException extends Exception {
  public ByteArrayException(String s) {
    super(s);
  }
}
