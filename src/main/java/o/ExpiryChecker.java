package o;

import android.text.TextUtils;

import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

public final class ExpiryChecker {
    private static ExpiryChecker instance;
    private final TimeSource clock;
    public static final long ONE_HOUR_IN_SECONDS = TimeUnit.HOURS.toSeconds(1);
    private static final Pattern EMPTY_PATTERN = Pattern.compile("");

    private ExpiryChecker(TimeSource timeSource) {
        this.clock = timeSource;
    }

    public static ExpiryChecker getInstance() {
        return getInstance(SystemTimeSource.getInstance());
    }

    public static ExpiryChecker getInstance(TimeSource timeSource) {
        if (instance == null) {
            instance = new ExpiryChecker(timeSource);
        }
        return instance;
    }

    public boolean isExpired(TokenRecord record) {
        return TextUtils.isEmpty(record.getToken()) || record.getTokenCreationTime() + record.getExpiresIn() < nowSeconds() + ONE_HOUR_IN_SECONDS;
    }

    public long nowSeconds() {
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
        return (long) (Math.random() * 1000.0d);
    }
}
