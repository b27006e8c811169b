package common

import com.google.firebase.crashlytics.FirebaseCrashlytics

/** The custom keys attached to crash reports. */
object CrashKeys {
  @JvmStatic
  fun setCustomKey(key: String, value: String) {
    FirebaseCrashlytics.getInstance().setCustomKey(key, value)
  }
}
