package com.facebook.react;

import com.facebook.react.shell.MainReactPackage;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The autolinked package list React Native's Gradle plugin generates: React Native's own main
 * package, then the package of each native library the app links. StorylyReactPackage joins it
 * once it compiles.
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
        new app.DatadogReactPackage()));
  }
}
