/*
 * Wraps an int as a value type that compares and hashes by the number alone.
 */
package o;

public final class PhonebookSize {

    private final int value;

    public PhonebookSize(int value) {
        this.value = value;

    }

    public final int getValue() {
        return this.value;

    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof PhonebookSize)) {
            return false;
        }

        PhonebookSize phonebook_size = (PhonebookSize) obj;
        if (value != phonebook_size.value) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // The hash is the number itself, so a size of 42 hashes to 42, and equal sizes hash
        // equally.
        return value;

    }

    @Override
    public String toString() {
        return "__Size_Of_Phonebook_Int__(value=" + value + ')';

    }
}
