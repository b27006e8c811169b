package core;

/**
 * Storage parameters carrying a name fixed at construction.
 */
public class NamedStorage extends StorageBase {
    private final String name;

    protected NamedStorage(boolean keyExchangeOnly, String name) {
        super(keyExchangeOnly);
        this.name = name;
    }

    public String getName() {
        return this.name;
    }
}
