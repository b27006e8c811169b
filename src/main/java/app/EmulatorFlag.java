/*
 * Immutable holder for one boolean with value equality: two instances are equal when their values
 * match, hash to 1 for true and 0 for false, and show the value in toString.
 */
package app;

public final class EmulatorFlag {

    private final boolean value;

    public EmulatorFlag(boolean value) {
        this.value = value;
    }

    public final boolean getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EmulatorFlag)) {
            return false;
        }
        return this.value == ((EmulatorFlag) obj).value;
    }

    @Override
    public int hashCode() {
        boolean flag = this.value;
        if (flag) {
            return 1;
        }
        return flag ? 1 : 0;
    }

    @Override
    public String toString() {
        return "_Is_Emulator_Boolean_(value=" + this.value + ')';
    }
}
