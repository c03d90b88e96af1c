/*
 * Checks that the registry returns one default provider until another is installed, and that
 * installing null brings the same default back.
 */
package org.app.config;

import static org.junit.Assert.*;

import org.junit.Test;

public class ProviderRegistryTest {

    @Test
    public void fallsBackToDefaultAndInstallsAnother() {
        Provider byDefault = ProviderRegistry.getProvider();
        assertNotNull(byDefault);
        assertSame(byDefault, ProviderRegistry.getProvider());

        Provider other = Provider.create(new String[] { "other" });
        ProviderRegistry.install(other);
        assertSame(other, ProviderRegistry.getProvider());

        ProviderRegistry.install(null);
        assertSame(byDefault, ProviderRegistry.getProvider());
    }
}
