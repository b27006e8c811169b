/*
 * Static helpers that read from a KeyValueStore, choosing the fallback argument from a bit mask.
 * Each helper first rejects a non-null last argument by throwing UnsupportedOperationException,
 * and only then reads the store.
 */
package o;

import com.android.tools.r8.annotations.SynthesizedClassV2;
import app.KeyValueStore;

// Bit 2 of the mask selects the default value instead of the passed one.
@SynthesizedClassV2(kind = 7, versionHash = "5e5398f0546d1d7afd62641edb14d82894f11ddc41bce363a0c8d0dac82c9c5a")
public final class KeyValueStoreDefaults {
  public static int getInt(KeyValueStore bindingAdapter, String key, int value, int no,
      Object obj) {
    if (obj != null) {
      throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getInt");
    }
    // With no = 2, the test 2 & 2 is nonzero, so the fallback is 0. With no = 1, the test 1 & 2 is
    // zero, so the caller's value is passed.
    return bindingAdapter.getInt(key, (no & 2) != 0 ? 0 : value);
  }

  public static long getLong(KeyValueStore bindingAdapter, String key, long value, int no,
      Object obj) {
    if (obj != null) {
      throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getLong");
    }
    // Same mask test, with 0L as the replacement fallback.
    return bindingAdapter.getLong(key, (no & 2) != 0 ? 0L : value);
  }

  public static String getString(KeyValueStore bindingAdapter, String key, String value,
      int no, Object obj) {
    if (obj != null) {
      throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getString");
    }
    // The replacement fallback here is the empty string.
    return bindingAdapter.getString(key, (no & 2) != 0 ? "" : value);
  }

  public static boolean getBoolean(KeyValueStore bindingAdapter, String key, boolean value,
      int no, Object obj) {
    if (obj != null) {
      throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getBoolean");
    }
    // The replacement fallback here is false. Other bits in the mask have no effect.
    return bindingAdapter.getBoolean(key, (no & 2) != 0 ? false : value);
  }
}
