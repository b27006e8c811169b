package o

import com.app.dream11.dream11.DreamApplication
import common.FeatureProvider
import common.ResourceProvider

/**
 * What the pending-request components take their presenter from: each read of initSettings builds
 * a request-centre presenter over the social and chat features the app's start set up.
 */
class DependencyGraph private constructor() {

    val initSettings: RequestCenterPresenter
        get() {
            val app = DreamApplication.getInstance()
            return RequestCenterPresenter(
                FeatureProvider.getInstance().socialFeature(),
                app.featureManager.chatFeature,
                ResourceProvider(app),
            )
        }

    companion object {
        private val graph = DependencyGraph()

        @JvmStatic
        fun get(): DependencyGraph = graph
    }
}
