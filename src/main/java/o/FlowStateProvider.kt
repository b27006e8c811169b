/*
 * Exposes flow-state streams and a setter by delegating to login, deep-linking, matches and
 * session features from the application's feature component. Each feature is fetched lazily on
 * first use, reads go through deep linking except the login stream, and writes go to the session
 * feature.
 */
package o

import com.app.dream11.core.service.graphql.api.MyPromotionsQuery
import com.app.dream11.dream11.DreamApplication
import com.app.dream11.model.FlowState
import io.reactivex.Observable

class FlowStateProvider {
    /**
     * The lazy delegate resolves the feature once, on first access, and reuses it for every later
     * call.
     */
    private val loginFeature: LoginFeature by lazy {
        DreamApplication.getInstance().featureComponent().loginFeature()
    }
    private val deepLinkingFeature: DeepLinkingFeature by lazy {
        DreamApplication.getInstance().featureComponent().deepLinkFeature()
    }
    private val matchesFeature: MatchesFeature by lazy {
        DreamApplication.getInstance().featureComponent().matchesFeature()
    }
    private val sessionFeature: SessionFeature by lazy {
        DreamApplication.getInstance().featureComponent().sessionFeature()
    }

    fun loginFlowState(): Observable<FlowState> {
        // Starts from the login stream and applies InstrumentAction twice, adding the deep-linking
        // stream first and then the matches stream.
        return loginFeature.subcribeFlowStateChange()
            .InstrumentAction(deepLinkingFeature.subcribeFlowStateChange())
            .InstrumentAction(matchesFeature.subcribeFlowStateChange())
    }

    fun deepLinkFlowState(url: String): Observable<FlowState> {
        return deepLinkingFeature.getFlowStateForUrl(url)
    }

    fun promotionFlowState(
        promotionFeedBanner: MyPromotionsQuery.PromotionFeedBanner
    ): Observable<FlowState> {
        return deepLinkingFeature.getFlowStateForPromotion(promotionFeedBanner)
    }

    fun flowState(): Observable<FlowState> {
        return deepLinkingFeature.getFlowState(false)
    }

    fun resetDeepLink() {
        deepLinkingFeature.resetDeepLink()
    }

    fun setFlowState(flowState: FlowState) {
        sessionFeature.setFlowState(flowState)
    }
}
