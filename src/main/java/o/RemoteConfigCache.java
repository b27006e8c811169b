/*
 * Caches remote configuration values for the "fireperf" namespace and refreshes them in the
 * background. Every typed getter goes through getValueFor, which first runs fetchIfNeeded. That
 * step resolves the fetcher lazily from the provider, loads the fetcher's current values when the
 * cache is empty, and starts a fetch once the start-up delay has passed and the last fetch is
 * older than twelve hours. Fetch results return on the executor through SuccessListener and
 * FailureListener, which both receive this instance. Getters return absent, or the caller's
 * default, when there is no fetcher, the key is missing or a conversion fails.
 */
package o;

import com.google.firebase.perf.provider.FirebasePerfProvider;

import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Cache of Remote Config fetched values
 */

public class RemoteConfigCache {

    private final static RemoteConfigCache instance;
    private final static long CACHE_EXPIRATION;

    static {
        PerfSetup.initialize();
        instance = new RemoteConfigCache();
        CACHE_EXPIRATION = TimeUnit.HOURS.toMillis(12);
    }

    private final Executor executor;
    private final ConcurrentHashMap<String, ConfigValue> configs;
    private final long initTimeMs;
    private final long minimumInterval;

    /**
     * Zero makes the cache count as expired, so the first fetch waits only for minimumInterval.
     */
    private long lastFetchTime = 0L;
    private ConfigFetcher fetcher;

    private ConfigProvider<ConfigSource> provider;

    RemoteConfigCache(Executor executor, ConfigFetcher fetcher, long minimumInterval) {
        this.executor = executor;
        this.fetcher = fetcher;
        this.configs = (fetcher == null) ?
                new ConcurrentHashMap<>() :
                new ConcurrentHashMap<>(fetcher.getConfigs());

        // Start time for measuring minimumInterval, converted from microseconds to milliseconds.
        this.initTimeMs = TimeUnit.MICROSECONDS.toMillis(FirebasePerfProvider.Instrument().$values());

        this.minimumInterval = minimumInterval;
    }

    private RemoteConfigCache() {
        // Core size 0, at most 1 thread and an unbounded queue: fetch callbacks run one at a time,
        // and the thread ends once idle. With no fetcher, the map starts empty, and fetchIfNeeded
        // fills it after the provider supplies one.
        this(new ThreadPoolExecutor(
                0, 1,
                0L, TimeUnit.SECONDS,
                new LinkedBlockingQueue<>()), null);
    }

    // waits a random 5 to 30 seconds after start before the first fetch
    RemoteConfigCache(Executor exec, ConfigFetcher fetcher) {
        this(exec, fetcher, new Random().nextInt(25000) + 5000L);
    }

    public static RemoteConfigCache getInstance() {
        return instance;
    }

    public void setProvider(ConfigProvider<ConfigSource> provider) {
        this.provider = provider;
    }

    public ConfigResult<Float> getFloat(String key) {

        // A null key returns absent before the map is queried.
        if (key == null) {
            return ConfigResult.absent();
        }

        ConfigValue value = getValueFor(key);
        if (value != null) {
            try {
                // The double is narrowed, so a stored 2.5 yields 2.5f. An IllegalArgumentException
                // from the conversion ends in absent.
                Double d = Double.valueOf(value.asDouble());
                return ConfigResult.of(d.floatValue());
            } catch(IllegalArgumentException e) {
                if (!value.asString().isEmpty()) {
                    value.asString();
                }
            }
        }

        return ConfigResult.absent();
    }

    public ConfigResult<Long> getLong(String key) {

        if (key == null) {
            return ConfigResult.absent();
        }

        ConfigValue value = getValueFor(key);
        if (value != null) {
            try {
                return ConfigResult.of(value.asLong());
            } catch(IllegalArgumentException e) {
                if (!value.asString().isEmpty()) {
                    value.asString();
                }
            }
        }

        return ConfigResult.absent();
    }

    public ConfigResult<Boolean> getBoolean(String key) {

        if (key == null) {
            return ConfigResult.absent();
        }

        ConfigValue value = getValueFor(key);
        if (value != null) {
            try {
                return ConfigResult.of(value.asBoolean());
            } catch(IllegalArgumentException e) {
                if (!value.asString().isEmpty()) {
                    value.asString();
                }
            }
        }

        return ConfigResult.absent();
    }

