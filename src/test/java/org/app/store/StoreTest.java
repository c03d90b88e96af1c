/*
 * Checks that RecordReader parses length-prefixed key and value records, optionally XORed with a
 * key, into a ByteStore and rejects malformed input with IOException, and that the store keeps
 * only byte values, converts to Properties and compares by content.
 */
package org.app.store;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.Properties;

import org.junit.Test;

public class StoreTest {

  /**
   * Each string becomes a 4-byte big-endian length followed by its bytes; the strings alternate
   * key, value, key, value.
   */
  private static byte[] records(String[] pairs) throws IOException {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    DataOutputStream out = new DataOutputStream(bytes);
    for (int i = 0; i < pairs.length; i++) {
      out.writeInt(pairs[i].length());
      out.writeBytes(pairs[i]);
    }
    return bytes.toByteArray();
  }

  @Test
  public void readsRecordsFromStream() throws Exception {
    // Four strings make two records: name maps to ten count and rounds to 3.
    byte[] in = records(new String[] { "name", "ten count", "rounds", "3" });
    ByteStore store = new RecordReader().read(new ByteArrayInputStream(in));
    assertEquals(2, store.size());
    assertEquals("ten count", new String(store.get("name")));
    assertEquals("3", new String(store.get("rounds")));
  }

  @Test
  public void readsKeyedRecords() throws Exception {
    byte[] key = { 0x5a, 0x13, 0x77 };
    byte[] in = records(new String[] { "k", "value" });
    // XORs each byte with the key repeated by position, so a reader given the same key restores
    // the records.
    for (int i = 0; i < in.length; i++) {
      in[i] ^= key[i % key.length];
    }
    ByteStore store = new ByteStore();
    new RecordReader(key).parseInto(store, in);
    assertEquals("value", new String(store.get("k")));
  }

  @Test
  public void malformedInputIsIOException() throws Exception {
    byte[] full = records(new String[] { "key", "value" });
    byte[][] bad = {
      { 0, 0 },                                   // truncated length prefix
      { 0, 0, 0, 9, 'k' },                        // key longer than what is left
      Arrays.copyOf(full, full.length - 1),        // value longer than what is left
      { 0, 0, 3, (byte) 0xe9 },                   // key length over the limit
    };
    for (int i = 0; i < bad.length; i++) {
      try {
        new RecordReader().parseInto(new ByteStore(), bad[i]);
        fail("case " + i);
      } catch (IOException expected) {
      }
    }
  }

  @Test
  public void storeCopiesShowsAndCompares() {
    Hashtable entries = new Hashtable();
    entries.put("a", "1".getBytes());
    entries.put("b", "22".getBytes());
    // A value that is not a byte array is dropped, so only a and b count.
    entries.put("c", "not bytes");
    ByteStore store = new ByteStore();
    store.putAll(entries);
    assertEquals(2, store.size());

    Properties p = store.toProperties();
    assertEquals("1", p.getProperty("a"));
    assertEquals("22", p.getProperty("b"));
    assertEquals(p.toString(), store.toString());

    ByteStore same = new ByteStore();
    same.put("a", "1".getBytes());
    same.put("b", "22".getBytes());
    // The arrays are different objects holding the same bytes, so equals compares contents.
    assertTrue(store.equals(same));

    ByteStore other = new ByteStore();
    other.put("a", "1".getBytes());
    other.put("b", "23".getBytes());
    assertFalse(store.equals(other));
  }
}
