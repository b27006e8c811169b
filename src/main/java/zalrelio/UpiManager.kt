/*
 * Dispatches UPI payment flows: it checks availability for each UPI variant, builds the list of
 * installed UPI apps merged with a server-side policy, and starts the Activities that run a
 * payment or show an error. One object holds the Application (set by init), the network interface
 * in solver, a CompositeDisposable in reader that collects every subscription started here, and a
 * cache of the activities that handle UPI links. Network and package-manager work is subscribed on
 * the io scheduler, and results reach ResponseListener callbacks on the main thread. Apps are
 * matched by their visible label, compared case-insensitively.
 */
package zalrelio

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.net.Uri
import com.alralin.commons.AuthModel
import com.alralin.commons.AvailabilityCode
import com.alralin.commons.ErrorResult
import com.alralin.commons.HealthStatus
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.upi.UPI
import com.alralin.commons.upi.UpiApp
import com.alralin.commons.upi.UpiAppHealth
import com.alralin.commons.upi.UpiAppStatus
import com.alralin.commons.upi.UpiAppsResponse
import com.alralin.commons.upi.UpiAvailability
import com.alralin.commons.upi.UpiCollectAvailability
import com.alralin.graphql.api.GetUpiIntentAppListQuery
import com.alralin.graphql.api.UpiCollectAvailabilityQuery
import com.alralin.graphql.type.Customer
import com.alralin.upi.UpiActivity
import com.alralin.upi.UpiWebViewActivity
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import o.NetworkClient
import o.PaymentTracker as UpiEventOperations
import o.UpiPaymentHandler
import upi.PhonePeUpiHandler
import java.util.ArrayList
import java.util.regex.Pattern
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import o.UiSchedulers

object UpiManager {

    /**
     * init must run first, because launch, upiIntentStatus and findUpiApp read this lateinit field
     * and would throw UninitializedPropertyAccessException.
     */
    private lateinit var mApplication: Application
    private val solver by lazy { NetworkClient.graphQlInterface }
    /**
     * It is public, so disposing it from outside cancels every pending query and listing started
     * by this object.
     */
    val reader by lazy { CompositeDisposable() }
    /**
     * Filled on the first queryInstalledUpiApps call and never reset here, so apps installed or
     * removed later are not seen while the process lives.
     */
    private var upiAppsInDevice: List<ResolveInfo>? = null

    fun init(application: Application) {
        mApplication = application
    }

    fun launch(
        upi: UPI, responseListener: ResponseListener<UpiAvailability>, base64Request: String = "", checksum: String = "",
        upiIntentAppName: String? = null
    ) {
        // A UPI value not listed falls to the empty else branch, and responseListener is then
        // never called.
        when (upi) {
            UPI.GPAY -> {
                // The GPAY check is delegated, and its handler reports through responseListener
                // with the request and checksum as given, defaulting to empty strings.
                UpiPaymentHandler(responseListener).checkAvailability(
                    mApplication,
                    base64Request,
                    checksum
                )
            }
            UPI.PHONEPE -> {
                PhonePeUpiHandler(responseListener).startPayment(
                    mApplication,
                    base64Request,
                    checksum
                )
            }
            UPI.UPI_INTENT -> {
                // With no app name, UPI_INTENT is reported as available without looking at the
                // device. With a name, the asynchronous installed-app check runs and
                // UpiIntentResponseListener translates its Boolean.
                if (upiIntentAppName.isNullOrBlank()) {
                    responseListener.onEvent(Response.Complete(UpiAvailability(UPI.UPI_INTENT, true, AvailabilityCode.SUCCESS)))
                } else {
                    checkUpiIntentApp(upiIntentAppName, UpiIntentResponseListener(responseListener))
                }
            }
            UPI.UPI_COLLECT -> {
                // Collect is reported as available straight away, with no device or server check.
                responseListener.onEvent(Response.Complete(UpiAvailability(UPI.UPI_COLLECT, true, AvailabilityCode.SUCCESS)))
            }
            else -> {}
        }
    }

    fun launchGpay(
        activity: Activity, base64Request: String, checksum: String, commonVpaSuffixList: List<String>,
        requestCode: Int
    ) {
        // The payment result comes back to the activity's onActivityResult under requestCode.
        // launchPhonePe differs only in passing UPI.PHONEPE.
        activity.startActivityForResult(
            UpiActivity.createIntent(activity, base64Request, checksum, UPI.GPAY, commonVpaSuffixList),
            requestCode
        )
    }

    fun launchPhonePe(
        activity: Activity,
        base64Request: String,
        checksum: String,
        commonVpaSuffixList: List<String>,
        requestCode: Int
    ) {
        activity.startActivityForResult(
            UpiActivity.createIntent(activity, base64Request, checksum, UPI.PHONEPE, commonVpaSuffixList),
            requestCode
        )
    }

