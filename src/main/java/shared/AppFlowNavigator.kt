package shared

import com.app.dream11.model.FlowState
import io.reactivex.Observable
import o.DeepLinkResolver

/** Finds the flow a deep link names, and the next flow waiting on the back stack. */
class AppFlowNavigator {
  fun getFlowForDeepLink(deepLink: String): Observable<FlowState> = DeepLinkResolver().resolve(deepLink)

  fun getNextFlow(): Observable<FlowState> = FlowBackStack.peek()?.let { Observable.just(it) } ?: Observable.empty()
}
