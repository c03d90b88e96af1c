/*
 * Checked exception for settings data errors, holding only a message.
 */
package base.core.error;

/**
 * Thrown when settings data cannot be decoded or encoded.
 */
public class DataException extends Exception {
  public DataException(String s) {
    super(s);
  }
}
