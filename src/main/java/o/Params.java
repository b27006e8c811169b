package o;

/**
 * The settings a ValueHolder option writes into: an option stores its text under a key
 * (ValueHolder.apply) or sets a number (ManualDropHandler sets -1).
 */
public interface Params {
    void put(String key, String value);

    void setValue(int value);
}
