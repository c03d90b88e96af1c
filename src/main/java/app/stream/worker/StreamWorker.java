package app.stream.worker;

import app.service.ServiceLocator;
import app.stream.ByteChannel;

import java.io.IOException;

import app.core.log.Logger;
import org.app.util.io.StreamChannel;

/**
 * Der StreamWorker stellt einen Datenkanal zur Verfügung.
 * <p>
 * Der StreamWorker ist als thread ausgelegt, welcher nach dem Starten
 * auf das Öffnen des Datenkanals wartet und danach über
 * synchronized(worker).wait() blockiert, solange der Kanal offen ist.
 */
public abstract class StreamWorker extends StreamChannel implements ByteChannel {
    private static Logger log;

    private long timeout = 5000;
    private boolean stopped = false;
    private boolean idle = true;
    private Thread thread;
    private long sleepInterval = 25;

    /**
     * Liefert den Namen des threads.
     *
     * @return	String
     */
    protected abstract String getThreadName();

    /**
     * Standard-Konstruktor
     */
    public StreamWorker() {
        if (log == null) {
            log = ServiceLocator.getInstance().getFactory().create(getClass().getName());
        }
    }

    /**
     * Konstruktor mit Übergabe einer thread-Gruppe
     */
    public StreamWorker(ThreadGroup tg) {
        super(tg, strings[1]);
        if (log == null) {
            log = ServiceLocator.getInstance().getFactory().create(getClass().getName());
        }
    }

    /**
     * Liefert den time-out-Parameter, nach welchem der Worker
     * das Warten auf den Datenkanal aufgibt.
     *
     * @return	long-Wert des timeouts in Millisekunden
     */
    public long getTimeout() {
        return timeout;
    }

    /**
     * Pause zwischen den Versuchen den Zugriff auf den
     * Data-Stream herzustellen
     *
     * @return Wert in Millisekunden
     */
    public long getSleepInterval() {
        return sleepInterval;
    }

    /**
     * Abfrage der Lesebereitschaft des Stromes
     *
     * @return	verfügbarer Datenbereitschaft:
     * <BR>1 = Daten sind ohne Puffer erzeugenden
     * <BR>    Aufwand verfügbar
     * <BR>0 = Daten sind mit Puffer erzeugendem
     * <BR>    Aufwand verfügbar
     * <BR>-1= Es stehen keine Daten bereit
     */
    public int available() {
        if (isOpen()) {
            return 1;
        } else if (!idle) {
            return 0;
        } else {
            return -1;
        }
    }

    /**
     * @see ByteSource#readBytes
     */
    public byte[] readBytes(int size)
            throws IOException {
        byte data[] = new byte[size];
        int read;

        read = read(data);
        if (read < 0) {
            read = 0;
        }

        byte result[] = new byte[read];
        System.arraycopy(data, 0, result, 0, read);

        return result;
    }

    /**
     * @see ByteTarget#writeBytes
     */
    public void writeBytes(byte data[]) throws IOException {
        write(data);
    }

    /**
     * Schließen
     *
     * @throws IOException	Fehler beim Schließen des Streams
     */
    public void close() throws IOException {
        super.close();
        if (thread != null) {
            thread.interrupt();
        }
    }

    /**
     * Objekt schreiben und wartenden Thread unterbrechen
     *
     * @throws IOException	Fehler beim Schreiben in den Stream
     */
    public void writeObject(Object obj) throws IOException {
        super.writeObject(obj);
        if (thread != null) {
            thread.interrupt();
        }
    }

    /**
     * Setzt den Wartestatus für diesen Content-Handler
     *
     * @param state wartend
     */
    protected void setIdle(boolean state) {
        idle = state;
    }

    /**
     * starte einzelnen worker-thread. Blockiert während der Verbindung.
     */
    public void run() {
        // Verbindung aufnehmen und konfigurieren
        try {
            StreamWorker worker = (StreamWorker) Thread.currentThread();
            worker.setName(getThreadName());
            thread = worker;
            setIdle(false);
            long deadline;
            boolean timedOut;

            // Wenn übergebener Parameter kleiner Null ist, so wird
            // angenommen, daß die Verbindung nicht abgebrochen werden
            // soll
            if (getTimeout() >= 0) {
                deadline = System.currentTimeMillis() + getTimeout();
            } else {
                deadline = -1;
            }
            timedOut = false;
            do {
                if (deadline >= 0) {
                    timedOut = (System.currentTimeMillis() > deadline);
                }
                if (!worker.isDisposed() &&
                        !worker.isOpen() &&
                        timedOut == false) {
                    try {
                        Thread.sleep(getSleepInterval());
                    } catch (InterruptedException ignore) {
                    }
                } else {
                    break;
                }
            } while (!worker.isOpen() &&
                    timedOut == false &&
                    !worker.isDisposed());

            // Warte auf dem Worker-Thread, solange die Verbindung offen ist.
            // Der thread würde an dieser Stelle übersprungen, sobald
            // worker den Stream schließt ....
            while (worker.isOpen() &&
                    !worker.isDisposed()) {
                log.debug(strings[0]);
                synchronized (worker) {
                    try {
                        worker.wait();
                    } catch (InterruptedException ignore) {
                    }
                }
            }
            setIdle(true);
        } catch (ClassCastException ignore) {
        }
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
                    key = '\t';
                    break;
                case 1:
                    key = '\u0004';
                    break;
                case 2:
                    key = 'G';
                    break;
                case 3:
                    key = 'r';
                    break;
                default:
                    key = 'V';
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
                    key = '\t';
                    break;
                case 1:
                    key = '\u0004';
                    break;
                case 2:
                    key = 'G';
                    break;
                case 3:
                    key = 'r';
                    break;
                default:
                    key = 'V';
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
