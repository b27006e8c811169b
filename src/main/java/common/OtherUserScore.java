/*
 * Immutable wrapper around one int score, with equality and hashing based on that value.
 */
package common;

public final class OtherUserScore {
    private final int value;
    public OtherUserScore(int value) {
        super();
        this.value = value;
    }
    public final int getValue() {
        return this.value;
    }
    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        // instanceof also rejects null, so equals(null) returns false.
        if(!(other instanceof OtherUserScore)) {
            return false;
        }
        if(this.value != ((OtherUserScore)other).value) {
            return false;
        }
        return true;
    }
    @Override
    public int hashCode() {
        // The int itself serves as the hash, which stays consistent with equals comparing only
        // value.
        return this.value;
    }
    @Override
    public String toString() {
        return "_Other_User_Score_Int__(value=" + this.value + ')';
    }
}
