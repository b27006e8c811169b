/*
 * A singleton of startup helpers called during app launch. On first access it lazily builds shared
 * storage, session, analytics and device objects, then uses them to run core setup, resume or
 * start an analytics session, reset stores once, and send launch and install events. Most methods
 * read from sessionState and the device info, then end in an analytics tracker call or a task
 * handed to TaskRunner. trackSetup applies identifiers from a launch intent, but only outside
 * production builds. The init block fills the character table that decode slices from, so the
 * table is ready before any decode call.
 */
package common

import android.content.Intent
import com.app.dream11.core.factory.ServiceFactory
import com.app.dream11.dream11.DreamApplication
import com.app.dream11.model.NewEvents
import com.facebook.react.bridge.ReactApplicationContext
import java.util.concurrent.TimeUnit
import o.ContentInfoCompat
import io.reactivex.Observable
import o.FragmentController
import o.setChangedAfterNestedScroll
import o.startWrite

object AppStartupHelper {

    // Character table used by decode()
    private lateinit var charTable: CharArray

    @JvmStatic
    val storage: KeyValueStorage by lazy { DreamApplication.getInstance().getStorage() }

    @JvmStatic
    val sessionState: AppController by lazy { AppController() }

    @JvmStatic
    val analytics: AnalyticsSession by lazy { AnalyticsSession() }

    @JvmStatic
    val device: DeviceInfo by lazy { DeviceInfoFactory.create(DreamApplication.getInstance().applicationContext) }

    init {
        // Runs when the object is first touched, which guarantees charTable is filled before
        // trackAppInstalled can reach decode.
        initCharTable()
    }

    @JvmStatic
    fun initCore(dreamApplication: DreamApplication) {
        // Exceptions from core setup are logged and not rethrown, so a failure here does not stop
        // the rest of startup.
        try {
            if (!setChangedAfterNestedScroll.`ak$b`()) {
                setChangedAfterNestedScroll.values(dreamApplication)
            }
        } catch (e: Exception) {
            ErrorLogger.log(e)
        }
    }

    @JvmStatic
    fun trackEvents() {
        // The flush is handed to TaskRunner instead of running inline in this method.
        TaskRunner.run { ServiceFactory.getInstance().getAnalyticsService().getEventQueue().flush() }
    }

    @JvmStatic
    fun createProvider(reactApplicationContext: ReactApplicationContext): Observable<Map<String, String>> {
        // Errors that reach the last handler are sent as an event carrying their message; 5
        // seconds is the value passed to values.
        return sessionState.getAppsFlyerData().values(5L, TimeUnit.SECONDS)
            .`ah$a` { FragmentController.Instrument() }
            .Instrument { trackAppsFlyerTimeoutEvent(it) }
    }

    @JvmStatic
    fun onAppStart() {
        AppSession.getProvider().invoke().onAppStarted()
        // An active analytics session is resumed through sessionState; only an inactive one starts
        // a new session.
        if (analytics.isActive()) {
            sessionState.resumeSession()
        } else {
            analytics.start()
        }
    }

    @JvmStatic
    fun resetStoresIfNeeded() {
        // Runs only when the reset is enabled and not yet marked done; the four store calls run in
        // this fixed order.
        if (!sessionState.isStoreResetDone() && sessionState.isStoreResetEnabled()) {
            val store = StoreRegistry.getInstance().getStore()
            store.reset()
            store.clear()
            store.flush()
            store.invalidate()
        }
    }

    @JvmStatic
    fun trackAppLaunchEvent() {
        val data = sessionState.getAttributionMetadata()
        val deviceInfo = DreamApplication.getInstance().getDeviceInfo()
        val analytics = sessionState.getAnalyticsTracker()
        analytics.trackEvent(AppLaunchEvent(
            AppVersion(deviceInfo.getAppVersionName()),
            AttributionMetadata(data),
            ConnectionType(deviceInfo.getConnectionType()),
            DeviceName("${deviceInfo.getManufacturer()} ${deviceInfo.getModel()}"),
            DeviceFingerprint(deviceInfo.getDeviceId()),
            IsFirstInstall(sessionState.isFirstInstall()),
            ServiceProvider(deviceInfo.getOperatorName())
        ))
    }

    private fun trackAppsFlyerTimeoutEvent(e: Throwable) {
        sessionState.sendEvent(
            NewEvents("AppsFlyerDeeplinkExceptionOnStart")
                .addProperty("errorMessage", e.message)
        )
    }

    // Applies the device and test identifiers passed in the launch intent of automation runs
    @JvmStatic
    fun trackSetup(intent: Intent) {
        // A deviceId extra that is absent, null or empty skips all setup; the other two extras may
        // still be null.
        if (!EnvFlags.isProduction && intent.hasExtra("deviceId") && !intent.getStringExtra("deviceId").isNullOrEmpty()) {
            val stringExtra = intent.getStringExtra("deviceId")
            val testCaseId = intent.getStringExtra("testCaseId")
            val jenkinsJobId = intent.getStringExtra("jenkinsJobId")

            // Any qualifying intent sets the device id; only automator builds also persist the ids
            // and send metadata.
            device.setDeviceId(stringExtra)

            if (AutomatorConfig.isAutomatorBuild) {
                // A null extra writes nothing, so any value already stored under that key is kept.
                stringExtra?.let { storage.putString("deviceId", it) }
                testCaseId?.let { storage.putString("testCaseId", it) }
                jenkinsJobId?.let { storage.putString("jenkinsJobId", it) }
                // Called even when both ids are null; the event then gets no test properties.
                sendTestMetadata(testCaseId, jenkinsJobId)
            }
        }
    }

