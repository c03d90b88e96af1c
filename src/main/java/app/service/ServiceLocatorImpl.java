package app.service;

import app.core.net.registry.Registry;
import app.core.report.api.Reporter;
import app.core.resolve.api.Resolver;

/**
 * Der Service-Locator ist die zentrale Instanz,
 * um die folgenden Services abzurufen:
 * <UL>
 * <LI>Resolver</LI>
 * <LI>Reporter</LI>
 * <LI>Registry</LI>
 * </UL>
 *
 * Vor dem Abruf der Services müssen diese am Locator
 * gesetzt sein.
 */
public class ServiceLocatorImpl extends ServiceLocator {
    private static ServiceLocatorImpl current = new ServiceLocatorImpl();
    private static Resolver resolver = null;
    private static Reporter reporter = null;
    private static Registry registry = null;

    /**
     * Resolver setzen
     *
     * @param res Resolver
     */
    public void setResolver(Resolver res) {
        resolver = res;
    }

    /**
     * Reporter setzen
     *
     * @param rep Reporter
     */
    public void setReporter(Reporter rep) {
        reporter = rep;
    }

    /**
     * Servicenavigator setzen
     *
     * @param navi Registry
     */
    public void setRegistry(Registry navi) {
        registry = navi;
    }

    /**
     * Instanz des Service-Locators liefern.
     *
     * @return Service-Locator
     */
    public static ServiceLocatorImpl getInstance() {
        return current;
    }


    /**
     * Resolver-Interface liefern.
     *
     * @return Resolver-Interface
     * @throws ServiceException wenn das Resolver-Interface nicht
     *                          gesetzt ist.
     */
    public Resolver getResolver()
            throws ServiceException {
        if (resolver == null)
            throw new ServiceException(strings);

        return resolver;
    }

    /**
     * Reporter-Interface liefern.
     *
     * @return Reporter-Interface
     * @throws ServiceException wenn das Reporter-Interface nicht
     *                          gesetzt ist.
     */
    public Reporter getReporter()
            throws ServiceException {
        if (reporter == null)
            throw new ServiceException(strings);

        return reporter;
    }

    /**
     * Servicenavigator liefern.
     *
     * @return Servicenavigator
     * @throws ServiceException wenn das Registry-Interface nicht
     *                          gesetzt ist.
     */
    public Registry getRegistry()
            throws ServiceException {
        if (registry == null)
            throw new ServiceException(strings);

        return registry;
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
                    key = 'l';
                    break;
                case 1:
                    key = '[';
                    break;
                case 2:
                    key = 's';
                    break;
                case 3:
                    key = '1';
                    break;
                default:
                    key = 'H';
                    break;
            }
            chars[index] = (char) (key ^ ch);
        }
        strings = new String(chars).intern();
    }
}
