/*
 * Static binding methods that supply store settings: the default StoreConfig, the app's package
 * name, the schema version from StoreSchema, and a fixed SQLite database name.
 */
package o;

import android.content.Context;

public abstract class DbConfig {
    static StoreConfig usable() {
        return StoreConfig.DEFAULT;
    }

    @BindingName(value = "PACKAGE_NAME")
    @Scoped
    static String packageName(Context applicationContext) {
        // Scoped, so the same package name is reused for the component's lifetime.
        return applicationContext.getPackageName();
    }

    @BindingName(value = "SCHEMA_VERSION")
    static int schemaVersion() {
        return StoreSchema.VERSION;
    }

    @BindingName(value = "SQLITE_DB_NAME")
    static String databaseName() {
        return "com.google.android.datatransport.events";
    }
}
