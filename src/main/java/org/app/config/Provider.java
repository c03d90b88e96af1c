/*
 * Holds the array of names it was made from; the private constructor leaves create as the only way
 * to build one.
 */
package org.app.config;

/**
 * A provider, known by its names, that a {@link ProviderRegistry} holds.
 */
public class Provider {

    private String[] names;


    /**
     * Creates a new provider for the given names.
     */
    public static Provider create (final String[] names) {
        return new Provider(names);
    }


    private Provider (final String[] names) {
        this.names = names;
    }

}
