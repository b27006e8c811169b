/*
 * Dagger factory that yields a String built from an injected Context provider. Both get and
 * getDatabaseName fetch a Context and hand it to resolveDatabaseName, which asks
 * EventStoreModule_PackageNameFactory for a value and null-checks it.
 */
package o;

import android.content.Context;

import javax.inject.Provider;
import dagger.internal.Factory;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreModule_PackageNameFactory;

public final class DatabaseNameProvider implements Factory {
    private final Provider<Context> provider;

    public DatabaseNameProvider(Provider<Context> provider) {
        this.provider = provider;
    }

    public String getDatabaseName() {
        // Each call asks the provider for a fresh Context, so no result is cached here.
        return resolveDatabaseName(this.provider.get());
    }

    public static DatabaseNameProvider create(Provider<Context> provider) {
        return new DatabaseNameProvider(provider);
    }

    /**
     * Returns EventStoreModule's packageName, not its dbName. A null result is passed to
     * NullChecks.checkNotNull with this message.
     */
    public static String resolveDatabaseName(Context context) {
        return NullChecks.checkNotNull(EventStoreModule_PackageNameFactory.packageName(context), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        // The untyped Factory entry point delegates to getDatabaseName, so both paths return the
        // same String.
        return getDatabaseName();
    }
}
