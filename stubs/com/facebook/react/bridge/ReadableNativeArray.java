// Stand-in for react-android's JNI-backed ReadableNativeArray (libreactnativejni can't load on this
// JVM): reads the items NativeArray keeps in Java. Numbers are kept as doubles, as JS sends them.
package com.facebook.react.bridge;

import com.facebook.jni.HybridData;

import java.util.ArrayList;

public class ReadableNativeArray extends NativeArray implements ReadableArray {
  protected ReadableNativeArray(HybridData hybridData) {
    super(hybridData);
  }

  /**
   * Always 0 in this stub, while react-android's counts the calls that crossed JNI; here no call
   * crosses JNI.
   */
  public static int getJNIPassCounter() {
    return 0;
  }

  @Override public int size() { return mItems.size(); }
  @Override public boolean isNull(int index) { return mItems.get(index) == null; }
  @Override public boolean getBoolean(int index) { return (Boolean) mItems.get(index); }
  @Override public double getDouble(int index) { return ((Number) mItems.get(index)).doubleValue(); }
  @Override public int getInt(int index) { return ((Number) mItems.get(index)).intValue(); }
  @Override public String getString(int index) { return (String) mItems.get(index); }
  @Override public ReadableNativeArray getArray(int index) { return (ReadableNativeArray) mItems.get(index); }
  @Override public ReadableNativeMap getMap(int index) { return (ReadableNativeMap) mItems.get(index); }
  @Override public ReadableType getType(int index) { return ReadableNativeMap.typeOf(mItems.get(index)); }
  @Override public Dynamic getDynamic(int index) { return DynamicFromArray.create(this, index); }

  @Override
  public int hashCode() {
    return mItems.hashCode();
  }

  @Override
  public boolean equals(Object obj) {
    return obj instanceof ReadableNativeArray && mItems.equals(((ReadableNativeArray) obj).mItems);
  }

  @Override
  public ArrayList<Object> toArrayList() {
    ArrayList<Object> result = new ArrayList<>();
    for (Object item : mItems) {
      result.add(toJava(item));
    }
    return result;
  }

  static Object toJava(Object value) {
    if (value instanceof ReadableMap) return ((ReadableMap) value).toHashMap();
    if (value instanceof ReadableArray) return ((ReadableArray) value).toArrayList();
    return value;
  }
}
