/*
 * Builds a PackageProvider from a list of module classes and an empty list of view manager
 * classes. createNativeModules must construct one new instance per listed class on each call,
 * passing the context, and answer them in a list. A listed class that cannot be instantiated must
 * make the whole call throw a reflective exception rather than leave that class out.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.modules.toast.ToastModule;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The React host's own package builds each listed module class through its context constructor. */
@RunWith(RobolectricTestRunner.class)
public class PackageProviderTest {
    /**
     * One React context on the Robolectric application per test instance, given to every create
     * call.
     */
    private final ReactApplicationContext context =
            new ReactApplicationContext(RuntimeEnvironment.getApplication());

    @Test
    public void createsAFreshModuleOfEachListedClassOnEveryCall() {
        List<Class<? extends ReactContextBaseJavaModule>> modules = new ArrayList<>();
        modules.add(ToastModule.class);
        // An empty manager list, so createViewManagers must answer an empty list.
        List<Class<? extends ViewManager<?, ?>>> managers = Collections.emptyList();
        PackageProvider provider = new PackageProvider(modules, managers);

        List<NativeModule> first = provider.createNativeModules(context);
        List<NativeModule> second = provider.createNativeModules(context);

        assertEquals(1, first.size());
        assertEquals("ToastAndroid", first.get(0).getName());
        // Identity, not equality: the second call's module must be a separate object from the
        // first call's.
        assertNotSame(first.get(0), second.get(0));
        assertTrue(provider.createViewManagers(context).isEmpty());
    }

    @Test
    public void aModuleThatCannotBeBuiltFailsTheWholeList() {
        List<Class<? extends ReactContextBaseJavaModule>> modules = new ArrayList<>();
        modules.add(ToastModule.class);
        // ReactContextBaseJavaModule is abstract, so constructing it reflectively fails, while
        // ToastModule before it can be built.
        modules.add(ReactContextBaseJavaModule.class);
        PackageProvider provider = new PackageProvider(modules, Collections.emptyList());
        try {
            provider.createNativeModules(context);
            fail();
        } catch (Throwable expected) {
            // Caught as Throwable so any thrown type reaches this instanceof check instead of
            // escaping the test.
            assertTrue(expected instanceof ReflectiveOperationException);
        }
    }
}