    private fun sendTestMetadata(testCaseId: String?, jenkinsJobId: String?) {
        // Each non-null id is added to the event under its snake_case key.
        startWrite.valueOf(startWrite.InstrumentAction(ContentInfoCompat.valueOf)) { appEvent ->
            testCaseId?.let { appEvent.values("test_case_id", it) }
            jenkinsJobId?.let { appEvent.values("jenkins_job_id", it) }
        }
    }

    fun checkSignup() {
        if (sessionState.getInstallEventFlag() == 0) {
            // The flag is set to 1 before the launch-count check, so later calls skip this block
            // even when no install event was sent.
            storage.putInt(StorageKeys.INSTALL_EVENT_FLAG, 1)
            if (sessionState.getLaunchCount() == 0) {
                trackAppInstalled()
            }
        }
    }

    private fun trackAppInstalled() {
        val data = sessionState.getAttributionMetadata()
        val deviceInfo = DreamApplication.getInstance().getDeviceInfo()
        val analytics = sessionState.getAnalyticsTracker()
        val events = NewEvents("AppInstalled")
        // Parameters select offset 0, length 11, no shift and no rotation; the bit array supplies
        // one entry per character.
        events.addProperty("platform", decode(intArrayOf(0, 11, 0, 0), false, byteArrayOf(1, 1, 0, 0, 1, 0, 1, 0, 1, 1, 0)).intern())
        events.addProperty("device", "${deviceInfo.getManufacturer()} ${deviceInfo.getModel()}")
        events.addProperty("appVersion", deviceInfo.getAppVersionName())
        events.addProperty("os", deviceInfo.getOs())
        events.addProperty("deviceFingerprint", deviceInfo.getDeviceId())
        events.addProperty("serviceProvider", deviceInfo.getOperatorName())
        events.addProperty("connectionType", deviceInfo.getConnectionType())
        events.addProperty("isFirstInstall", sessionState.isFirstInstall())
        events.addProperty("attributionMetadata", data)
        analytics.trackEvent(events)
    }

    @JvmStatic
    fun startAnalyticsIfReady() {
        try {
            // Returns early unless the tracker is both enabled and ready; the uploader starts only
            // after both checks pass.
            if (!sessionState.getAnalyticsTracker().isEnabled() || !sessionState.getAnalyticsTracker().isReady()) {
                return
            }
            TaskRunner.run { device.getAnalyticsSettings().getUploader().start() }
        } catch (e: Exception) {
            ErrorLogger.log(e)
        }
    }

    @JvmStatic
    fun syncAnalyticsEnabled() {
        // Copies the tracker's enabled flag into the device analytics settings.
        device.getAnalyticsSettings().setEnabled(sessionState.getAnalyticsTracker().isEnabled())
    }

    // Rebuilds a string from a slice of the character table: optional bit mixing, rotation, reversal and shift
    private fun decode(params: IntArray, reverse: Boolean, bits: ByteArray?): String {
        // The lock guards DecoderState.index, which every stage shares as its loop counter.
        synchronized(DecoderState.lock) {
            // params are read in the order offset, length, shift, rotation.
            val offset = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            var chars = CharArray(length)
            System.arraycopy(charTable, offset, chars, 0, length)
            if (bits != null) {
                val decoded = CharArray(length)
                DecoderState.index = 0
                var previous = '\u0000'
                while (DecoderState.index < length) {
                    if (bits[DecoderState.index] == 1.toByte()) {
                        // Each output is twice the input code, plus its bit, minus the previous
                        // output. With code 50, bit 1 and previous 40, the result is 61; previous
                        // starts at 0.
                        decoded[DecoderState.index] = ((chars[DecoderState.index].code shl 1) + 1 - previous.code).toChar()
                    } else {
                        decoded[DecoderState.index] = ((chars[DecoderState.index].code shl 1) - previous.code).toChar()
                    }
                    previous = decoded[DecoderState.index]
                    DecoderState.index++
                }
                chars = decoded
            }
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                // Moves the first rotation characters to the end: length 5 with rotation 2 turns
                // "abcde" into "cdeab".
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }
            if (reverse) {
                val reversed = CharArray(length)
                DecoderState.index = 0
                while (DecoderState.index < length) {
                    reversed[DecoderState.index] = chars[length - DecoderState.index - 1]
                    DecoderState.index++
                }
                chars = reversed
            }
            // Subtracts the shift from every character; a shift of 0 skips this stage.
            if (shift > 0) {
                DecoderState.index = 0
                while (DecoderState.index < length) {
                    chars[DecoderState.index] = (chars[DecoderState.index].code - params[2]).toChar()
                    DecoderState.index++
                }
            }
            return String(chars)
        }
    }

    private fun initCharTable() {
        charTable = charArrayOf('0', 'g', 'i', 'k', 'p', 'l', 'f', 'e', 'm', 'p', 'l')
    }
}
