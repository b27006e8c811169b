/*
 * An immutable int amount of coins with value equality: two instances are equal exactly when their
 * values match, and the hash is the value itself.
 */
package o;

public final class DreamCoins {

    private final int value;

    public DreamCoins(int i) {
        this.value = i;
    }

    public final int getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if(this == obj) {
            return true;
        } else if (!(obj instanceof DreamCoins)) {
            return false;
        }
        DreamCoins that = (DreamCoins) obj;
        return value == that.value;
    }

    @Override
    public int hashCode() {
        return value;
    }

    @Override
    public String toString() {
        return new StringBuilder()
                .append("_Dream_Coins_Int_(value=")
                .append(value)
                .append(')')
                .toString();
    }
}
