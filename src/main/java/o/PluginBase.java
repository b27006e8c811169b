package o;

import android.content.Context;
import android.os.Build;

import plugin.PluginHost;

/**
 * An implementation of {@link Plugin} which keeps the host and context to which the plugin
 * is attached as fields and exposes some useful methods for convenience.
 */
public class PluginBase implements Plugin {
    public Context context;

    public PluginHost host;
    public LoaderManager loaderManager;


    /**
     * Falls back lazily to PluginHost.appContext, so a context is available even before init runs.
     */
    public final Context getContext() {
        if (context == null) {
            context = PluginHost.appContext;
        }
        return context;
    }

    @Override
    public final boolean isCachingAllowed() {
        return true;
    }

    @Override
    public final void init(PluginHost host, PluginHost.Params pluginParams) {
        context = PluginHost.appContext;
        loaderManager = host.get(LoaderManager.class);
        this.host=host;
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getSdkVersion() {
        return String.valueOf(Build.VERSION.SDK_INT);
    }
}
