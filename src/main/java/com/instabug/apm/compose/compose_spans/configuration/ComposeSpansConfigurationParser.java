/*
 * Reads the compose-spans section of a remote configuration JSON and pushes its values into a
 * ComposeSpansConfiguration. parse checks for a "composables" key. When the key is absent, it logs
 * and clears the configuration through disable. When it is present, parseComposables stores the
 * enabled flag and then either clears the configuration or fills in the custom layout flag and the
 * per-request and store limits. Any exception on that path is caught, reported as a non-fatal
 * error and logged, and is never passed to the caller.
 */
package com.instabug.apm.compose.compose_spans.configuration;

import com.instabug.apm.configuration.ConfigurationListener;
import com.instabug.apm.logger.APMLogger;
import com.instabug.library.core.InstabugCore;
import com.instabug.library.util.InstabugSDKLogger;
import com.instabug.library.util.extenstions.GenericExtKt;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public final class ComposeSpansConfigurationParser implements ConfigurationListener {
    private final ComposeSpansConfiguration provider;

    public ComposeSpansConfigurationParser(@NotNull ComposeSpansConfiguration composeConfigurationProvider) {
        Intrinsics.checkNotNullParameter(composeConfigurationProvider, "composeConfigurationProvider");

        this.provider = composeConfigurationProvider;
    }

    @Override
    public void parse(final JSONObject jsonObject) {
        // A null object is ignored entirely: nothing is logged and the configuration keeps its
        // current values.
        if (jsonObject != null) {
            Object left;
            // Kotlin's runCatching pattern written out by hand: left holds Unit on success or a
            // Result.Failure wrapping whatever was thrown.
            try {
                Result.Companion companion = Result.Companion;
                if (!jsonObject.has("composables")) {
                    this.reportNullConfig();
                } else {
                    this.parseComposables(jsonObject);
                }
                left = Unit.INSTANCE;
            } catch (Throwable e) {
                Result.Companion companion2 = Result.Companion;
                left = ResultKt.createFailure(e);
            }

            // The exception is extracted only from a failure, so a Throwable from the JSON reads
            // or the provider setters ends up reported here.
            Throwable constructErrorMessage = left instanceof Result.Failure ? ((Result.Failure) left).exception : null;
            if (constructErrorMessage != null) {
                String errorTag = "IBG-Core";
                String message = GenericExtKt.constructErrorMessage(null, constructErrorMessage);
                InstabugCore.reportError(constructErrorMessage, message);
                InstabugSDKLogger.e(errorTag, message, constructErrorMessage);
            }

        }
    }

    @Override
    public void disable() {
        this.provider.clear();
    }

    private final void reportNullConfig() {
        APMLogger.logSDKProtected("Can't parse compose spans configurations, object is null.");
        this.disable();
    }

    private final void parseComposables(JSONObject config) {
        // If "composables" exists but is not a JSON object, optJSONObject returns null and nothing
        // changes, not even the enabled flag.
        JSONObject jsonObject = config.optJSONObject("composables");
        if (jsonObject != null) {
            // A missing "enabled" counts as false, so the feature stays off unless the payload
            // turns it on; the flag is stored before either branch runs.
            boolean isEnabled = jsonObject.optBoolean("enabled", false);
            this.provider.setFeatureEnabled(isEnabled);
            if (!isEnabled) {
                this.disable();
            } else {
                parseComposeSettings(jsonObject);
            }
        }
    }

    private void parseComposeSettings(JSONObject jsonObject) {
        // Defaults apply when a key is missing: custom layout on, 200 spans per request and 1000
        // stored spans, the values later read back through getRequestLimit and getStoreLimit.
        this.provider.setComposeCustomLayoutBEEnabled(jsonObject.optBoolean("custom_ibg_compose_layout_enabled", true));
        this.provider.setRequestLimit(jsonObject.optInt("limit_per_request", 200));
        this.provider.setStoreLimit(jsonObject.optInt("store_limit", 1000));
    }
}
