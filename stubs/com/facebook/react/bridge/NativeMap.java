// Stand-in for react-android's JNI map (libreactnativejni, a C++ engine library that can't load on
// this JVM): the same class, holding its entries in Java instead of a native folly::dynamic.
package com.facebook.react.bridge;

import com.facebook.jni.HybridData;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class NativeMap {
  final Map<String, Object> mEntries = new LinkedHashMap<>();

  public NativeMap(HybridData hybridData) {}

  @Override
  public String toString() {
    return mEntries.toString();
  }
}
