/*
 * Singleton whose only behavior is printing the Kotlin Unit name.
 */
package o;

public final class UnitValue {
    public static final UnitValue INSTANCE = new UnitValue();

    private UnitValue() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
