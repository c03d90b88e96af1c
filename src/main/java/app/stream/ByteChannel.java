package app.stream;

import java.io.IOException;

/**
 * Datenkanal, der gelesen und beschrieben wird.
 */
public interface ByteChannel extends ByteSource {

    /**
     * Daten schreiben
     *
     * @param data Daten
     */
    void writeBytes(byte data[]) throws IOException;
}
