/*
 * Checks that the service locators throw ServiceException for a service until it is set and then
 * return exactly the set instance, and that a logger and a factory are available with nothing set.
 */
package app.service;

import static org.junit.Assert.*;

import app.core.net.registry.Registry;
import app.core.net.transport.api.Transport;
import app.core.report.api.Reporter;
import app.core.resolve.api.Resolver;

import org.junit.After;
import org.junit.Test;

public class ServiceLocatorTest {

    /**
     * The locators are singletons shared by every test, so each service is set back to null
     * afterwards; otherwise a test that sets one would break the unset checks of the next.
     */
    @After
    public void reset() {
        ServiceLocator.getInstance().setTransport(null);
        ServiceLocatorImpl.getInstance().setResolver(null);
        ServiceLocatorImpl.getInstance().setReporter(null);
        ServiceLocatorImpl.getInstance().setRegistry(null);
    }

    @Test
    public void locatesTransportOnceSetAndDefaultLoggerAndFactory() throws Exception {
        ServiceLocator locator = ServiceLocator.getInstance();
        try {
            // Nothing is set yet, so this must throw; reaching fail means a service was left over
            // from another test.
            locator.getTransport();
            fail();
        } catch (ServiceException expected) {
        }
        Transport transport = new Transport() {
        };
        locator.setTransport(transport);
        assertSame(transport, locator.getTransport());

        // Logger and factory need no setup: both are non-null on a fresh locator.
        assertNotNull(locator.getLogger());
        assertNotNull(locator.getFactory().create("worker"));
    }

    @Test
    public void locatesResolverReporterAndRegistryOnceSet() throws Exception {
        ServiceLocatorImpl locator = ServiceLocatorImpl.getInstance();
        try {
            locator.getResolver();
            fail();
        } catch (ServiceException expected) {
        }
        try {
            locator.getReporter();
            fail();
        } catch (ServiceException expected) {
        }
        try {
            locator.getRegistry();
            fail();
        } catch (ServiceException expected) {
        }
        Resolver resolver = new Resolver() {
        };
        Reporter reporter = new Reporter() {
        };
        Registry registry = new Registry() {
        };
        locator.setResolver(resolver);
        locator.setReporter(reporter);
        locator.setRegistry(registry);
        assertSame(resolver, locator.getResolver());
        assertSame(reporter, locator.getReporter());
        assertSame(registry, locator.getRegistry());
    }
}
