package app.stream;

import java.io.IOException;

/**
 * Ein Eingabestrom welcher aus zwei zusammengesetzten Eingabmedien besteht.
 * Besitzt das erste Medium nicht genügend Daten, so wird der Fehler durch
 * entsprechende Daten aus dem zweiten Medium ausgeglichen.
 */
public class ChainedStream implements ByteStream {
    private ByteSource first = null;
    private ByteSource second = null;
    private int firstLength = -1;

    /**
     * Konstruktor mit einem Eingabermedium.
     *
     * @param first 	Eingabemedium 1
     */
    public ChainedStream(ByteSource first) {
        this(first, new EmptySource());
    }

    /**
     * Konstuktor mit zwei Eingabemedien.
     *
     * @param first 	Eingabemedium 1
     * @param second	Eingabemedium 2
     */
    public ChainedStream(ByteSource first, ByteSource second) {
        setFirst(first);
        setSecond(second);
    }

    /**
     * Eingabemedium 1 setzen.
     *
     * @param first Eingabemedium 1
     */
    private void setFirst(ByteSource first) {
        this.first = first;
    }

    /**
     * Eingabemedium 1 referenzieren.
     *
     * @return Eingabemedium 1
     */
    protected ByteSource getFirst() {
        return first;
    }

    /**
     * Eingabemedium 2 setzen.
     *
     * @param second Eingabemedium 2
     */
    private void setSecond(ByteSource second) {
        this.second = second;
    }

    /**
     * Eingabemedium 2 referenzieren.
     *
     * @return Eingabemedium 2
     */
    private ByteSource getSecond() {
        return second;
    }

    /**
     * Lesebereitschaft der zusammengesetzten Eingabeströme wird zurückgegeben.
     * <ul>
     * <li>Wenn einer der beiden Eingabeströme ASYNC verfügbar ist, so ist
     * der zusammengesetzte ASYNC verfügbar</li>
     * <li>Wenn sonst einer der Eingabeströme SYNC zur Verfügung steht, so ist
     * der zusammengesetzte Eingabestrom SYNC verfügbar</li>
     * <li>In allen anderen Fällen ist der zusammengesetzte Eingabestrom
     * nicht verfügbar</li>
     * </ul>
     *
     * @return Lesebereitschaft
     */
    public int available() {
        int firstAvailable = -1;
        int secondAvailable = -1;

        if (getFirst() != null)
            firstAvailable = getFirst().available();

        if (getSecond() != null)
            secondAvailable = getSecond().available();

        // Ist einer der beiden Eingabeströme ASYNC verfügbar,
        // so ist der zusammengesetzte ebenfalls verfügbar.
        if (firstAvailable > 0 || secondAvailable > 0)
            return 1;

        // Ist einer der beiden Eingabeströme SYNC verfügbar, so ist der
        // zusammengesetzte Eingabestrom ebenfalls SYNC verfügbar.
        else if (firstAvailable == 0 || secondAvailable == 0)
            return 0;

            // In allen anderen Fällen ist der Eingabestrom NONE verfügbar.
        else
            return -1;
    }

    /**
     * Die Daten werden nacheinander aus dem ersten, danach aus dem zweiten
     * Eingabemedium eingelesen und an die Zieladresse kopiert.
     *
     * @param length Anzahl zu lesender Bytes
     * @return Gelesene Daten
     */
    public byte[] readBytes(int length) throws IOException {
        if (length < 0)
            length = 0;

        byte part1[] = null, part2[] = null;
        int len ;

        // Es wird bis Länge aus erstem Eingabempedium geholt
        if (getFirst() != null) {
            part1 = getFirst().readBytes(length);
        } else {
            part1 = new byte[0];
        }

        len = length - part1.length;
        if (len > 0) {
            // Wenn erstes Medium nicht reicht, wird zweites hinzugezogen
            if (getSecond() != null) {
                try {
                    part2 = getSecond().readBytes(len);
                } catch (IOException ex) {
                    throw new IOException(strings[0] + ex.getMessage());
                }
            } else {
                throw new IOException(strings[1]);
            }
        } else {
            part2 = new byte[0];
        }

        byte daten[] = new byte[part1.length + part2.length];
        System.arraycopy(part1, 0, daten, 0, part1.length);
        System.arraycopy(part2, 0, daten, part1.length, part2.length);

        // Länge des ersten Datenstückes merken
        firstLength = part1.length;
        return daten;
    }

    /* Encoded string constants */
    private static String strings[];

    /* Decodes the string constants */
    static {
        final String table[] = new String[2];
        String string0 = "";
        String string1 = "";
        char chars0[] = string0.toCharArray();
        int length0 = chars0.length;
        for (int index = 0; length0 > index; ++index) {
            char ch = chars0[index];
            int key = 0;
            switch (index % 5) {
                case 0:
                    key = 'Z';
                    break;
                case 1:
                    key = '\n';
                    break;
                case 2:
                    key = '\u001E';
                    break;
                case 3:
                    key = '.';
                    break;
                default:
                    key = '<';
                    break;
            }
            chars0[index] = (char) (key ^ ch);
        }
        string0 = new String(chars0).intern();
        char chars1[] = string1.toCharArray();
        int length1 = chars1.length;
        for (int index = 0; length1 > index; ++index) {
            char ch = chars1[index];
            int key = 0;
            switch (index % 5) {
                case 0:
                    key = 'Z';
                    break;
                case 1:
                    key = '\n';
                    break;
                case 2:
                    key = '\u001E';
                    break;
                case 3:
                    key = '.';
                    break;
                default:
                    key = '<';
                    break;
            }
            chars1[index] = (char) (key ^ ch);
        }
        string1 = new String(chars1).intern();
        table[0] = string0;
        table[1] = string1;
        strings = table;
    }
}
