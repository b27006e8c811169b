// Stand-in for react-android's JNI array (libreactnativejni, a C++ engine library that can't load
// on this JVM): the same class, holding its items in Java instead of a native folly::dynamic.
package com.facebook.react.bridge;

import com.facebook.jni.HybridData;

import java.util.ArrayList;
import java.util.List;

public abstract class NativeArray implements NativeArrayInterface {
  final List<Object> mItems = new ArrayList<>();

  protected NativeArray(HybridData hybridData) {}

  @Override
  public String toString() {
    return mItems.toString();
  }
}
