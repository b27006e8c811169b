/*
 * Supplies React Native with native modules and view managers built reflectively from two lists of
 * classes. Each create method walks its list in order and instantiates every class through a
 * public constructor taking a ReactApplicationContext. Any reflective failure is rethrown as-is
 * without being wrapped.
 */
package o;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.uimanager.ViewManager;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class PackageProvider implements ReactPackage {

    private final List<Class<? extends ReactContextBaseJavaModule>> nativeModules;
    private final List<Class<? extends ViewManager<?, ?>>> nativeViewManagers;

    public PackageProvider(List<? extends Class<? extends ReactContextBaseJavaModule>> nativeModules,
        List<? extends Class<? extends ViewManager<?, ?>>> nativeViewManagers) {
        Checks.checkParameterNotNull(nativeModules, "nativeModules");
        Checks.checkParameterNotNull(nativeViewManagers, "nativeViewManagers");
        // The lists are kept by reference, so later changes to them show up in later create calls.
        this.nativeModules = (List)nativeModules;
        this.nativeViewManagers = (List)nativeViewManagers;
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        try {
            Checks.checkParameterNotNull(reactContext, "reactContext");
            Iterable managerClasses = (Iterable) nativeViewManagers;
            // collectionSizeOrDefault sizes the list to the source's size when it is a Collection,
            // otherwise to 10.
            Collection managers = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(managerClasses, 10));
            Iterator iterator = managerClasses.iterator();

            while(iterator.hasNext()) {
                Class managerClass = (Class) iterator.next();
                // Every listed class needs a public constructor taking exactly a
                // ReactApplicationContext, or getConstructor fails.
                Constructor c = managerClass.getConstructor(new Class[]{ReactApplicationContext.class});
                managers.add(c.newInstance(new Object[]{reactContext}));
            }
            return (List)managers;
        } catch (Throwable throwable) {
            // Declared as a throw so the compiler sees this path end; sneakyThrow itself never
            // returns.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        try {
            Checks.checkParameterNotNull((Object)reactContext, "reactContext");
            Iterable moduleClasses = (Iterable)nativeModules;
            Collection modules = (Collection)(new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(moduleClasses, 10)));
            Iterator iterator = moduleClasses.iterator();

            while(iterator.hasNext()) {
                Class moduleClass = (Class) iterator.next();
                Constructor c = moduleClass.getConstructor(new Class[]{ReactApplicationContext.class});
                modules.add(c.newInstance(new Object[]{reactContext}));
            }

            return (List)modules;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked reflection exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast never fails at runtime and checked exceptions pass through as
        // they are.
        throw (T) thrown;
    }
}
