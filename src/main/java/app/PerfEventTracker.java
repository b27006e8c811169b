/*
 * Sends app analytics events to PerfEventSdk and adds stored user properties to them. initialize
 * sets up the SDK using a base URL from the app's resources and batch settings from remote config.
 * onUserStateUpdated parses user properties into extraProperties, and sendEvent reads that map to
 * overwrite matching event keys before calling track. User state therefore only affects events
 * sent after it has been recorded. Exceptions in these paths are logged instead of being thrown.
 */
package app;

import android.app.Application;

import com.app.dream11.dream11.AppConstants;
import com.app.dream11.model.AuthResponse;
import com.app.dream11.model.EventCategory;
import com.app.dream11.model.NewEvents;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import common.AppService;
import common.BuildFlags;
import common.DeviceInfo;
import common.Logger;
import common.NavigationCallbacks;
import common.RemoteConfigManager;
import kotlin.text.StringsKt;

public final class PerfEventTracker extends AnalyticsTracker {
    /**
     * Supplies the remote config that configureAnalytics reads its batching values from.
     */
    private final AppService remoteConfig;
    /**
     * Holds user properties by name. onUserStateUpdated writes them and sendEvent reads them.
     * Entries are only added or overwritten, never removed, so keys from earlier user states
     * persist.
     */
    private final HashMap<String, Object> extraProperties = new HashMap<>();

    /**
     * Passes everything except appService to the superclass, then rejects null for each argument.
     */
    public PerfEventTracker(Application application, NavigationCallbacks uiListener, AppService appService, DeviceInfo device) {
        super(application, uiListener, device);
        NullChecks.checkParameterNotNull(application, "application");
        NullChecks.checkParameterNotNull(uiListener, "uiListener");
        NullChecks.checkParameterNotNull(appService, "appService");
        NullChecks.checkParameterNotNull(device, "device");
        this.remoteConfig = appService;
    }

    // Stores the user's properties; ids, flags and balances are parsed into numbers.
    @Override
    public void onUserStateUpdated(UserState userState) {
        // A null userState is ignored. An exception on any entry is logged and ends the loop, but
        // entries stored before it stay in extraProperties.
        if (userState != null) {
            try {
                Map<String, Object> propertiesMap = userState.getPropertiesMap();
                NullChecks.checkValueNotNull((Object) propertiesMap, "userState.propertiesMap");
                for (Map.Entry<String, Object> next : propertiesMap.entrySet()) {
                    String key = next.getKey();
                    Object value = next.getValue();
                    if (key != null) {
                        switch (key) {
                            // Balance keys are stored as BigDecimal parsed from the value's string
                            // form. A null or unparseable value becomes Integer 0, so "125.50"
                            // gives 125.50 and "abc" gives 0.
                            case "currentWinningsBalance":
                            case "currentCashBonusBalance":
                            case "currentAccountBalance":
                            case "currentDepositBalance": {
                                Map<String, Object> map = this.extraProperties;
                                NullChecks.checkValueNotNull((Object) key, "key");
                                Number number = null;
                                if (value != null) {
                                    String text = value.toString();
                                    if (text != null) {
                                        number = StringsKt.toBigDecimalOrNull(text);
                                    }
                                }
                                if (number == null) {
                                    number = 0;
                                }
                                map.put(key, number);
                                // Skips the generic store at the bottom of the loop, which would
                                // otherwise replace the parsed number with the raw value.
                                continue;
                            }
                            // Flag and segment keys are stored as int, defaulting to 0. For
                            // example, "1" gives 1, while "true" gives 0 because toIntOrNull fails
                            // on it.
                            case "allowSmsNotification":
                            case "regFromWlsId":
                            case "isCommEmailVerified":
                            case "isMobileVerified":
                            case "userSegment": {
                                Map<String, Object> map = this.extraProperties;
                                NullChecks.checkValueNotNull((Object) key, "key");
                                int number = 0;
                                if (value != null) {
                                    String text = value.toString();
                                    if (text != null) {
                                        Number parsed = StringsKt.toIntOrNull(text);
                                        if (parsed != null) {
                                            number = parsed.intValue();
                                        }
                                    }
                                }
                                map.put(key, number);
                                continue;
                            }
                            // Id keys are stored as long with a default of -1. For example,
                            // "12345" gives 12345L, and an empty string or null gives -1.
                            case "refId":
                            case "familyId": {
                                Map<String, Object> map = this.extraProperties;
                                NullChecks.checkValueNotNull((Object) key, "key");
                                long id = -1L;
                                if (value != null) {
                                    String text = value.toString();
                                    if (text != null) {
                                        Number parsed = StringsKt.toLongOrNull(text);
                                        if (parsed != null) {
                                            id = parsed.longValue();
                                        }
                                    }
                                }
                                map.put(key, id);
                                continue;
                            }
                            default:
                                break;
                        }
                    }
                    // Unmatched keys are stored as-is. A null key or null value fails its check
                    // here, which throws and stops processing the remaining entries.
                    Map<String, Object> map = this.extraProperties;
                    NullChecks.checkValueNotNull((Object) key, "key");
                    NullChecks.checkValueNotNull(value, "value");
                    map.put(key, value);
                }
            } catch (Exception e) {
                Logger.logException((Throwable) e);
            }
        }
    }

