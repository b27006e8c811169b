package shared

import com.app.dream11.model.FlowState
import java.util.ArrayDeque

/**
 * The flows waiting to be opened after the current one, newest first. The completion listener is
 * told once the last flow is popped, then dropped.
 */
object FlowBackStack {
  private val flows = ArrayDeque<FlowState>()
  private var callback: FlowCompletionListener? = null

  @Synchronized
  fun hasPendingFlow(): Boolean = flows.isNotEmpty()

  @Synchronized
  fun peek(): FlowState? = flows.peekFirst()

  fun pop() {
    val done = synchronized(this) {
      flows.pollFirst()
      if (flows.isEmpty()) callback.also { callback = null } else null
    }
    done?.onFlowCompleted()
  }

  @Synchronized
  fun setCallback(listener: FlowCompletionListener) {
    callback = listener
  }
}
