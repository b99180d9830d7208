package cern.fesa.utils.service;

import java.util.ServiceLoader;

/**
 * Finds the implementation of a service, as registered in META-INF/services/&lt;interface name&gt;.
 *
 */
public class ServiceLocator {

    /**
     * @return The first registered implementation of the given service, or null if none is
     */
    public static <T> T getService(Class<T> type) {
        // Each call makes a new loader and so a new provider instance.
        return ServiceLoader.load(type).findFirst().orElse(null);
    }
}
