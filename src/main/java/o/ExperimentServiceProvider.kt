/*
 * Builds one experiment service at construction, choosing TestBuildExperimentService for automator
 * or perf builds and DRSExperimentService otherwise, then starts it at once; both properties read
 * that same instance, one exposing its retry policy stream.
 */
package o

class ExperimentServiceProvider(
    device: DeviceInfo,
    httpClient: HttpClient
) {

    private var experimentClient: ExperimentService? = null

    init {
        experimentClient = when {
            BuildConfig.isAutomatorBuild || BuildConfig.isPerfBuild -> TestBuildExperimentService(device, httpClient)
            else -> DRSExperimentService(device, httpClient)
        }
        start()
    }

    fun start() {
        experimentClient?.start()
    }

    val experimentService: DRSExperimentService
        get() = experimentClient as DRSExperimentService

    val retryPolicy: ExperimentStream<String>
        get() = (experimentClient as DRSExperimentService).retryPolicy()
}
