/*
 * Immutable star rating with a positive maximum and either no value or a value between 0 and that
 * maximum. It round-trips through a Bundle tagged with type 2, and equality and hashing cover both
 * fields.
 */
package shared;

import android.os.Bundle;

public final class StarRating extends Rating {

    /**
     * Rebuilds a rating from a Bundle through parseBundle, the same path that createFromBundle
     * takes.
     */
    public static final BundleConvertible.Creator<StarRating> CREATOR = bundle -> parseBundle(bundle);

    private final int maxStars;
    // -1 marks a rating without a value.
    private final float starRating;

    public StarRating(int maxStars) {
        ArgumentChecks.checkArgument(maxStars > 0, "maxStars must be a positive integer");
        this.maxStars = maxStars;
        this.starRating = -1f;
    }

    public StarRating(int maxStars, float starRating) {
        ArgumentChecks.checkArgument(maxStars > 0, "maxStars must be a positive integer");
        ArgumentChecks.checkArgument(starRating >= 0f && starRating <= maxStars, "starRating is out of range [0, maxStars]");
        this.maxStars = maxStars;
        this.starRating = starRating;
    }

    @Override
    public int hashCode() {
        return HashCodes.hash(maxStars, starRating);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof StarRating)) {
            return false;
        }
        StarRating other = (StarRating) obj;
        return maxStars == other.maxStars && starRating == other.starRating;
    }

    @Override
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        // Key "0" holds the type tag 2, key "1" the maximum and key "2" the rating, so
        // StarRating(5, 3.5f) is stored as 2, 5 and 3.5f.
        bundle.putInt(toKey(0), 2);
        bundle.putInt(toKey(1), maxStars);
        bundle.putFloat(toKey(2), starRating);
        return bundle;
    }

    private static StarRating parseBundle(Bundle bundle) {
        // The type tag must be 2. A missing maximum falls back to 5, and a missing or -1 rating
        // yields the unrated constructor.
        ArgumentChecks.check(bundle.getInt(toKey(0), -1) == 2);
        int maxStars = bundle.getInt(toKey(1), 5);
        float starRating = bundle.getFloat(toKey(2), -1f);
        return (starRating == -1f) ? new StarRating(maxStars) : new StarRating(maxStars, starRating);
    }

    // Bundle keys are the field index written in base 36.
    private static String toKey(int field) {
        return Integer.toString(field, Character.MAX_RADIX);
    }

    public static StarRating createFromBundle(Bundle bundle) {
        return parseBundle(bundle);
    }

}
