package common

/** Told how the app update JS asked for went: go ahead, cancelled, or failed. */
interface AppUpdateListener {
  fun onUpdate()

  fun onCancel()

  fun onError()
}
