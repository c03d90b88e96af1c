package app.stream;

/**
 * Eingabestrom aus einem oder mehreren Eingabemedien.
 */
public interface ByteStream extends ByteSource {
}
