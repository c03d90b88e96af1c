package app.stream.worker.buffered;

import app.service.ServiceLocator;
import app.stream.ByteSource;
import app.stream.ByteStream;
import app.stream.EmptySource;
import app.stream.worker.StreamWorker;

import java.io.IOException;

import app.core.log.Logger;

/**
 * Ein Worker speist seinen Datenstrom im Hintergrund
 * in einem seperaten thread über einen Datenpuffer.
 * @see StreamWorker
 */
public abstract class BufferedWorker
        extends StreamWorker
        implements ByteStream {

    private static Logger log;

    private static volatile boolean active;
    private ByteSource tail;
    private int firstLength;

    /**
     * Standard-Konstruktor
     */
    protected BufferedWorker() {
    }

    /**
     * Standard-Konstruktor mit Übergabe einer
     * thread-Gruppe
     */
    protected BufferedWorker(ThreadGroup tg) {
        super(tg);
    }

    /**
     * Startet den Content-Handler
     */
    protected void startWorker() {
        if (log == null) {
            log = ServiceLocator.getInstance().getFactory().create(getClass().getName());
        }
        firstLength = 0;
        tail = new EmptySource();
        start();
    }

    /**
     * Liefert den Namen des threads.
     *
     * @return	String
     */
    protected abstract String getThreadName();

    /**
     * Byte aus dem Datenstrom auslesen. Dabei wird zunächst
     * aus dem eigenen Datenstrom gelesen. Sind dort nicht
     * genügend Datenpuffer vorhanden, so kann aus dem
     * angefügten (tail) Datenstrom gelesen werden
     * @see ByteStream#readBytes
     */
    public byte[] readBytes(int size) throws IOException {
        byte part1[] = new byte[0];
        byte part2[] = new byte[0];

        if (isOpen()) {
            try {
                part1 = super.readBytes(size);
            } catch (IOException ignore) {
                log.warn(strings);
            }
        }

        if (tail != null) {
            int len = size - part1.length;
            part2 = tail.readBytes(len);
        }

        // Beide Byte-Arrays werden zusammgefügt
        byte data[] = new byte[part1.length + part2.length];
        System.arraycopy(part1, 0, data, 0, part1.length);
        System.arraycopy(part2, 0, data, part1.length, part2.length);
        // Länge des ersten Datenstückes merken
        firstLength = part1.length;
        return data;
    }

    /**
     * Daten zum eigenen Datenstrom hinzufügen
     */
    public void writeBytes(byte buffer[]) throws IOException {
        if (isOpen()) {
            super.writeBytes(buffer);
        }
    }

    /**
     * Lesebereitschaft abfragen
     * @see ByteSource#available
     */
    public int available() {
        int firstAvailable = -1;
        int secondAvailable = -1;

        if (isOpen()) {
            firstAvailable = super.available();
        }

        if (tail != null) {
            secondAvailable = tail.available();
        }

        // Ist einer der beiden Eingabeströme ASYNC verfügbar,
        // so ist der zusammengesetzte ebenfalls verfügbar.
        if (firstAvailable > 0 || secondAvailable > 0) {
            return 1;
        } else if (firstAvailable == 0 || secondAvailable == 0) {
            // Ist einer der beiden Eingabeströme SYNC verfügbar, so ist der
            // zusammengesetzte Eingabestrom ebenfalls SYNC verfügbar.
            return 0;
        } else {
            // In allen anderen Fällen ist der Eingabestrom NONE verfügbar.
            return -1;
        }
    }

    /**
     * Startet den Worker, sofern kein anderer Worker-Thread
     * aktiv ist.
     */
    public void run() {
        boolean doIt;

        // Gibt es noch einen aktiven Worker-Thread,
        // so wird die Verbindung nicht noch einmal
        // aufgenommen
        synchronized (BufferedWorker.class) {
            doIt = !active;
            if (doIt) {
                active = true;
            }
        }

        if (doIt) {
            // Worker starten. run blockiert, solange der
            // Datenkanal offen ist.
            super.run();
            active = false;
        }
    }

    /* Encoded string constants */
    private static String strings;

    /* Decodes the string constants */
    static {
        char chars[] = "".toCharArray();
        int length = chars.length;
        for (int index = 0; length > index; ++index) {
            char ch = chars[index];
            int key = 0;
            switch (index % 5) {
                case 0:
                    key = 'J';
                    break;
                case 1:
                    key = 'W';
                    break;
                case 2:
                    key = '{';
                    break;
                case 3:
                    key = 't';
                    break;
                default:
                    key = '4';
                    break;
            }
            chars[index] = (char) (key ^ ch);
        }
        strings = new String(chars).intern();
    }
}
