/*
 * Supplies the DeviceInfo values from android.os.Build, JVM system properties and Android system
 * services. Most properties are read again on every access, but the device type is resolved at
 * most once, on the first read of deviceType, and then cached. Resolution tries TV, then tablet,
 * then phone, and falls back to OTHER, so the first match wins. deviceName and majorVersion are
 * built from the brand, model and osVersion getters.
 */
package o

import android.app.UiModeManager
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import android.telephony.TelephonyManager
import com.datadog.android.core.internal.system.DeviceType
import java.util.Locale

/**
 * Internal class containing all devices information.
 */
internal class AndroidDeviceInfo(
    appContext: Context,
    sdkVersionProvider: SdkVersionProvider = DefaultSdkVersionProvider(),
) : DeviceInfo {

    /**
     * The lambda keeps the context and provider until first use, so no system service is queried
     * until deviceType is read, and Kotlin's default synchronized lazy runs the resolution at most
     * once.
     */
    private val deviceTypeLazy = lazy { resolveDeviceType(appContext, sdkVersionProvider) }

    override val deviceType: DeviceType
        get() = deviceTypeLazy.value

    override val deviceName: String
        get() {
            // The check is case-sensitive against the title-cased brand: brand "Google" with model
            // "Pixel 7" gives "Google Pixel 7", and brand "Samsung" with model "SM-G991B" gives
            // "Samsung SM-G991B"; only a model that already contains the brand exactly, or an
            // empty brand, returns the model alone.
            val manufacturer = brand
            val model = model
            val isEmpty = manufacturer.isEmpty()
            val modelContainsManufacturer = model.contains(manufacturer)
            return when {
                isEmpty -> model
                modelContainsManufacturer -> model
                else -> "$manufacturer $model"
            }
        }

    override val brand: String
        get() {
            val original = Build.BRAND
            if (original.isEmpty()) {
                return original
            }
            // Only the first character changes, title-cased in Locale.US, so "samsung" becomes
            // "Samsung" and "HUAWEI" stays as is.
            val first = original[0]
            return if (first.isLowerCase()) {
                first.titlecase(Locale.US) + original.substring(1)
            } else {
                original
            }
        }

    override val model: String
        get() = Build.MODEL

    override val buildId: String
        get() = Build.ID

    override val platform: String = "Android"

    override val osVersion: String
        get() = Build.VERSION.RELEASE

    /**
     * Keeps the text before the first dot, so "8.1.0" gives "8" and "13" gives "13"; an empty
     * release gives "" because split returns one empty element.
     */
    override val majorVersion: String
        get() = osVersion.split('.').first()

    /**
     * os.arch is a JVM property, and "unknown" is returned when it is absent.
     */
    override val cpuArchitecture: String
        get() = System.getProperty("os.arch") ?: "unknown"

    private companion object {

        private const val TABLET_MODEL_MARKER = "sm-t"
        private const val TABLET_SUFFIX = "tablet"
        private const val TABLET_MIN_WIDTH_DP = 800
        private const val PHONE_SUFFIX = "phone"

        private fun resolveDeviceType(context: Context, sdkVersionProvider: SdkVersionProvider): DeviceType {
            // Order matters: a TV whose smallest width is at least 800 dp would otherwise be
            // classified as a tablet.
            return if (isTv(context, sdkVersionProvider)) {
                DeviceType.TV
            } else if (isTablet(context)) {
                DeviceType.TABLET
            } else if (isPhone(context)) {
                DeviceType.MOBILE
            } else {
                DeviceType.OTHER
            }
        }

        private fun isTv(context: Context, sdkVersionProvider: SdkVersionProvider): Boolean {
            // The current UI mode is checked first, and the package manager features are queried
            // only when that mode is not television.
            var hasTvFeature = (context.getSystemService(Context.UI_MODE_SERVICE) as? UiModeManager)?.currentModeType ==
                Configuration.UI_MODE_TYPE_TELEVISION

            if (!hasTvFeature) {
                val packageManager = context.packageManager
                hasTvFeature = hasTvFeature(packageManager, sdkVersionProvider)
            }

            return hasTvFeature
        }

        private fun hasTvFeature(
            packageManager: PackageManager,
            sdkVersionProvider: SdkVersionProvider
        ): Boolean {
            val sdkInt = sdkVersionProvider.sdkVersion
            // && binds tighter than ||, so this is true for leanback on API 21 and up, for the
            // television feature below 21, or for the "com.google.android.tv" feature at any
            // level.
            return sdkInt >= Build.VERSION_CODES.LOLLIPOP &&
                packageManager.hasSystemFeature(PackageManager.FEATURE_LEANBACK) ||
                sdkInt < Build.VERSION_CODES.LOLLIPOP &&
                packageManager.hasSystemFeature(PackageManager.FEATURE_TELEVISION) ||
                packageManager.hasSystemFeature("com.google.android.tv")
        }

        private fun isTablet(context: Context): Boolean {
            // Lowercasing in Locale.US makes the markers case-insensitive, so "SM-T510" matches
            // "sm-t"; a name match returns before the screen is consulted.
            val model = Build.MODEL.lowercase(Locale.US)

            if (model.contains(TABLET_SUFFIX) || model.contains(TABLET_MODEL_MARKER)) {
                return true
            }

            val configuration = context.resources.configuration
            val smallestScreenWidthDp = configuration.smallestScreenWidthDp

            // smallestScreenWidthDp does not change with rotation; with the 800 dp threshold, a
            // device whose smallest width is 600 dp is not a tablet.
            return smallestScreenWidthDp >= TABLET_MIN_WIDTH_DP
        }

        private fun isPhone(context: Context): Boolean {
            val model = Build.MODEL.lowercase(Locale.US)

            if (model.contains(PHONE_SUFFIX)) {
                return true
            }

            // Outside the name check, any phone type other than PHONE_TYPE_NONE (GSM, CDMA or SIP)
            // marks the device as a phone.
            return (context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)
                ?.phoneType != TelephonyManager.PHONE_TYPE_NONE
        }
    }
}
