package com.pluggerreactnative;

import com.dream.sports.pluggermodule.playground.Plugins;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import sdk.HttpConfig;
import sdk.PluginDescriptor;

/**
 * The plugger's React Native module: keeps the configuration JS gives each plugin and the plugins
 * the app's modules add, and makes each plugin from its descriptor the first time it is asked for.
 */
public class PluggerReactNativeModule extends ReactContextBaseJavaModule {
    public static final String NAME = "PluggerReactNative";

    /** The server settings plugins use when their own configuration names none. */
    public static HttpConfig sharedHttpConfig;

    private static final Map<String, Object> pluginConfigs = new ConcurrentHashMap<>();
    private static final Map<String, PluginDescriptor> descriptors = new ConcurrentHashMap<>();
    private static final Map<String, Object> plugins = new ConcurrentHashMap<>();

    public PluggerReactNativeModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    /** JS gives each plugin's configuration under the plugin's name ("events", "experiments"). */
    @ReactMethod
    public void setPluginConfigs(ReadableMap configs) {
        pluginConfigs.putAll(configs.toHashMap());
    }

    public static Object getPluginConfig(Plugins plugin) {
        return pluginConfigs.get(plugin.getPluginName());
    }

    /** A plugin already added keeps its first descriptor. */
    public static void addPlugin(PluginDescriptor descriptor) {
        descriptors.putIfAbsent(descriptor.getName(), descriptor);
    }

    /** The plugin, made on first request; null while none was added under its name. */
    public static synchronized Object getPlugin(Plugins plugin) {
        String name = plugin.getPluginName();
        Object made = plugins.get(name);
        if (made == null) {
            PluginDescriptor descriptor = descriptors.get(name);
            if (descriptor == null) {
                return null;
            }
            made = descriptor.getInstance().create(descriptor.getConfig());
            plugins.put(name, made);
        }
        return made;
    }

    @Override
    public String getName() {
        return NAME;
    }
}
