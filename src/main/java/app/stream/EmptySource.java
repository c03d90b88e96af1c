/*
 * Source with no data: always reports -1, and reads return an empty array.
 */
package app.stream;

/**
 * Leeres Eingabemedium: nie verfügbar, liefert keine Daten.
 */
public class EmptySource implements ByteSource {

    public int available() {
        return -1;
    }

    public byte[] readBytes(int length) {
        return new byte[0];
    }
}
