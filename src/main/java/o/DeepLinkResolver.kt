package o

import android.net.Uri
import com.app.dream11.model.FlowState
import com.app.dream11.utils.FlowStates
import io.reactivex.Observable

/**
 * Turns a deep link a web page asks to open into the flow state it names: the link's last path
 * segment, or its host, is the state's name; its query parameters become the state's extras. A
 * link naming no state gives nothing.
 */
class DeepLinkResolver {
    fun resolve(deepLink: String): Observable<FlowState> = Observable.create { emitter ->
        val uri = Uri.parse(deepLink)
        val state = FlowStates.findFlowStateFromString(uri.lastPathSegment)
            ?: FlowStates.findFlowStateFromString(uri.host)
        if (state != null) {
            val flowState = FlowState(state)
            for (name in uri.queryParameterNames) {
                flowState.putExtra(name, uri.getQueryParameter(name))
            }
            emitter.onNext(flowState)
        }
        emitter.onComplete()
    }
}
