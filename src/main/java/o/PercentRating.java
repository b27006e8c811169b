/*
 * Rating that holds a percentage in [0, 100], or -1 when built with no arguments, meaning no value
 * is set. toBundle writes a type tag and the value, and CREATOR and fromBundle rebuild a rating
 * from such a Bundle.
 */
package o;

import android.os.Bundle;

public final class PercentRating extends UserRating {
    public static final BundleConvertible.Creator<PercentRating> CREATOR = bundle -> createFromBundle(bundle);
    private final float percent;

    public PercentRating() {
        this.percent = -1.0f;
    }

    public PercentRating(float f) {
        ArgumentChecks.requireArgument(f >= 0.0f && f <= 100.0f, "percent must be in the range of [0, 100]");
        this.percent = f;
    }

    public final int hashCode() {
        return HashCodes.hashOf(this.percent);
    }

    public final boolean equals(Object obj) {
        return (obj instanceof PercentRating) && this.percent == ((PercentRating) obj).percent;
    }

    // Field 0 holds the rating type tag, field 1 the percentage.
    @Override // o.UserRating
    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        // keyForField(0) and keyForField(1) give the keys "0" and "1". Tag value 1 marks a percent
        // rating.
        bundle.putInt(keyForField(0), 1);
        bundle.putFloat(keyForField(1), this.percent);
        return bundle;
    }

    private static PercentRating createFromBundle(Bundle bundle) {
        // Rejects any bundle whose tag is not 1. A missing tag reads as -1 and is rejected too.
        ArgumentChecks.requireArgument(bundle.getInt(keyForField(0), -1) == 1);
        float f = bundle.getFloat(keyForField(1), -1.0f);
        // A stored -1 comes back as the unset rating. Any other value goes through the range
        // check, so 150 would be rejected.
        return f == -1.0f ? new PercentRating() : new PercentRating(f);
    }

    private static String keyForField(int i) {
        // Field indexes are written in base 36, so 10 becomes "a" and 36 becomes "10".
        return Integer.toString(i, 36);
    }

    public static PercentRating fromBundle(Bundle bundle) {
        return createFromBundle(bundle);
    }
}
