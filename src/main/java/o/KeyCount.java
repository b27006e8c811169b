/*
 * An immutable wrapper around one int count, with equality by value and the count itself as the
 * hash.
 */
package o;

public final class KeyCount {
    private final int count;

    public KeyCount(int count) {
        this.count = count;
    }

    public final int getCount() {
        return this.count;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof KeyCount)) {
            return false;
        }
        return this.count == ((KeyCount) obj).count;
    }

    @Override
    public int hashCode() {
        // Equal counts give equal hashes, as the contract with equals requires.
        return this.count;
    }

    @Override
    public String toString() {
        return "_Migrated_Key_Count_Int__(value=" + this.count + ')';
    }
}
