/*
 * Pairs a plugin type with its HTTP configuration and exposes both through PluginSpec.
 */
package app;

import com.dream.sports.pluggermodule.playground.Plugins;

import o.ExpressionChecks;

public class PluginConfig implements PluginSpec {

    private final Plugins pluginType;
    private HttpConfig httpConfig;

    public PluginConfig(HttpConfig httpConfig, Plugins pluginType) {
        ExpressionChecks.InstrumentAction((Object) httpConfig, "httpConfig");
        ExpressionChecks.InstrumentAction((Object) pluginType, "pluginType");
        this.httpConfig = httpConfig;
        this.pluginType = pluginType;
    }

    @Override
    public NetworkConfig getHttpConfig() {
        // Casts the stored HttpConfig to NetworkConfig, so holding an object of another type makes
        // this throw ClassCastException.
        return (NetworkConfig) this.httpConfig;
    }

    @Override
    public Plugins getPluginType() {
        return this.pluginType;
    }
}
