/*
 * A singleton whose getModuleClass always returns null, so callers get no module class from it.
 */
package o;

import com.facebook.react.bridge.ReactContextBaseJavaModule;

public final class ModuleClassProvider {
    public static final ModuleClassProvider INSTANCE = new ModuleClassProvider();

    private ModuleClassProvider() {
    }

    public static Class<? extends ReactContextBaseJavaModule> getModuleClass() {
        return null;
    }
}
