/*
 * Keeps dashboard feature flags in a static in-memory cache backed by a shared-preferences file,
 * and turns the JSON flag definitions in flagsArray into a React Native array. getFeatureFlags
 * resolves each definition from the cache or, on a miss, from the app config and experiment
 * provider, lets any persisted preference override it, then caches the result and records which
 * experiment identifier and variable lead to which flag key. getCachedFlag returns null until
 * getFeatureFlags or cacheFlag has cached the key, and getExperimentFlag also needs the identifier
 * mapping that only getFeatureFlags records. Both lookups return null whenever the debug setting
 * read by isFileLogsEnabled is off.
 */
package o;

import android.content.SharedPreferences;

import com.app.dream11.core.factory.ServiceFactory;
import com.app.dream11.dream11.DreamApplication;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableNativeArray;
import com.facebook.react.bridge.WritableNativeMap;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class DashboardFeatureFlags {
    public static final DashboardFeatureFlags INSTANCE = new DashboardFeatureFlags();
    /**
     * Resolved flag values by feature flag key; filled by getFeatureFlags and cacheFlag.
     */
    private static HashMap<String, Boolean> flagCache = new HashMap<>();
    /**
     * Maps "identifier_variable" to a feature flag key, e.g. identifier "exp" and variable "v2"
     * give the key "exp_v2".
     */
    private static HashMap<String, String> experimentKeyMap = new HashMap<>();
    /**
     * Flag definitions iterated by getFeatureFlags; it starts empty, and while empty that method
     * returns an empty array.
     */
    private static JSONArray flagsArray = new JSONArray();

    private  DashboardFeatureFlags() {
    }

    /**
     * Builds an array of maps, one per known flag, with the keys
     * "experimentIdentifier", "experimentVariable", "featureFlagKey",
     * "featureFlagDescription" and "initialValue", and caches each resolved value.
     */
    public final WritableNativeArray getFeatureFlags(ReactApplicationContext reactContext) {
        try {
            NullChecks.checkNotNullParameter(reactContext, "context");
            WritableNativeArray finalArray = new WritableNativeArray();
            int length = flagsArray.length();
            for (int i = 0; i < length; i++) {
                JSONObject it = flagsArray.getJSONObject(i);
                NullChecks.checkNotNullExpressionValue(it, "obj");
                // A definition without featureFlagKey falls back to "", so all such definitions
                // share one cache entry and one preference entry.
                String featureFlagKey = getStringOrDefault$default(it, "featureFlagKey", null, 2);
                if (featureFlagKey == null) {
                    featureFlagKey = "";
                }
                String experimentIdentifier = getStringOrDefault$default(it, "experimentIdentifier", null, 2);
                String experimentVariable = getStringOrDefault$default(it, "experimentVariable", null, 2);
                // A null variable is concatenated as the text "null", so identifier "exp" with no
                // variable registers "exp_null".
                if (experimentIdentifier != null) {
                    ((Map) experimentKeyMap).put(experimentIdentifier + '_' + experimentVariable, featureFlagKey);
                }
                // On a cache miss the value is computed from config and experiment; either way
                // readFlag lets a value persisted under the key win, so a saved false beats a
                // computed true, and the result is cached so later calls skip the services.
                Boolean cachedFlag = flagCache.get(featureFlagKey);
                boolean readFlag = readFlag(featureFlagKey, cachedFlag == null ? isFlagEnabled(featureFlagKey, experimentIdentifier, experimentVariable) : cachedFlag.booleanValue());
                WritableNativeMap writableNativeMap = new WritableNativeMap();
                writableNativeMap.putString("experimentIdentifier", experimentIdentifier);
                writableNativeMap.putString("experimentVariable", experimentVariable);
                writableNativeMap.putString("featureFlagKey", featureFlagKey);
                writableNativeMap.putString("featureFlagDescription", getStringOrDefault$default(it, "featureFlagDescription", null, 2));
                writableNativeMap.putBoolean("initialValue", readFlag);
                finalArray.pushMap(writableNativeMap);
                ((Map) flagCache).put(featureFlagKey, readFlag);
            }
            return finalArray;
        } catch (Throwable throwable) {
            // Any failure, such as a JSONException while reading flagsArray, is rethrown unchanged
            // without being wrapped or declared.
            throw sneakyThrow(throwable);
        }
    }

    public static boolean isFlagEnabled(String featureFlagsKey, String experimentKey, String experimentVariable) {
        NullChecks.checkNotNullParameter((Object) featureFlagsKey, "featureFlagKey");
        // True only if the config enables the key and, when an experiment identifier is given, the
        // provider enables it for the variable, using "value" when the variable is null; with no
        // identifier only the config counts, and the experiment service is not queried once the
        // config says false.
        return ServiceFactory.getInstance().appService.get().getConfig().isFeatureEnabled(featureFlagsKey) && (experimentKey != null ? ServiceFactory.getInstance().experimentServices.get().getExperimentProvider().isEnabled(experimentKey, experimentVariable == null ? "value" : experimentVariable) : true) && true;
    }

    public static void cacheFlag(String featureFlagsKey, boolean flagValue) {
        NullChecks.checkNotNullParameter((Object) featureFlagsKey, "key");
        ((Map) flagCache).put(featureFlagsKey, flagValue);
        // Writes to memory and persists, so later readFlag calls return this value over any
        // computed one.
        saveFlag(featureFlagsKey, flagValue);
    }

    public static Boolean getExperimentFlag(String experimentKey, String experimentVariable) {
        NullChecks.checkNotNullParameter((Object) experimentKey, "experimentIdentifier");
        NullChecks.checkNotNullParameter((Object) experimentVariable, "experimentVariable");
        // Lookups are switched off unless the debug setting is on.
        if (!isFileLogsEnabled()) {
            return null;
        }
        Boolean result = null;
        StringBuilder sb = new StringBuilder();
        sb.append(experimentKey);
        sb.append('_');
        sb.append(experimentVariable);
        String experimentFlagKey = sb.toString();
        // Yields null when getFeatureFlags has not registered this identifier and variable pair,
        // or the mapped flag is not cached.
        if (experimentKeyMap.containsKey(experimentFlagKey)) {
            String featureFlagsKey = experimentKeyMap.get(experimentFlagKey);
            if (featureFlagsKey != null) {
                NullChecks.checkNotNullExpressionValue(featureFlagsKey, "it1");
                result = getCachedFlag(featureFlagsKey);
            }
        }
        return result;
    }

    public static Boolean getCachedFlag(String featureFlagsKey) {
        NullChecks.checkNotNullParameter((Object) featureFlagsKey, "key");
        if (!isFileLogsEnabled()) {
            return null;
        }
        Boolean result = null;
        if (flagCache.containsKey(featureFlagsKey)) {
            Boolean cachedFlag = flagCache.get(featureFlagsKey);
            if (cachedFlag != null) {
                NullChecks.checkNotNullExpressionValue(cachedFlag, "it1");
                // A persisted preference, if present, overrides the cached value.
                result = readFlag(featureFlagsKey, cachedFlag.booleanValue());
            }
        }
        return result;
    }

    public static boolean readFlag(String featureFlagsKey, boolean defaultValue) {
        NullChecks.checkNotNullParameter((Object) featureFlagsKey, "key");
        // Mode 0 opens a private preferences file; defaultValue is returned when nothing is stored
        // under the key.
        return DreamApplication.getInstance().getSharedPreferences("Dream11DashboardFlags", 0).getBoolean(featureFlagsKey, defaultValue);
    }

    public static void saveFlag(String featureFlagsKey, boolean flagValue) {
        NullChecks.checkNotNullParameter((Object) featureFlagsKey, "key");
        SharedPreferences.Editor edit = DreamApplication.getInstance().getSharedPreferences("Dream11DashboardFlags", 0).edit();
        // commit writes synchronously on the calling thread, unlike apply.
        edit.putBoolean(featureFlagsKey, flagValue).commit();
    }

    public static boolean isFileLogsEnabled() {
        // This setting gates both getExperimentFlag and getCachedFlag.
        Boolean isPtFileLogsEnable = DebugSettings.isPtFileLogsEnable;
        NullChecks.checkNotNullExpressionValue(isPtFileLogsEnable, "isPtFileLogsEnable");
        return isPtFileLogsEnable;
    }

    public static String getStringOrDefault$default(JSONObject jsonObject, String key, String defaultValue, int mask) throws JSONException {
        // Bit 2 of mask replaces the given default with null; every call here passes 2, and 2 & 2
        // = 2, so missing keys yield null.
        if ((mask & 2) != 0) {
            defaultValue = null;
        }
        return getStringOrDefault(jsonObject, key, defaultValue);
    }

    public static String getStringOrDefault(JSONObject jsonObject, String key, String defaultValue) throws JSONException {
        NullChecks.checkNotNullParameter(jsonObject, "<this>");
        NullChecks.checkNotNullParameter((Object) key, "key");
        // Present keys return their string value; absent keys return defaultValue.
        return jsonObject.has(key) ? jsonObject.getString(key) : defaultValue;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
