/*
 * Reads the background-ANR switch from a features response and stores it in the feature gate. The
 * gate is updated only when the JSON has a "crashes" object that contains a "bg_anr" key. For
 * example, {"crashes":{"bg_anr":false}} disables it, while {"crashes":{}} or a null response leave
 * the gate unchanged. Parsing failures such as malformed JSON are caught, reported to the core and
 * logged, and nothing is rethrown. The default-configuration hook makes no change.
 */
package com.instabug.bganr;

import com.instabug.commons.configurations.ConfigurationsHandler;
import com.instabug.library.core.InstabugCore;
import com.instabug.library.util.InstabugSDKLogger;
import com.instabug.library.util.extenstions.GenericExtKt;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class BgAnrConfigurationParser implements ConfigurationsHandler {

    private final AnrFeatureGate provider;

    public BgAnrConfigurationParser(AnrFeatureGate provider) {
        Intrinsics.checkNotNullParameter(provider, "provider");
        this.provider = provider;
    }

    @Override
    public void handleConfiguration(String jsonResponse) {
        Object result;
        try {
            Result.Companion companion = Result.Companion;
            Unit unit = null;
            if (jsonResponse != null) {
                JSONObject crashesObject = new JSONObject(jsonResponse).optJSONObject("crashes");
                crashesObject = (crashesObject == null || !crashesObject.has("bg_anr")) ? null : crashesObject;
                if (crashesObject != null) {
                    // optBoolean gives false when the value is not a boolean or a "true"/"false"
                    // string.
                    provider.setAvailable(crashesObject.optBoolean("bg_anr"));
                    unit = Unit.INSTANCE;
                }
            }
            result = unit;
        } catch (Throwable th) {
            Result.Companion companion2 = Result.Companion;
            result = ResultKt.createFailure(th);
        }
        // Only a failure result carries an exception. A null or Unit result means parsing
        // finished, whether or not the gate was updated.
        Throwable e = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
        if (e != null) {
            String constructErrorMessage = GenericExtKt.constructErrorMessage("Something went wrong while parsing BG ANRs configurations from features response", e);
            InstabugCore.reportError(e, constructErrorMessage);
            InstabugSDKLogger.e("IBG-CR", constructErrorMessage, e);
        }
    }

    @Override
    public void handleDefaultConfiguration() {
    }
}
