package shared

import com.google.firebase.crashlytics.FirebaseCrashlytics

/** Reports a non-fatal error to Crashlytics under its source's tag. */
class CrashReporter(private val tag: String) {
  fun report(error: Throwable) {
    val crashlytics = FirebaseCrashlytics.getInstance()
    crashlytics.setCustomKey("source", tag)
    crashlytics.recordException(error)
  }
}
