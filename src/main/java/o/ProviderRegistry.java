package o;

import java.util.ArrayList;
import java.util.List;
import javax.inject.Provider;

/**
 * Lookups scan entries in registration order, and the first match wins. Registering a type again
 * does not replace the earlier provider.
 */
public class ProviderRegistry {
    private final List<Entry<?>> entries = new ArrayList<>();

    /**
     * Get the provider associated with the given type. Returns null if there's no provider
     * registered for the type.
     */
    public <T> Provider<T> get(Class<T> type) {
        synchronized (this) {
            for (final Entry<?> entry : entries) {
                if (entry.matches(type)) {
                    return (Provider<T>) entry.provider;
                }
            }
            return null;
        }
    }

    /**
     * Register a provider for a type.
     */
    public <T> void register(final Class<T> type, final Provider<T> provider) {
        synchronized (this) {
            entries.add(new Entry<>(type, provider));
        }
    }

    static final class Entry<T> {
        private final Class<T> type;
        final Provider<T> provider;

        Entry(final Class<T> type, final Provider<T> provider) {
            this.type = type;
            this.provider = provider;
        }

        boolean matches(final Class<?> type) {
            // Matches when the registered type equals the requested type or is a supertype of it.
            return this.type.isAssignableFrom(type);
        }
    }
}
