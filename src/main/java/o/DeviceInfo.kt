package o

import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager
import android.webkit.WebSettings
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import java.util.Locale
import java.util.UUID

/**
 * What the payment SDK reports about the device: in its request headers (NetworkClient) and in
 * every analytics event (AlraLinAnalytics).
 */
object DeviceInfo {

    @JvmStatic
    val manufacturer: String get() = Build.MANUFACTURER

    @JvmStatic
    val osVersion: String get() = Build.VERSION.RELEASE

    @JvmStatic
    val userAgent: String get() = System.getProperty("http.agent").orEmpty()

    /** The Play services advertising id; null where Play services cannot give one. */
    @JvmStatic
    fun advertiserId(context: Context): String? =
        runCatching { AdvertisingIdClient.getAdvertisingIdInfo(context).id }.getOrNull()

    /** Stable for the device and build: a name-based UUID of its hardware and product names. */
    @JvmStatic
    fun deviceId(): String = UUID.nameUUIDFromBytes(
        (Build.BOARD + Build.BRAND + Build.DEVICE + Build.MANUFACTURER + Build.MODEL + Build.PRODUCT).toByteArray()
    ).toString()

    /** Version of the system WebView, which shows the payment pages. */
    @JvmStatic
    fun browserVersion(context: Context): String =
        runCatching { WebSettings.getDefaultUserAgent(context) }.getOrNull()
            ?.let { Regex("Chrome/([\\d.]+)").find(it)?.groupValues?.get(1) }.orEmpty()

    @JvmStatic
    fun country(context: Context): String =
        (context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)
            ?.networkCountryIso?.takeIf { it.isNotEmpty() } ?: Locale.getDefault().country

    @JvmStatic
    fun appVersion(context: Context): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty()

    @JvmStatic
    fun model(): String = Build.MODEL

    @JvmStatic
    fun readableModelName(): String = "${Build.MANUFACTURER} ${Build.MODEL}"

    @JvmStatic
    fun deviceName(): String = Build.DEVICE

    @JvmStatic
    fun resolution(context: Context): String = screenResolution(context)

    @JvmStatic
    fun screenResolution(context: Context): String =
        context.resources.displayMetrics.let { "${it.widthPixels}x${it.heightPixels}" }

    @JvmStatic
    fun networkProvider(context: Context): String =
        (context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)?.networkOperatorName.orEmpty()
}
