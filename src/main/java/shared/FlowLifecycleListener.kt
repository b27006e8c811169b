package shared

/** Told when a flow's screen starts, stops or is dismissed. */
interface FlowLifecycleListener {
  fun onStart()

  fun onStop()

  fun onDismiss()
}
