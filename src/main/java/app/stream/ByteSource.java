package app.stream;

import java.io.IOException;

/**
 * Eingabemedium, aus dem Bytes gelesen werden.
 */
public interface ByteSource {

    /**
     * Lesebereitschaft
     *
     * @return 1 = verfügbar, 0 = mit Pufferaufwand verfügbar,
     * -1 = keine Daten verfügbar
     */
    int available();

    /**
     * Bis zu length Bytes lesen
     *
     * @param length Anzahl zu lesender Bytes
     * @return Gelesene Daten
     */
    byte[] readBytes(int length) throws IOException;
}
