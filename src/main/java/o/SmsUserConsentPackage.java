/*
 * React Native package that registers a single native module, the SMS user consent module built on
 * the given context, and no view managers.
 */
package o;

import com.akvelon.reactnativesmsuserconsent.ReactNativeSmsUserConsentModule;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class SmsUserConsentPackage implements ReactPackage {
  @Override
  public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
    // Arrays.asList returns a fixed-size list, so callers cannot add to it or remove from it.
    return Arrays.asList(new NativeModule[]{
      new ReactNativeSmsUserConsentModule(reactContext)
    });
  }

  @Override
  public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
    // The empty list is immutable.
    return Collections.emptyList();
  }
}
