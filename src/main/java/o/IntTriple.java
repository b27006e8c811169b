/*
 * Immutable holder whose three public final fields are set once in the constructor and read
 * directly.
 */
package o;

/** Three ints, as o.ConfigDefaults.defaultConfig builds them. */
public final class IntTriple {
    public final int first;
    public final int second;
    public final int third;

    public IntTriple(int first, int second, int third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
