package shared

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.rx2.Rx2Apollo
import com.app.dream11.core.factory.ServiceFactory
import com.app.dream11.core.service.graphql.api.FetchMatchInfoFromTourIdQuery
import com.app.dream11.dream11.DreamApplication
import com.app.dream11.model.FeatureUpdate
import common.DeviceInfo
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import o.BaseUrls

/** The services the JSI module reaches: app events, match info and picture-in-picture settings. */
class FeatureFactory private constructor() {

  /** The app's version and the feature updates screens listen to. */
  class EventService {
    val featureUpdates: PublishSubject<FeatureUpdate> = PublishSubject.create()

    fun getAppVersionName(): String = DeviceInfo.getInstance()?.appVersionName ?: ""

    fun postFeatureUpdate(update: FeatureUpdate) = featureUpdates.onNext(update)
  }

  /** Asks the GraphQL backend for a tour's next active match on the game the user is on. */
  class MatchInfoService {
    private val apolloClient by lazy {
      ApolloClient.builder().serverUrl(BaseUrls.getGraphqlBaseUrl()).okHttpClient(common.FeatureManager.apiHttpClient()).build()
    }

    fun isGenericUrlRedirectionEnabled(): Boolean =
      DreamApplication.getInstance().settings.getBoolean("is_generic_url_redirection_enabled")

    fun fetchMatchInfo(tourId: Int): Observable<FetchMatchInfoFromTourIdQuery.Data> =
      Rx2Apollo.from(apolloClient.query(FetchMatchInfoFromTourIdQuery(ServiceFactory.getInstance().gameConfigService.get().getCurrentGame().getWLSSlug() ?: "cricket", tourId)))
        .filter { it.data != null }
        .map { it.data!! }
  }

  /** Whether picture-in-picture is on and the device allows it. */
  class PipConfig {
    fun isPipEnabled(): Boolean = DreamApplication.getInstance().settings.getBoolean("is_pip_enabled")

    fun isPipConditionMet(): Boolean =
      android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O &&
        DreamApplication.getInstance().packageManager.hasSystemFeature(android.content.pm.PackageManager.FEATURE_PICTURE_IN_PICTURE)
  }

  private val eventService = EventService()
  private val matchInfoService = MatchInfoService()
  private val pipConfig = PipConfig()

  fun getEventService(): EventService = eventService

  fun getMatchInfoService(): MatchInfoService = matchInfoService

  fun getPipConfig(): PipConfig = pipConfig

  companion object {
    private val instance = FeatureFactory()

    @JvmStatic
    fun getInstance(): FeatureFactory = instance
  }
}
