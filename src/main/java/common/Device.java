package common;

import android.content.Context;

/**
 * This device: its local database of settings, shared by the services and the network layer.
 */
public class Device implements DeviceHolder {
    private final Database database;

    public Device(Context context) {
        this.database = new Database(context);
    }

    public Database getDatabase() {
        return database;
    }

    /** A property of the build's config, kept in the device's settings ("" when unset). */
    public String getConfigProperty(String key) {
        return database.getSettings().getString(key, "");
    }

    @Override
    public Database getStorage() {
        return database;
    }

    /** The device's component, as the React side's storage lookups walk it down to the storage. */
    public Component deviceComponent() {
        return new Component();
    }

    public Component component() {
        return deviceComponent();
    }

    /** The storage component and module of the device; each answers the device's one database. */
    public final class Component {
        public Component storageComponent() {
            return this;
        }

        public Component storageModule() {
            return this;
        }

        public Database provideStorage() {
            return database;
        }

        public Database storage() {
            return database;
        }
    }
}
