/*
 * Experiment client that consults a process-wide override store before the server-backed base
 * client. Every lookup first asks ExperimentOverrides whether the experiment is overridden. If so,
 * the answer comes only from the store, with fixed fallbacks of false, empty string, 0 or 0.0;
 * otherwise the base class answers. initialize registers a remote override source on the store
 * before running base initialization.
 */
package app;

import java.util.Map;

public final class OverridableExperimentClient extends ExperimentClient {
    /**
     * Kept here as well as in the base class so that getHttpClient, which initialize uses, returns
     * this exact client.
     */
    private final ExperimentHttpClient httpClient;

    @Override
    public ExperimentHttpClient getHttpClient() {
        return this.httpClient;
    }

    public OverridableExperimentClient(DeviceInfo device, ExperimentHttpClient httpClient) {
        // Java runs super first, so the null checks take effect only after the base constructor
        // has already received both arguments.
        super(device, httpClient);
        RuntimeChecks.checkNotNullParameter((Object) device, "device");
        RuntimeChecks.checkNotNullParameter((Object) httpClient, "httpClient");
        this.httpClient = httpClient;
    }

    @Override
    public boolean isEnabled(String experimentName) {
        RuntimeChecks.checkNotNullParameter((Object) experimentName, "experimentName");
        if (hasOverride(experimentName)) {
            // This overload has no default of its own, so an overridden experiment falls back to
            // false here.
            return ExperimentOverrides.INSTANCE.isEnabled(experimentName, false);
        }
        return super.isEnabled(experimentName);
    }

    @Override
    public boolean isEnabled(String experimentName, boolean defaultValue) {
        RuntimeChecks.checkNotNullParameter((Object) experimentName, "experimentName");
        if (hasOverride(experimentName)) {
            // The caller's default is forwarded, so only this overload lets the caller choose the
            // fallback for an overridden experiment.
            return ExperimentOverrides.INSTANCE.isEnabled(experimentName, defaultValue);
        }
        return super.isEnabled(experimentName, defaultValue);
    }

    @Override
    public String getVariant(String experimentName) {
        RuntimeChecks.checkNotNullParameter((Object) experimentName, "experimentName");
        if (hasOverride(experimentName)) {
            // An overridden experiment is answered with the empty string as fallback rather than
            // with the base client's variant.
            return ExperimentOverrides.INSTANCE.getVariant(experimentName, "");
        }
        return super.getVariant(experimentName);
    }

    @Override
    public boolean getBooleanVariable(String experimentName, String variableName) {
        RuntimeChecks.checkNotNullParameter((Object) experimentName, "experimentName");
        RuntimeChecks.checkNotNullParameter((Object) variableName, "variableName");
        if (hasOverride(experimentName)) {
            // Variables of an overridden experiment come only from the store, with false passed as
            // the fallback.
            return ExperimentOverrides.INSTANCE.getBooleanVariable(experimentName, variableName, false);
        }
        return super.getBooleanVariable(experimentName, variableName);
    }

    @Override
    public String getStringVariable(String experimentName, String variableName) {
        RuntimeChecks.checkNotNullParameter((Object) experimentName, "experimentName");
        RuntimeChecks.checkNotNullParameter((Object) variableName, "variableName");
        if (hasOverride(experimentName)) {
            // Same pattern, with the empty string as fallback.
            return ExperimentOverrides.INSTANCE.getStringVariable(experimentName, variableName, "");
        }
        return super.getStringVariable(experimentName, variableName);
    }

    @Override
    public int getIntVariable(String experimentName, String variableName) {
        RuntimeChecks.checkNotNullParameter((Object) experimentName, "experimentName");
        RuntimeChecks.checkNotNullParameter((Object) variableName, "variableName");
        if (hasOverride(experimentName)) {
            // Same pattern, with 0 as fallback for integer variables.
            return ExperimentOverrides.INSTANCE.getIntVariable(experimentName, variableName, 0);
        }
        return super.getIntVariable(experimentName, variableName);
    }

    @Override
    public double getDoubleVariable(String experimentName, String variableName) {
        RuntimeChecks.checkNotNullParameter((Object) experimentName, "experimentName");
        RuntimeChecks.checkNotNullParameter((Object) variableName, "variableName");
        if (hasOverride(experimentName)) {
            return ExperimentOverrides.INSTANCE.getDoubleVariable(experimentName, variableName, 0.0d);
        }
        return super.getDoubleVariable(experimentName, variableName);
    }

    @Override
    public Map<String, Object> getVariables(String experimentName) {
        RuntimeChecks.checkNotNullParameter((Object) experimentName, "experimentName");
        if (hasOverride(experimentName)) {
            // Map lookups pass no fallback, and the store's map is returned as is.
            return ExperimentOverrides.INSTANCE.getVariables(experimentName);
        }
        return super.getVariables(experimentName);
    }

    @Override
    public Map<String, Object> getVariableGroup(String experimentName, String variableName) {
        RuntimeChecks.checkNotNullParameter((Object) experimentName, "experimentName");
        RuntimeChecks.checkNotNullParameter((Object) variableName, "variableName");
        if (hasOverride(experimentName)) {
            return ExperimentOverrides.INSTANCE.getVariableGroup(experimentName, variableName);
        }
        return super.getVariableGroup(experimentName, variableName);
    }

    @Override
    public void initialize() {
        // Registration comes first so the remote override source is in place before base
        // initialization runs; it is built from this client's HTTP client, device and settings.
        ExperimentOverrides.INSTANCE.register((OverrideSource) new RemoteOverrideSource(getHttpClient(), getDevice(), super.getSettings()));
        super.initialize();
    }

    // Experiments with a local override are answered from the override store instead of the server.
    private static boolean hasOverride(String experimentName) {
        return ExperimentOverrides.INSTANCE.hasOverride(experimentName);
    }
}
