/*
 * Decides whether the PhonePe intent SDK config needs refreshing by comparing the current time
 * with a stored valid-till timestamp. When that time has passed, it gets a SyncCallback and two
 * services from the SDK object factory and starts a sync with a ConfigSyncListener. Otherwise it
 * logs and sends a SDK_SYNC_CONFIG_NOT_REQUIRED event that carries the current time, the expiry
 * time and the last update time.
 */
package o;

import com.phonepe.intent.sdk.api.PhonePe;
import com.phonepe.intent.sdk.api.PhonePeInitException;

import java.util.Date;
import java.util.Map;

import jmjou.jmjou_2;

import kotlin.Pair;

import rmqfk.qwsnv_2;
import rmqfk.uauho;

import wlgrx.zihjx_2;

public final class SdkConfigSync {
    public static final void syncSdkConfig() throws PhonePeInitException {
        jmjou_2 pluginHost = PhonePe.getObjectFactory();
        Object obj = pluginHost.values(IntentSdkConfig.class);
        Checks.notNullValue(obj, "objectFactory.get(IntentSDKConfig::class.java)");
        IntentSdkConfig intentSdkConfig = (IntentSdkConfig) obj;
        // A missing key reads as 0, so a config that was never stored always triggers a refresh.
        boolean shouldRefresh = System.currentTimeMillis() > Long.valueOf(intentSdkConfig.storage.preferences().getLong("sdk_config_valid_till_ms", 0)).longValue();
        if (shouldRefresh) {
            Logger.debug("checkAvailability", "Starting syncSDKConfig call");
            SyncCallback syncCallback = pluginHost.values(SyncCallback.class);
            zihjx_2 configService = null;
            uauho networkClient = null;
            // A failed lookup is swallowed here and in the next block, leaving null to be passed
            // to sync.
            try {
                networkClient = PhonePe.getObjectFactory().values(uauho.class);
            } catch (PhonePeInitException e) {
            }
            try {
                configService = PhonePe.getObjectFactory().values(zihjx_2.class);
            } catch (PhonePeInitException e) {
            }
            syncCallback.sync(networkClient, configService, new ConfigSyncListener(pluginHost, intentSdkConfig));
            return;
        }
        Logger.debug("PhonePe", "SDK Config refresh not required");
        Pair[] pairs = new Pair[3];
        pairs[0] = Pairs.pair("currentTime", new Date(System.currentTimeMillis()));
        Long value = Long.valueOf(intentSdkConfig.storage.preferences().getLong("sdk_config_valid_till_ms", 0));
        Checks.notNullValue(value, "intentSDKConfig.sdkConfigValidTillMilliSec");
        pairs[1] = Pairs.pair("expiresAt", new Date(value.longValue()));
        // The last update time is the valid-till time minus the validity period: valid till 10,000
        // ms and valid for 3,600 ms gives 6,400 ms.
        Long lastUpdateTime = Long.valueOf(intentSdkConfig.storage.preferences().getLong("sdk_config_valid_till_ms", 0) - intentSdkConfig.storage.preferences().getLong("sdk_config_valid_for_ms", 0));
        Checks.notNullValue(lastUpdateTime, "intentSDKConfig.lastUpdateTimeOfSDKConfig");
        pairs[2] = Pairs.pair("lastUpdateTime", new Date(lastUpdateTime.longValue()));
        Map<String, Object> of = MapUtils.mapOf(pairs);
        Checks.notNullParam("SDK_SYNC_CONFIG_NOT_REQUIRED", "eventName");
        EventTracker eventTracker = PhonePe.getObjectFactory().values(EventTracker.class);
        qwsnv_2 event = eventTracker.createEvent("SDK_SYNC_CONFIG_NOT_REQUIRED");
        if (of != null) {
            for (Map.Entry<String, Object> entry : of.entrySet()) {
                // Each pair becomes one property on the event before it is sent.
                event.$values(entry.getKey(), entry.getValue());
            }
        }
        eventTracker.sendEvent(event);
    }
}