    @Override
    public void initialize() {
        // Catches Throwable, so any failure while setting up the SDK is logged and never reaches
        // the caller.
        try {
            configureAnalytics();
        } catch (Throwable e) {
            Logger.logException(e);
        }
    }

    private void configureAnalytics() {
        RemoteConfigManager config = this.remoteConfig.getRemoteConfig();
        String string = this.application.getResources().getString(2131887422);
        NullChecks.checkValueNotNull(string, "application.resources.ge\u2026.string.perfEventBaseUrl)");
        // Missing or non-positive remote values are replaced with defaults further down: 10 in
        // configureBatchSize and 3 here.
        long batchSize = config.getLong("analytics_events_batching_size");
        long batchDuration = config.getLong("analytics_events_batching_duration");
        // The SDK is initialised with its endpoint before the batch size, batch duration and
        // logging settings are applied to it.
        initWithUrl(string);
        // The long is narrowed to int, so a value outside the int range wraps before the
        // non-positive check sees it.
        configureBatchSize((int) batchSize, string);
        // A duration of 0 or a negative one becomes 3. A positive value such as 5 is used
        // unchanged.
        if (batchDuration <= 0L) {
            batchDuration = 3L;
        }
        PerfEventSdk.Companion.setBatchDuration(batchDuration);
        PerfEventSdk.INSTANCE.setLoggingEnabled(false);
    }

    private final void initWithUrl(String baseUrl) {
        // Each SDK error creates a new TrackerErrorReporter bound to this tracker and passes it
        // the throwable with no extra message.
        SdkErrorListener errorListener = new SdkErrorListener() {
            @Override
            public void onError(Throwable e) {
                NullChecks.checkParameterNotNull(e, "e");
                new TrackerErrorReporter(PerfEventTracker.this).report(e, (String) null);
            }
        };
        // The custom endpoint is used only when baseUrl is non-blank and differs from the string
        // built by decode. Otherwise the SDK is initialised with its default endpoint.
        if (!StringsKt.isBlank((CharSequence) baseUrl) && !NullChecks.areEqual((Object) baseUrl, (Object) decode(new int[]{0, 7, 161, 5}, false, new byte[]{1, 1, 0, 1, 0, 0, 1}).intern())) {
            Application application = this.application;
            NullChecks.checkValueNotNull(application, "application");
            PerfEventSdk.Companion.initWithEndpoint(application, errorListener, baseUrl);
        } else {
            Application application = this.application;
            NullChecks.checkValueNotNull(application, "application");
            PerfEventSdk.Companion.initDefault(application, errorListener);
        }
    }

    private static void configureBatchSize(int batchSize, String baseUrl) {
        Boolean isAutomatorBuild = BuildFlags.isAutomatorBuild;
        NullChecks.checkValueNotNull((Object) isAutomatorBuild, "isAutomatorBuild");
        // Automator builds against the local server send events one at a time.
        if (isAutomatorBuild.booleanValue() && NullChecks.areEqual((Object) baseUrl, (Object) "http://localhost:3005")) {
            PerfEventSdk.Companion.setBatchSize(1);
            return;
        }
        // A non-positive size falls back to 10, so 0 gives 10 and 25 stays 25.
        PerfEventSdk.Companion.setBatchSize(batchSize <= 0 ? 10 : batchSize);
    }

