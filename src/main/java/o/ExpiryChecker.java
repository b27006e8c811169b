/*
 * Decides whether a persisted installation auth token must be refreshed, reading the current time
 * from an injectable clock. One lazily created instance is shared, and the first getInstance call
 * fixes its clock. The class also holds a colon check, a pattern match and a random sub-second
 * delay helper.
 */
package o;

import android.text.TextUtils;

import com.google.firebase.installations.local.PersistedInstallationEntry;
import com.google.firebase.installations.time.Clock;
import com.google.firebase.installations.time.SystemClock;

import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

public final class ExpiryChecker {
    private static ExpiryChecker instance;
    private final Clock clock;
    public static final long ONE_HOUR_IN_SECONDS = TimeUnit.HOURS.toSeconds(1);
    private static final Pattern EMPTY_PATTERN = Pattern.compile("");

    private ExpiryChecker(Clock timeSource) {
        this.clock = timeSource;
    }

    public static ExpiryChecker getInstance() {
        return getInstance(SystemClock.getInstance());
    }

    /**
     * Only the first call creates the instance; the clock passed on later calls is ignored.
     */
    public static ExpiryChecker getInstance(Clock timeSource) {
        if (instance == null) {
            instance = new ExpiryChecker(timeSource);
        }
        return instance;
    }

    public boolean isExpired(PersistedInstallationEntry record) {
        // A missing token counts as expired, and so does one that ends within the next hour.
        // Example: created at 1000 with a 3600 s life, it ends at 4600. At now 1000 the limit is
        // 4600, which is not below itself, so the token is still valid. At now 1001 it is expired.
        return TextUtils.isEmpty(record.getAuthToken()) || record.getTokenCreationEpochInSecs() + record.getExpiresInSecs() < nowSeconds() + ONE_HOUR_IN_SECONDS;
    }

    public long nowSeconds() {
        // Truncates toward zero, so 1999 ms gives 1 s.
        return TimeUnit.MILLISECONDS.toSeconds(nowMillis());
    }

    public long nowMillis() {
        return this.clock.currentTimeMillis();
    }

    static boolean containsColon(String str) {
        return str.contains(":");
    }

    static boolean matchesPattern(String str) {
        return EMPTY_PATTERN.matcher(str).matches();
    }

    public static long randomMillis() {
        // Math.random is in [0, 1) and the cast floors the product, so the result is 0 to 999
        // inclusive.
        return (long) (Math.random() * 1000.0d);
    }
}