    /**
     * Lists installed UPI apps filtered and ranked by the server policy, and tracks when the fetch
     * starts and whether it succeeded.
     */
    fun listUpiApps(context: Context, base64Request: String, cheksum: String, responseListener: ResponseListener<UpiAppsResponse>) {
        UpiEventOperations.upiFetchBlacklistAppsInit(base64Request)
        val authModel = base64Request.asAuthModel()
        // Because observeOn comes before flatMap, buildIntentAppsPolicy and its package-manager
        // query run on the main thread. Only the network call is subscribed on io. Any error from
        // either step is tracked as a failure and then handled by falling back to the unfiltered
        // installed list.
        reader.add(
            authModel.buildAppsQuery(base64Request, cheksum)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .flatMap { data ->
                    data.buildIntentAppsPolicy(context, base64Request)
                }
                .doOnError { UpiEventOperations.upiFetchBlacklistAppsInitStatus(base64Request, false) }
                .subscribe(
                    { list ->
                        UpiEventOperations.upiFetchBlacklistAppsInitStatus(base64Request, true)
                        responseListener.onEvent(Response.Complete(UpiAppsResponse(list)))
                    }, {
                        // Fall back to the UPI apps installed on the device
                        listInstalledApps(context, responseListener)
                    }
                )
        )
    }

    /**
     * Merges installed apps with the server list. Example: installed labels A, B and C, with the
     * server listing A (not blacklisted, with health) and B (blacklisted). The result is A with
     * health and C with null health, and B is dropped. appsInDevice still records all three
     * labels.
     */
    private fun GetUpiIntentAppListQuery.Data.buildIntentAppsPolicy(
        context: Context,
        base64Request: String
    ): Observable<ArrayList<UpiApp>> =
        Observable.create { emitter ->
            val upiAppsList = arrayListOf<UpiApp>()
            // When the server list is null, every installed app is kept with no health.
            val upiIntentAppList = this.upiIntentApps
            val listOfInstalledUpiApps = context.queryInstalledUpiApps()
            val appsInDevice = arrayListOf<String>()

            for (resolveInfo in listOfInstalledUpiApps) {
                val upiApp = resolveInfo.loadLabel(context.packageManager).toString()

                appsInDevice.add(upiApp)

                var upiIntentApp: GetUpiIntentAppListQuery.UpiIntentApp? = null
                if (upiIntentAppList != null) {
                    for (intentApp in upiIntentAppList) {
                        // A null server entry or name compares as an empty string. The first entry
                        // whose name equals the label, ignoring case, wins.
                        if (upiApp.equals(intentApp?.name ?: "", ignoreCase = true)) {
                            upiIntentApp = intentApp
                            break
                        }
                    }
                }

                if (upiIntentApp != null) {
                    // Apps blacklisted by the server are left out
                    if (!upiIntentApp.isBlacklisted) {
                        val health = upiIntentApp.health?.toUpiAppHealth()
                        upiAppsList.add(
                            UpiApp(
                                resolveInfo.activityInfo.name,
                                resolveInfo.activityInfo.packageName,
                                upiApp,
                                health
                            )
                        )
                    }
                } else {
                    // Apps the server does not mention are kept, with null health.
                    upiAppsList.add(
                        UpiApp(
                            resolveInfo.activityInfo.name, resolveInfo.activityInfo.packageName, upiApp,
                            null
                        )
                    )
                }
            }

            // The sort is done before emitting, so the listener receives apps already ordered by
            // health rank.
            upiAppsList.sortUpiApps()

            // The tracked list includes blacklisted apps, since labels are added before the
            // blacklist check.
            UpiEventOperations.upiAppsAvailable(base64Request, appsInDevice)

            emitter.onNext(upiAppsList)
            emitter.onComplete()
        }

    private fun AuthModel.buildAppsQuery(base64Request: String, checksum: String) =
        solver.getUpiIntentAppList(
            this.merchantKey, this.accountKey,
            Customer((this.customer.id)), checksum, base64Request
        )

    fun launchUpiApp(
        activity: Activity, base64Request: String, checksum: String, upiApp: UpiApp,
        requestCode: Int
    ) {
        activity.startActivityForResult(
            UpiActivity.createUpiAppIntent(activity, base64Request, checksum, upiApp),
            requestCode
        )
    }

