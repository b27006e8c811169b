/*
 * Supplies a new IntTriple of 1, 7 and 20 on every call.
 */
package o;

final class ConfigDefaults {
    public static final IntTriple defaultConfig() {
        return new IntTriple(1, 7, 20);
    }
}
