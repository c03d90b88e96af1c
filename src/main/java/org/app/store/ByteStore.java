package org.app.store;

import java.io.UnsupportedEncodingException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;

import org.app.util.ByteUtils;

/**
 * A simple key-value store, where the value is a byte array.
 * The keys are Strings.
 */

public class ByteStore implements Cloneable {

  public ByteStore() {
  }

  private static String charset;

  private Hashtable entries = new Hashtable();

  public void put(String key, byte[] value) {
    entries.put(key, value);
  }

  public Enumeration keys() {
    return entries.keys();
  }

  public byte[] get(String key) {
    return (byte[]) entries.get(key);
  }

  public int size() {
    return entries.size();
  }

  public void putAll(Hashtable entries) {
    for (Enumeration k=entries.keys() ; k.hasMoreElements() ;) {
      try {
        String key = (String) k.nextElement();
        byte[] val = (byte[]) entries.get(key);
        if (val != null) {
          put(key, val);
        }
      }
      catch (ClassCastException e) {
        // Continue to next key-value
      }
    }
  }

  public Properties toProperties() {
    Properties result = new Properties();
    for (Enumeration en = keys(); en.hasMoreElements();) {
      String key = (String) en.nextElement();
      byte[] val = get(key);
      try {
        result.put(key, new String(val, charset));
      } catch (UnsupportedEncodingException e) {
        result.put(key, new String(val));
      }
    }

    return result;
  }

  /**
   * Return the string form of the Properties representation of the object,
   * using the encoding specified by the charset field.
   * @return the string form of the Properties representation of the object
   */
  public String toString() {
    return toProperties().toString();
  }

  protected Object clone() throws CloneNotSupportedException {
    ByteStore copy = (ByteStore) super.clone();
    copy.entries = new Hashtable();
    copy.putAll(entries);
    return copy;
  }

  /**
   * Compare this ByteStore to the specified object.
   * The result is <code>true</code> if and only if the specified object
   * is also an instance of a ByteStore, both ByteStores contain the same
   * keys, and the value of each key/value pair is equal to the value of
   * the other ByteStore for the same key.
   * @param o the Object to be compared for equality with this ByteStore
   * @return true if the specified object is equal to this ByteStore
   */
  public boolean equals(Object o) {
    if (o == null)
      return false;

    ByteStore c;
    try {
      c = (ByteStore) o;
    } catch (ClassCastException e) {
      return false;
    }

    if (c.size() != size())
      return false;

    for (Enumeration k = keys(); k.hasMoreElements();) {
      String key = (String) k.nextElement();
      byte[] v = c.get(key);
      if (v == null)
        return false;

      if (!ByteUtils.areEqual(get(key), v))
        return false;
    }

    return true;
  }

  static {
    char[] text = "".toCharArray();
    for (int i = 0; i < text.length; i++) {
      switch (i % 5) {
      case 0:
        text[i] = (char) (text[i] ^ 'Q');
        break;
      case 1:
        text[i] = (char) (text[i] ^ '.');
        break;
      case 2:
        text[i] = (char) (text[i] ^ 0x1c);
        break;
      case 3:
        text[i] = (char) (text[i] ^ 'Y');
        break;
      default:
        text[i] = (char) (text[i] ^ 'r');
        break;
      }
    }
    charset = (new String(text)).intern();
  }
}
