package app;

/** The parent interface app.KeyValueStore names; it declares no members. */
public interface BaseStore {
}
