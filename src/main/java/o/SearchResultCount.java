/*
 * Immutable wrapper around one int, which is compared, hashed and printed by that int alone.
 */
package o;

public final class SearchResultCount {
    private final int value;

    public SearchResultCount(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SearchResultCount)) {
            return false;
        }
        if (this.value != ((SearchResultCount) other).value) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Boxing and then hashing gives the int itself, so equal counts hash alike; for example, a
        // count of 7 hashes to 7.
        return Integer.valueOf(this.value).hashCode();
    }

    public String toString() {
        return "_Search_result_count_Int(value=" + this.value + ')';
    }
}
