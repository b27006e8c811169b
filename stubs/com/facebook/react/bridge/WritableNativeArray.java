// Stand-in for react-android's JNI-backed WritableNativeArray (libreactnativejni can't load on this
// JVM): appends to the items NativeArray keeps in Java.
package com.facebook.react.bridge;

public class WritableNativeArray extends ReadableNativeArray implements WritableArray {
  public WritableNativeArray() {
    super(null);
  }

  @Override public void pushNull() { mItems.add(null); }
  @Override public void pushBoolean(boolean value) { mItems.add(value); }
  @Override public void pushDouble(double value) { mItems.add(value); }
  @Override public void pushInt(int value) { mItems.add((double) value); }
  @Override public void pushString(String value) { mItems.add(value); }
  @Override public void pushArray(ReadableArray array) { mItems.add(array); }
  @Override public void pushMap(ReadableMap map) { mItems.add(map); }
}
