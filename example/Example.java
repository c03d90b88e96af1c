/*
 * Opens the file named by the first argument, parses it into a ByteStore with a RecordReader and
 * prints the store; the finally block closes the file even when parsing fails.
 */
package example;

import java.io.FileInputStream;
import java.io.InputStream;

import org.app.store.ByteStore;
import org.app.store.RecordReader;

/**
 * Reads the records file named on the command line and prints them.
 */
public class Example {

    public static void main(String[] args) throws Exception {
        InputStream in = new FileInputStream(args[0]);
        try {
            ByteStore store = new RecordReader().read(in);
            System.out.println(store);
        } finally {
            in.close();
        }
    }
}
