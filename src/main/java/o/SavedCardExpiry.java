/*
 * Immutable value for a saved card's expiry, holding year and month strings and an expired flag;
 * equals, hashCode and toString each use all three fields.
 */
package o;

public final class SavedCardExpiry  {
    private final String year;
    private final String month;
    private final boolean isExpired;


    public SavedCardExpiry(String year, String month, boolean isExpired) {
        super();
        RuntimeChecks.checkNotNull(year, "year");
        RuntimeChecks.checkNotNull(month, "month");
        this.year = year;
        this.month = month;
        this.isExpired = isExpired;
    }

    // Arguments whose bit is set in defaultsMask are replaced by their defaults.
    public SavedCardExpiry(String year, String month, boolean isExpired, int defaultsMask) {
        // Bits 1, 2 and 4 select year, month and isExpired. Defaults are applied before the null
        // checks, so a null year passes when bit 1 is set. Example: mask 3 gives ("", "",
        // isExpired).
        this((defaultsMask & 1) != 0 ? "" : year, (defaultsMask & 2) != 0 ? "" : month, (defaultsMask & 4) != 0 ? false : isExpired);
    }

    public final String getYear() {
        return this.year;
    }

    public final String getMonth() {
        return this.month;
    }

    public SavedCardExpiry() {
        // Mask 7 sets all three bits, so year and month become "" and isExpired false.
        this(null, null, false, 7);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SavedCardExpiry)) return false;
        SavedCardExpiry savedCardExpiry = (SavedCardExpiry) o;
        if (!RuntimeChecks.areEqual(this.year, savedCardExpiry.year)) return false;
        if (!RuntimeChecks.areEqual(this.month, savedCardExpiry.month)) return false;
        return this.isExpired == savedCardExpiry.isExpired;
    }

    @Override
    public int hashCode() {
        // The constructor null-checks both strings, so hashCode can call them directly; it hashes
        // the same three fields that equals compares.
        int result = this.year.hashCode();
        result = 31 * result + this.month.hashCode();
        result = 31 * result + (this.isExpired ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "SavedCardExpiry(year=" + this.year + ", month=" + this.month + ", isExpired=" + this.isExpired + ')';
    }


}
