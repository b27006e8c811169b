package com.facebook.react;

import com.facebook.react.shell.MainReactPackage;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

/**
 * The autolinked package list React Native's Gradle plugin generates: React Native's own main
 * package, then the package of each native library the app links. The plugger, experiments, events and in-app message libraries' packages are not
 * in the code, so their modules come through a PackageProvider.
 */
public class PackageList {
  private final ReactNativeHost reactNativeHost;

  public PackageList(ReactNativeHost reactNativeHost) {
    this.reactNativeHost = reactNativeHost;
  }

  public ArrayList<ReactPackage> getPackages() {
    return new ArrayList<>(Arrays.<ReactPackage>asList(
        new MainReactPackage(),
        new o.AsyncStoragePackage(),
        new app.NetInfoReactPackage(),
        new o.SmsUserConsentPackage(),
        new app.DatadogReactPackage(),
        new com.swmansion.gesturehandler.RNGestureHandlerPackage(),
        new o.StorylyReactPackage(),
        new o.PackageProvider(Arrays.asList(com.pluggerreactnative.PluggerReactNativeModule.class,
            com.zensavel.ZensaVelModule.class, com.evnora.EvnoRaModule.class,
            com.ixtelin.reactnativesdk.plugins.rtm.RNIxtelinRTMModule.class),
            Collections.<Class<? extends ViewManager<?, ?>>>emptyList())));
  }
}