    fun launchWebView(activity: Activity, base64Request: String, checksum: String, vpa: String, requestCode: Int) {
        // Accepts letters, digits, hyphens and dots, then @ and at least three letters or digits
        // up to the end. Example: "name.1@abc" matches, "name@ab" fails (only two characters after
        // @), and "a_b@bank" fails on the underscore.
        val pattern = Pattern.compile("^[a-zA-Z0-9\\-.]+(@[a-zA-Z0-9]{3,})$")
        val matcher = pattern.matcher(vpa)

        if (matcher.matches()) {
            activity.startActivityForResult(UpiWebViewActivity.createIntent(activity, base64Request, checksum, vpa), requestCode)
        } else {
            // An invalid ID is not returned to a callback. The error Activity is started with the
            // same requestCode, so the caller receives it through onActivityResult.
            launchError(activity, "GQL02", "Invalid UPI ID", requestCode)
        }
    }

    /**
     * Builds the same intent as launchWebView but skips the ID check, leaving validation and
     * starting the intent to the caller.
     */
    fun webViewIntent(activity: Activity, base64Request: String, checksum: String, vpa: String): Intent {
        return UpiWebViewActivity.createIntent(activity, base64Request, checksum, vpa)
    }

    /**
     * Fallback listing: every installed UPI app, with no health, no blacklist filtering and no
     * tracking event. Unlike listUpiApps, a failure here reaches the listener as Response.Error.
     */
    private fun listInstalledApps(context: Context, listener: ResponseListener<UpiAppsResponse>) {

        reader.add(
            Observable.create<ArrayList<UpiApp>> { emitter ->
                val upiAppsList = arrayListOf<UpiApp>()
                val listOfInstalledUpiApps = context.queryInstalledUpiApps()
                val appsInDevice = arrayListOf<String>()
                for (resolveInfo in listOfInstalledUpiApps) {
                    val upiApp = resolveInfo.loadLabel(context.packageManager).toString()
                    appsInDevice.add(upiApp)
                    upiAppsList.add(
                        UpiApp(
                            resolveInfo.activityInfo.name, resolveInfo.activityInfo.packageName, upiApp,
                            null
                        )
                    )
                }
                // With every health null, the comparator returns 0 for each pair, and the stable
                // sort keeps the package manager's order.
                upiAppsList.sortUpiApps()
                emitter.onNext(upiAppsList)
                emitter.onComplete()
            }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    listener.onEvent(Response.Complete(UpiAppsResponse(it)))
                }, {
                    listener.onEvent(Response.Error(it))
                })
        )
    }

    fun listUpiAppsFor(context: Context, responseListener: ResponseListener<UpiAppsResponse>) {
        listInstalledApps(context, responseListener)
    }

    /**
     * Sorts ascending by healthStatusIdentifier, counting a missing health as 0. Example:
     * identifiers 2, none and 1 give the order none, 1, 2.
     */
    private fun ArrayList<UpiApp>.sortUpiApps() {
        this.sortWith(Comparator<UpiApp> { app, app2 ->
            val status1 = app?.upiHealth?.healthStatusIdentifier ?: 0
            val status2 = app2?.upiHealth?.healthStatusIdentifier ?: 0
            status1 - status2
        })
    }

    private fun Context.queryInstalledUpiApps(): List<ResolveInfo> {
        var installedApps = upiAppsInDevice
        if (installedApps == null) {
            // Placeholder payment link, only used to find the apps that handle UPI intents
            val uri = "upi://pay?pa=xxxx&pn=xxxx&am=1&cu=INR&tn=xxxx"
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(uri)
            // Flags 0 applies default matching. The result is cached, so later calls return this
            // list without querying again.
            installedApps = packageManager.queryIntentActivities(intent, 0)
            upiAppsInDevice = installedApps
        }
        return installedApps
    }

    /**
     * Runs the label check off the main thread and delivers isAvailable as Complete, or any
     * exception as Error.
     */
    private fun checkUpiIntentApp(appName: String, listener: ResponseListener<Boolean>) {
        reader.add(
            upiIntentStatus(appName)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    listener.onEvent(Response.Complete(it.isAvailable))
                },{
                    listener.onEvent(Response.Error(it))
                })
        )
    }


    /**
     * Emits whether any cached UPI handler's label equals appName, ignoring case. It uses
     * mApplication, so init must have run.
     */
    private fun upiIntentStatus(appName: String): Observable<UpiAppStatus> =
        Observable.create { emitter ->
            val context = mApplication.applicationContext
            val upiApp = context.queryInstalledUpiApps().any { resolveInfo ->
                val upiApp = resolveInfo.loadLabel(mApplication.packageManager).toString()
                upiApp.equals(appName, ignoreCase = true)
            }
            emitter.onNext(UpiAppStatus(appName, upiApp))
            emitter.onComplete()
        }

    fun GetUpiIntentAppListQuery.Health.toUpiAppHealth(): UpiAppHealth {
        // A null disablePayment counts as false, and the rank passed to UpiAppHealth comes from
        // the HealthStatus chosen from that flag and the message.
        val healthStatus = HealthStatus.getObject(this.disablePayment ?: false, this.message)
        return UpiAppHealth(
            healthStatus,
            this.disablePayment ?: false,
            healthStatus.rank,
            this.message,
            this.icon?.src ?: "",
            this.textColor,
            this.backgroundColor
        )
    }

    /**
     * Checks by label that the app is installed, resolves it to a UpiApp, then starts it with
     * requestCode.
     */
    fun launchAvailableUpiApp(
        activity: Activity, base64Request: String, checksum: String, upiAppName: String,
        requestCode: Int
    ) {

        reader.add(
            upiIntentStatus(upiAppName)
                .flatMap {
                    // The installed list is scanned twice: once for the Boolean status and again
                    // in findUpiApp to get the activity and package names.
                    findUpiAppIfAvailable(activity, upiAppName, it)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    launchUpiApp(activity, base64Request, checksum, it, requestCode)
                }, {
                    // Only ErrorResult failures start the error Activity. Any other exception ends
                    // the flow with no launch and no callback.
                    if (it is ErrorResult) {
                        launchError(activity, it.code, it.description, requestCode)
                    }
                })
        )
    }

    private fun findUpiAppIfAvailable(
        activity: Activity,
        upiAppName: String,
        upiAppAvailability: UpiAppStatus
    ): Observable<UpiApp> =
        if (upiAppAvailability.isAvailable) {
            findUpiApp(activity, upiAppName)
        } else {
            // Not installed becomes an ErrorResult, so the error branch in launchAvailableUpiApp
            // starts the error Activity.
            Observable.error(
                ErrorResult(
                    "FE007",
                    "Upi App not available"
                )
            )
        }

    /**
     * Emits the first installed handler whose label matches, ignoring case. The UpiApp carries
     * upiAppName exactly as passed, not the device label, and its health is null.
     */
    fun findUpiApp(activity: Activity, upiAppName: String): Observable<UpiApp> =
        Observable.create { emitter ->

            val context =
                activity.queryInstalledUpiApps().firstOrNull { resolveInfo ->
                    val upiApp =
                        resolveInfo.loadLabel(mApplication.packageManager).toString()
                    upiApp.equals(upiAppName, ignoreCase = true)
                }
            if (context != null) {
                emitter.onNext(
                    UpiApp(context.activityInfo.name, context.activityInfo.packageName, upiAppName, null)
                )
                emitter.onComplete()
            } else {
                // No match ends the stream with the same ErrorResult used by
                // findUpiAppIfAvailable.
                emitter.onError(ErrorResult("FE007", "Upi App not available"))
            }
        }

    fun launchError(activity: Activity, errorCode: String, errorMessage: String, requestCode: Int) {
        // The error is shown by a UpiActivity started for a result, so error outcomes come back
        // through onActivityResult like payments do.
        activity.startActivityForResult(
            UpiActivity.createErrorIntent(activity, errorCode, errorMessage),
            requestCode
        )
    }

    /**
     * Same mapping as the intent-app health, applied to the health type of the collect query.
     */
    fun UpiCollectAvailabilityQuery.Health.toUpiAppHealth(): UpiAppHealth {
        val healthStatus = HealthStatus.getObject(this.disablePayment ?: false, this.message)
        return UpiAppHealth(
            healthStatus,
            this.disablePayment ?: false,
            healthStatus.rank,
            this.message,
            this.icon?.src ?: "",
            this.textColor,
            this.backgroundColor
        )
    }

    fun checkCollectAvailability(
        base64Request: String, checksum: String,
        responseListener: ResponseListener<UpiCollectAvailability>
    ) {
        // The merchant key, account key and customer id used for the query are taken from the
        // decoded request.
        val authModel = base64Request.asAuthModel()

        reader.add(
            solver
                .getUpiCollectAvailability(
                    authModel.merchantKey, authModel.accountKey, Customer((authModel.customer.id)),
                    checksum, base64Request
                )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    // Collect is available when the server does not mark it disabled. A null
                    // availability object yields a default UpiCollectAvailability, and network
                    // errors reach the listener as Response.Error.
                    it.upiCollectAvailability?.let { data ->
                        val collectAvailability = UpiCollectAvailability(
                            !data.isDisabled,
                            data.health?.toUpiAppHealth()
                        )
                        responseListener.onEvent(Response.Complete(collectAvailability))
                    } ?: responseListener.onEvent(Response.Complete(UpiCollectAvailability()))
                }, {
                    responseListener.onEvent(Response.Error(it))
                })
        )
    }
}
