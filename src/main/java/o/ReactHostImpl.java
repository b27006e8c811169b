/*
 * Implements ReactApplication by holding one ReactNativeHost built by the nested factory. The
 * constructor builds the host first, then runs the developer-support hook and registers activity
 * lifecycle callbacks. The host registers the autolinked packages plus one package for the
 * supplied classes and a CodePush package, and loads JavaScript through Hermes with "index" as its
 * entry module.
 */
package o;

import android.app.Application;
import android.content.Context;

import com.facebook.hermes.reactexecutor.HermesExecutor;
import com.facebook.hermes.reactexecutor.HermesExecutorFactory;
import com.facebook.react.PackageList;
import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.JavaScriptExecutorFactory;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.uimanager.ViewManager;
import com.clevertap.android.sdk.ActivityLifecycleCallback;
import com.microsoft.codepush.react.CodePush;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.ReactBridgeExtensionsKt;
import kotlin.collections.CollectionsKt;

public final class ReactHostImpl implements ReactApplication {

  private final ReactNativeHost host;

  /**
   * @param application the {@link Application} object
   * @param nativeModules the custom native modules required in the application
   * @param nativeViewManagers the custom native view managers required in the application
   * @param useDeveloperSupport whether developer support is enabled
   * @param useCodePush true to load the JS bundle through CodePush, false otherwise
   */
  public ReactHostImpl(Application application, List<? extends Class<? extends ReactContextBaseJavaModule>> nativeModules,
      List<? extends Class<? extends ViewManager<?, ?>>> nativeViewManagers, boolean useDeveloperSupport,
      boolean useCodePush) {
    Checks.checkParameterNotNull(application, "application");
    Checks.checkParameterNotNull(nativeModules, "nativeModules");
    Checks.checkParameterNotNull(nativeViewManagers, "nativeViewManagers");
    // The host must be assigned first, because the next line reads it through getReactNativeHost.
    this.host = ReactHostFactory.create(application, nativeModules, nativeViewManagers, useDeveloperSupport, useCodePush);
    // Runs only as far as useDeveloperSupport permits, per the helper's name and the flag it is
    // passed.
    ReactBridgeExtensionsKt.initFlipperIfEnabled(getReactNativeHost(), application, useDeveloperSupport);
    ActivityLifecycleCallback.register(application);
  }

  @Override
  public ReactNativeHost getReactNativeHost() {
    return host;
  }

  public static final class ReactHostFactory {
    public static ReactNativeHost create(Application app, List<? extends Class<? extends ReactContextBaseJavaModule>> nativeModules,
        List<? extends Class<? extends ViewManager<?, ?>>> nativeViewManagers, final boolean useDeveloperSupport,
        boolean useCodePush) {
      Checks.checkParameterNotNull(app, "application");
      Checks.checkParameterNotNull(nativeModules, "nativeModules");
      Checks.checkParameterNotNull(nativeViewManagers, "nativeViewManagers");
      // The anonymous subclass captures the constructor arguments, so every override reads the
      // values given at creation.
      return new ReactNativeHost(app) {

        @Override
        public boolean getUseDeveloperSupport() {
          return useDeveloperSupport;
        }

        @Override
        public List<ReactPackage> getPackages() {
          ArrayList<ReactPackage> packages = new PackageList((ReactNativeHost) this).getPackages();
          Checks.checkExpressionNotNull(packages, "PackageList(this).packages");
          // Each call builds a new list: autolinked packages, then a fresh PackageProvider, then a
          // CodePush instance keyed by the CODEPUSH_DEPLOYMENT_KEY string resource.
          return (List) CollectionsKt.plus((Collection) CollectionsKt.plus((Collection) packages, (Iterable) CollectionsKt.listOf(new PackageProvider(nativeModules, nativeViewManagers))), (Iterable) CollectionsKt.listOf(new CodePush(app.getResources().getString(R.string.CODEPUSH_DEPLOYMENT_KEY), (Context) app, useDeveloperSupport)));
        }

        @Override
        public String getJSBundleFile() {
          // With CodePush on, the bundle path comes from CodePush; otherwise the bundle packaged
          // in the app's assets is used.
          if (useCodePush) {
            String file = CodePush.getJSBundleFile();
            Checks.checkExpressionNotNull(file, "CodePush.getJSBundleFile()");
            return file;
          }
          return "assets://index.android.bundle";
        }

        @Override
        public JavaScriptExecutorFactory getJavaScriptExecutorFactory() {
          try {
            // The native library must be loaded before the factory is created; if loading fails,
            // the error is logged and rethrown.
            HermesExecutor.loadLibrary();
            return (JavaScriptExecutorFactory)(new HermesExecutorFactory());
          } catch (UnsatisfiedLinkError e) {
            e.printStackTrace();
            throw e;
          }
        }

        @Override
        public String getJSMainModuleName() {
          return "index";
        }
      };
    }
  }
}