    public ConfigResult<String> getString(String key) {

        if (key == null) {
            return ConfigResult.absent();
        }

        ConfigValue value = getValueFor(key);
        if (value != null) {
            return ConfigResult.of(value.asString());
        }

        return ConfigResult.absent();
    }

    public <T> T getValue(String key, T defaultValue) {
        ConfigValue value = getValueFor(key);
        if (value != null) {
            try {
                // The default's runtime type picks the conversion: Boolean, Float, whole numbers
                // through asLong, and anything else as the string form. A missing value or a
                // failed conversion returns the default unchanged.
                if (defaultValue instanceof Boolean) {
                    return (T) Boolean.valueOf(value.asBoolean());
                } else if (defaultValue instanceof Float) {
                    Double d = value.asDouble();
                    return (T) Float.valueOf(d.floatValue());
                } else if (defaultValue instanceof Integer || defaultValue instanceof Long) {
                    return (T) Long.valueOf(value.asLong());
                } else if (defaultValue instanceof String) {
                    return (T) value.asString();
                } else {
                    return (T) value.asString();
                }
            } catch(IllegalArgumentException e) {
                if (!value.asString().isEmpty()) {
                    value.asString();
                }
            }
        }

        return defaultValue;
    }

    // only values whose source is 2 are returned
    private ConfigValue getValueFor(String key) {
        fetchIfNeeded();
        // Values count only while a fetcher exists, and only those with source 2; any other entry
        // reads as missing.
        if (hasFetcher() && configs.containsKey(key)) {
            ConfigValue value = configs.get(key);
            if (value.getSource() == 2) {
                value.asString();
                return value;
            }
        }
        return null;
    }

    public boolean isLastFetchFailed() {
        // True when there is no fetcher, as well as when the fetcher's settings report status 1.
        return fetcher == null || fetcher.getSettings().getStatus() == 1;
    }

    private void fetchIfNeeded() {
        if (!hasFetcher()) {
            return;
        }

        // if empty, load the fetcher's current values
        if (configs.isEmpty()) {
            // An empty cache is refilled from the fetcher's stored values on each read, even when
            // no new fetch is due.
            putConfigs(fetcher.getConfigs());
        }

        if (shouldFetch()) {
            fetchConfig();
        }
    }

    private void fetchConfig() {
        // Stamped before the request goes out. Reads made during the request therefore start no
        // further fetch for twelve hours, unless resetFetchTime clears the stamp.
        lastFetchTime = now();

        fetcher.fetch().addOnSuccessListener(
                executor,
                new SuccessListener(this))
                .addOnFailureListener(
                executor,
                new FailureListener(this));
    }

    void loadConfigs() {
        putConfigs(fetcher.getConfigs());
    }

    void resetFetchTime() {
        lastFetchTime = 0L;
    }

    protected void putConfigs(Map<String, ConfigValue> values) {
        // After putAll, keys missing from values are removed, so the map ends up matching values
        // exactly; an empty map clears the cache. ConcurrentHashMap allows removal while its key
        // set is being iterated.
        configs.putAll(values);
        for (String key : configs.keySet()) {
            if (!values.containsKey(key)) {
                configs.remove(key);
            }
        }
    }

    protected long now() {
        return System.currentTimeMillis();
    }

    public boolean hasFetcher() {
        // Until the provider returns a source, the fetcher stays null and every read falls through
        // as missing.
        if (fetcher == null && provider != null) {
            ConfigSource source = provider.get();
            if (source != null) {
                fetcher = source.getConfig("fireperf");
            }
        }

        return fetcher != null;
    }

    private boolean shouldFetch() {
        long now = now();
        // Both conditions must hold. For example, with minimumInterval at 12000 ms, a read 8 s
        // after start does not fetch, and after the first fetch the next one waits over twelve
        // hours.
        return isMinimumIntervalElapsed(now) && isCacheExpired(now);
    }

    private boolean isMinimumIntervalElapsed(long now) {
        return (now - initTimeMs) >= minimumInterval;
    }

    private boolean isCacheExpired(long now) {
        return (now - lastFetchTime) > CACHE_EXPIRATION;
    }
}
