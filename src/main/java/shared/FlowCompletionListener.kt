package shared

/** Told when the flows started on the back stack have all finished. */
interface FlowCompletionListener {
  fun onFlowCompleted()
}
