/*
 * Immutable wrapper for an int error code with equality by value.
 */
package o;

public final class ErrorCodeInt {

    private final int value;

    public ErrorCodeInt(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // instanceof also rejects null, and because the class is final, equality stays symmetric.
        if (!(other instanceof ErrorCodeInt)) {
            return false;
        }
        ErrorCodeInt errorCode = (ErrorCodeInt) other;
        return value == errorCode.value;
    }

    @Override
    public int hashCode() {
        // Returns the raw code, which agrees with equals, since equals compares only that code.
        return this.value;
    }

    @Override
    public String toString() {
        return "_Error_Code_Int_(value=" + this.value + ")";
    }
}
