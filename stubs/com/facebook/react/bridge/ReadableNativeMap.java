// Stand-in for react-android's JNI-backed ReadableNativeMap (libreactnativejni can't load on this
// JVM): reads the entries NativeMap keeps in Java. Numbers are kept as doubles, as JS sends them.
package com.facebook.react.bridge;

import com.facebook.jni.HybridData;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class ReadableNativeMap extends NativeMap implements ReadableMap {
  protected ReadableNativeMap(HybridData hybridData) {
    super(hybridData);
  }

  /**
   * Always 0 in this stub, while react-android's returns its count of calls that crossed JNI; here
   * no call crosses JNI.
   */
  public static int getJNIPassCounter() {
    return 0;
  }

  private Object value(String name) {
    if (!mEntries.containsKey(name)) {
      throw new NoSuchKeyException(name);
    }
    return mEntries.get(name);
  }

  @Override public boolean hasKey(String name) { return mEntries.containsKey(name); }
  @Override public boolean isNull(String name) { return value(name) == null; }
  @Override public boolean getBoolean(String name) { return (Boolean) value(name); }
  @Override public double getDouble(String name) { return ((Number) value(name)).doubleValue(); }
  @Override public int getInt(String name) { return ((Number) value(name)).intValue(); }
  // As react-android 0.72's: a string, array or map under no key reads as null (the other getters throw).
  @Override public String getString(String name) { return (String) mEntries.get(name); }
  @Override public ReadableArray getArray(String name) { return (ReadableArray) mEntries.get(name); }
  @Override public ReadableNativeMap getMap(String name) { return (ReadableNativeMap) mEntries.get(name); }
  @Override public Dynamic getDynamic(String name) { return DynamicFromMap.create(this, name); }

  @Override
  public ReadableType getType(String name) {
    return typeOf(value(name));
  }

  static ReadableType typeOf(Object value) {
    if (value == null) return ReadableType.Null;
    if (value instanceof Boolean) return ReadableType.Boolean;
    if (value instanceof Number) return ReadableType.Number;
    if (value instanceof String) return ReadableType.String;
    if (value instanceof ReadableMap) return ReadableType.Map;
    if (value instanceof ReadableArray) return ReadableType.Array;
    throw new UnexpectedNativeTypeException("Unknown type " + value.getClass());
  }

  @Override
  public Iterator<Map.Entry<String, Object>> getEntryIterator() {
    return toHashMap().entrySet().iterator();
  }

  @Override
  public ReadableMapKeySetIterator keySetIterator() {
    final Iterator<String> keys = mEntries.keySet().iterator();
    return new ReadableMapKeySetIterator() {
      @Override public boolean hasNextKey() { return keys.hasNext(); }
      @Override public String nextKey() { return keys.next(); }
    };
  }

  @Override
  public int hashCode() {
    return mEntries.hashCode();
  }

  @Override
  public boolean equals(Object obj) {
    return obj instanceof ReadableNativeMap && mEntries.equals(((ReadableNativeMap) obj).mEntries);
  }

  @Override
  public HashMap<String, Object> toHashMap() {
    HashMap<String, Object> result = new HashMap<>();
    for (Map.Entry<String, Object> entry : mEntries.entrySet()) {
      result.put(entry.getKey(), ReadableNativeArray.toJava(entry.getValue()));
    }
    return result;
  }
}
