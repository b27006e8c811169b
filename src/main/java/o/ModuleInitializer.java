package o;

import android.content.Context;

/** Starts a plugger plugin's module from the plugin's configuration. */
public interface ModuleInitializer {
    void initialize(Context context, ModuleConfig config);
}
