package org.app.config;

/**
 * Holds the installed {@link Provider}, falling back to a default one.
 */
public class ProviderRegistry {
    
    private static ProviderRegistry instance;

    private static Provider defaultProvider;

    private static String[] defaultNames = { "".intern(), "".intern() };

    private Provider provider;
    
    
    /**
     * Installs a registry for the given provider, or for the default
     * provider if none is given.
     */
    public static void install (final Provider p) {
        if (p == null) {
            if (defaultProvider == null) {
                initDefaults();
            }
            instance = new ProviderRegistry(defaultProvider);
        } else {
            instance = new ProviderRegistry(p);
        }
    }


    /**
     * Returns the installed provider, installing the default one first
     * if nothing is installed yet.
     */
    public static Provider getProvider() {
        if (instance == null) {
            install(null);
        }
        return instance.getDelegate();
    }


    /**
     * Create the default provider.
     */
    private static void initDefaults() {
        defaultProvider = Provider.create(defaultNames);
    }


    /**
     * Private constructor for a given provider.
     */
    private ProviderRegistry (final Provider provider) {
        if (provider != null) {
            this.provider = provider;
        } else {
            this.provider = defaultProvider;
        }
    }


    /**
     * Returns the delegate provider. If a custom provider has not been
     * registered, then this returns the default provider.
     */
    public Provider getDelegate() {
        return this.provider;
    }


}
