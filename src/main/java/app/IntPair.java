/*
 * Base type holding two ints, primary and secondary, as protected fields that subclasses can set
 * and callers read through getters.
 */
package app;

public abstract class IntPair {
    protected int primary;
    protected int secondary;

    public int getPrimary() {
        return this.primary;
    }

    public int getSecondary() {
        return this.secondary;
    }
}
