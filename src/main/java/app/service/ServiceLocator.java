package app.service;

import app.core.factory.DefaultServiceFactory;
import app.core.factory.ServiceFactory;
import app.core.log.DefaultLogger;
import app.core.log.Logger;
import app.core.net.transport.api.Transport;

/**
 * Der Service-Locator ist die zentrale Instanz,
 * um die folgenden Services abzurufen:
 * <UL>
 * <LI>Transport</LI>
 * <LI>Logger</LI>
 * <LI>ServiceFactory</LI>
 * </UL>
 *
 * Vor dem Abruf des Transport-Services muss dieser am Locator
 * gesetzt sein.
 */
public class ServiceLocator {
    private static ServiceLocator instance = null;
    private static Transport transport = null;
    private static ServiceFactory factory = null;
    private static Logger logger = null;

    public ServiceLocator() {
    }

    /**
     * Instanz des Service-Locators liefern.Ist diese noch
     * nicht initialisiert, so wird ein ServiceLocator versucht
     * zu erstellen.
     *
     * @return Service-Locator
     */
    public static ServiceLocator getInstance() {
        if (instance == null) {
            // Lade die Standard-Implementation der ServiceLocator-Klasse
            setInstance(new ServiceLocator());
        }

        return instance;
    }

    /**
     * Service-Locator definieren
     *
     * @param ins gesetzte Instanz
     */
    public static void setInstance(ServiceLocator ins) {
        instance = ins;
    }

    /**
     * Transport-Service spezifizieren
     *
     * @param tp Transport
     */
    public void setTransport(Transport tp) {
        transport = tp;
    }

    /**
     * ServiceFactory spezifizieren
     *
     * @param fac Factory
     */
    public void setFactory(ServiceFactory fac) {
        factory = fac;
    }

    /**
     * Logger spezifizieren
     *
     * @param log Logger
     */
    public void setLogger(Logger log) {
        logger = log;
    }

    /**
     * Transport-Interface liefern.
     *
     * @return Transport-Interface
     * @throws ServiceException wenn das Transport-Interface nicht
     *                          gesetzt ist.
     */
    public Transport getTransport()
            throws ServiceException {
        if (transport == null)
            throw new ServiceException(strings);

        return transport;
    }

    /**
     * Logger-Instanz liefern.<BR>
     * Wenn keine Log-Instanz definiert ist,
     * wird der Default-Logger eingesetzt.
     *
     * @return Logger
     */
    public Logger getLogger() {
        if (logger == null)
            return new DefaultLogger(null);

        return logger;
    }

    /**
     * ServiceFactory liefern.<BR>
     * Wenn keine Factory definiert ist,
     * wird die Default-Factory eingesetzt.
     *
     * @return ServiceFactory
     */
    public ServiceFactory getFactory() {
        if (factory == null)
            return new DefaultServiceFactory(new DefaultLogger(null));

        return factory;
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
                    key = '\u0001';
                    break;
                case 1:
                    key = '1';
                    break;
                case 2:
                    key = 'A';
                    break;
                case 3:
                    key = '6';
                    break;
                default:
                    key = '\t';
                    break;
            }
            chars[index] = (char) (key ^ ch);
        }
        strings = new String(chars).intern();
    }
}
