/*
 * Single-method contract for receiving a performance description label.
 */
package o;

public abstract interface LongDef {
    public abstract void setPerformanceDescriptionLabel(String label);
}
