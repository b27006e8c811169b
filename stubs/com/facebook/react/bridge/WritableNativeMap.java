// Stand-in for react-android's JNI-backed WritableNativeMap (libreactnativejni can't load on this
// JVM): writes the entries NativeMap keeps in Java.
package com.facebook.react.bridge;

public class WritableNativeMap extends ReadableNativeMap implements WritableMap {
  public WritableNativeMap() {
    super(null);
  }

  @Override public void putBoolean(String key, boolean value) { mEntries.put(key, value); }
  @Override public void putDouble(String key, double value) { mEntries.put(key, value); }
  @Override public void putInt(String key, int value) { mEntries.put(key, (double) value); }
  @Override public void putNull(String key) { mEntries.put(key, null); }
  @Override public void putString(String key, String value) { mEntries.put(key, value); }
  @Override public void putMap(String key, ReadableMap value) { mEntries.put(key, value); }
  @Override public void putArray(String key, ReadableArray value) { mEntries.put(key, value); }

  /**
   * A source that is not a NativeMap is first converted through Arguments.makeNativeMap;
   * react-android's merge asserts that its source is a ReadableNativeMap and fails on any other.
   */
  @Override
  public void merge(ReadableMap source) {
    ReadableMapKeySetIterator keys = source.keySetIterator();
    while (keys.hasNextKey()) {
      String key = keys.nextKey();
      mEntries.put(key, source instanceof NativeMap
          ? ((NativeMap) source).mEntries.get(key)
          : Arguments.makeNativeMap(source.toHashMap()).mEntries.get(key));
    }
  }

  @Override
  public WritableMap copy() {
    WritableNativeMap copy = new WritableNativeMap();
    copy.merge(this);
    return copy;
  }
}
