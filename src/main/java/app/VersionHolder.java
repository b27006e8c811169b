package app;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Thread-safe holder of the current version string.
 */
public final class VersionHolder implements VersionStore {
    /**
     * AtomicReference makes reads and replacements visible across threads without locking.
     */
    private final AtomicReference<String> reference;

    public VersionHolder(String initialVersion) {
        // Null is rejected here and in setVersion, so the held value is never null.
        NullChecks.checkNotNullParameter(initialVersion, "initialVersion");
        this.reference = new AtomicReference<>(initialVersion);
    }

    /**
     * The current value of the version.
     */
    @Override
    public String getVersion() {
        String value = this.reference.get();
        NullChecks.checkNotNullExpressionValue(value, "value.get()");
        return value;
    }

    /**
     * Replaces the current version.
     */
    @Override
    public void setVersion(String value) {
        NullChecks.checkNotNullParameter(value, "value");
        this.reference.set(value);
    }
}