    @Override
    public boolean sendEvent(NewEvents newEvents) {
        String eventName;
        NullChecks.checkParameterNotNull(newEvents, "event");
        try {
            // The flag must be exactly Boolean.TRUE. False or null skips tracking and still
            // returns true.
            if (!NullChecks.areEqual((Object) FeatureFlags.isPerfEventsEnabled(), (Object) Boolean.TRUE)) {
                return true;
            }
            if (newEvents.getEventName() != null) {
                String name = newEvents.getEventName();
                NullChecks.checkValueNotNull((Object) name, "event.eventName");
                // All spaces are removed from the name, so "Match Joined" becomes "MatchJoined". A
                // null name reaches the check below, which throws, and the catch then logs it.
                eventName = StringsKt.replace(name, " ", "", false);
            } else {
                eventName = null;
            }
            // A category property is added only when the category is not $UNKNOWN.
            if (!(newEvents.getCategory() == EventCategory.$UNKNOWN)) {
                newEvents.addProperty("category", (Serializable) newEvents.getCategory().getName());
            }
            Map<String, Object> propertiesMap = newEvents.getPropertiesMap();
            // The isCodeGenEvent key is dropped so it is not sent with the event's properties.
            propertiesMap.remove("isCodeGenEvent");
            // Stored user properties replace the values of keys the event already carries.
            Iterator<Map.Entry<String, Object>> it = this.extraProperties.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                String key = (String) entry.getKey();
                Object value = entry.getValue();
                // Only keys the event already has are replaced; stored properties are never added.
                // For example, event {refId:"0", screen:"home"} with stored refId 42L becomes
                // {refId:42, screen:"home"}.
                if (propertiesMap.containsKey(key)) {
                    NullChecks.checkValueNotNull((Object) propertiesMap, "map");
                    propertiesMap.put(key, value);
                }
            }
            NullChecks.checkValueNotNull((Object) eventName, "eventName");
            NullChecks.checkValueNotNull((Object) propertiesMap, "map");
            trackEvent(eventName, propertiesMap);
            return true;
        } catch (Exception e) {
            Logger.logException((Throwable) e);
            return true;
        }
    }

    @Override
    public void setProperty(AppConstants.EventKeys eventKeys, Object obj) {
        NullChecks.checkParameterNotNull(eventKeys, "key");
        NullChecks.checkParameterNotNull(obj, "value");
    }

    @Override
    public void onAuthenticated(AuthResponse authResponse) {
        NullChecks.checkParameterNotNull(authResponse, "authResponse");
    }

    private static void trackEvent(String eventName, Map<String, ? extends Object> properties) {
        PerfEventSdk.Companion.track(eventName, properties, true);
    }

    // Rebuilds an obfuscated string from a slice of scrambledChars.
    private static String decode(int[] decodeParams, boolean reverse, byte[] flags) {
        String str;
        // The whole decode runs under DecoderState.lock because every loop reuses the static
        // counter DecoderState.index.
        synchronized (DecoderState.lock) {
            // The four parameters select a slice of scrambledChars (offset and length) and set the
            // subtraction key and the rotation amount.
            int offset = decodeParams[0];
            int length = decodeParams[1];
            int key = decodeParams[2];
            int shift = decodeParams[3];
            char[] chars = scrambledChars;
            char[] buffer = new char[length];
            System.arraycopy(chars, offset, buffer, 0, length);
            // With flags present, each char becomes twice the buffered char, plus its flag bit,
            // minus the previous decoded char. For example, inputs 5 and 7 with flags 1 and 0 give
            // 11, then 14-11=3.
            if (flags != null) {
                char[] decodedChars = new char[length];
                DecoderState.index = 0;
                char previousChar = 0;
                while (DecoderState.index < length) {
                    if (flags[DecoderState.index] == 1) {
                        decodedChars[DecoderState.index] = (char) ((buffer[DecoderState.index] << 1) + 1 - previousChar);
                    } else {
                        decodedChars[DecoderState.index] = (char) ((buffer[DecoderState.index] << 1) - previousChar);
                    }
                    previousChar = decodedChars[DecoderState.index];
                    DecoderState.index++;
                }
                buffer = decodedChars;
            }
            // Rotates left by shift. For example, with length 4 and shift 1, abcd becomes bcda.
            if (shift > 0) {
                char[] rotated = new char[length];
                System.arraycopy(buffer, 0, rotated, 0, length);
                int remaining = length - shift;
                System.arraycopy(rotated, 0, buffer, remaining, shift);
                System.arraycopy(rotated, shift, buffer, 0, remaining);
            }
            // Builds a reversed copy, so the last char ends up first.
            if (reverse) {
                char[] reversed = new char[length];
                DecoderState.index = 0;
                while (DecoderState.index < length) {
                    reversed[DecoderState.index] = buffer[(length - DecoderState.index) - 1];
                    DecoderState.index++;
                }
                buffer = reversed;
            }
            // Subtracts the key from every char in place after the rotation and reversal steps.
            if (key > 0) {
                DecoderState.index = 0;
                while (DecoderState.index < length) {
                    buffer[DecoderState.index] = (char) (buffer[DecoderState.index] - decodeParams[2]);
                    DecoderState.index++;
                }
            }
            str = new String(buffer);
        }
        return str;
    }

    /**
     * Filled by the static initializer below before any call to decode can read it.
     */
    private static char[] scrambledChars;

    static {
        initScrambledChars();
    }

    static void initScrambledChars() {
        scrambledChars = new char[]{131, 260, 268, 273, 273, 269, 261};
    }

    @Override
    public <T> TrackerClient<T> getClient() {
        return null;
    }

    @Override
    public Object getProperty(AppConstants.EventKeys eventKeys) {
        NullChecks.checkParameterNotNull(eventKeys, "keys");
        return null;
    }
}
