/*
 * Collects build, display, ABI, user-agent and emulator-related values into a DeviceInfoReport and
 * passes it to AppController, but only when HomeController allows reporting. Emulator detection
 * ORs several Build-string heuristics with QemuProperties checks, and any exception thrown during
 * detection yields false. All collection and the hand-off run inside the block passed to
 * SafeInvoker.invokeQuietly. The SKU and SoC fields are filled only on API 31 and above and are
 * null on older releases.
 */
package o

import android.content.res.Resources
import android.os.Build

internal object DeviceInfoReporter {

    private fun userAgent(): String {
        return try {
            // http.agent holds the default HTTP user agent; a missing property becomes "" through
            // orEmpty, and any exception thrown while reading it also gives "".
            System.getProperty("http.agent").orEmpty()
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Tells whether the app runs on an emulator, judged from build properties and known markers.
     */
    private val isEmulator: Boolean
        get() = @Suppress("TooGenericExceptionCaught")
        try {
            // The checks short-circuit left to right, so the Build-string tests run before
            // QemuProperties is consulted, and the first true result ends the evaluation.
            hasEmulatorBuildProps() ||
                    isGenymotion() ||
                    isQcReferencePhone() ||
                    QemuProperties.isQemuDetected() ||
                    Build.BRAND.equals("custom", ignoreCase = true) ||
                    Build.MANUFACTURER.contains("unknown", ignoreCase = true) ||
                    Build.BOARD.contains("unknown", ignoreCase = true)
        } catch (e: Exception) {
            false
        }

    private fun hasEmulatorBuildProps(): Boolean {
        // The sdk_gphone fingerprint counts only with a user/release-keys or userdebug/dev-keys
        // ending; the regex ".*_?sdk_?.*" matches any text containing "sdk", for example
        // "sdk_gphone64_arm64" or "android_sdk".
        return Build.FINGERPRINT.startsWith("google/sdk_gphone_") && Build.FINGERPRINT.endsWith(":user/release-keys") ||
                Build.FINGERPRINT.startsWith("google/sdk_gphone_") && Build.FINGERPRINT.endsWith(":userdebug/dev-keys") ||
                Build.HARDWARE.contains("goldfish", true) ||
                Build.HARDWARE.contains("ranchu", true) ||
                Build.BOARD.contains("goldfish", true) ||
                Build.PRODUCT.matches(Regex(".*_?sdk_?.*")) ||
                Build.MODEL.matches(Regex(".*_?sdk_?.*")) ||
                "1" == System.getProperty("ro.kernel.qemu")
    }

    private fun isGenymotion(): Boolean {
        // Both tests ignore case, so a host such as "vbox-Build" also counts.
        return Build.MANUFACTURER.contains("genymotion", true) ||
                Build.HOST.endsWith("build", true)
    }

    /**
     * A QC_Reference_Phone board counts unless the manufacturer is Xiaomi.
     */
    private fun isQcReferencePhone(): Boolean {
        return "QC_Reference_Phone".equals(Build.BOARD, ignoreCase = true) &&
                !"xiaomi".equals(Build.MANUFACTURER, ignoreCase = true)
    }

    /**
     * Reports information related to the device when the home controller allows it.
     */
    fun reportDeviceInfo(
        appController: AppController,
        homeController: HomeController,
        resources: Resources,
    ) {
        // When reporting is not allowed, nothing is read or built.
        if (!homeController.shouldReport()) {
            return
        }
        SafeInvoker.invokeQuietly {
            val screenLayout = resources.configuration.screenLayout
            val densityDpi = resources.configuration.densityDpi
            // For example, ["arm64-v8a", "armeabi-v7a"] becomes "arm64-v8a, armeabi-v7a".
            val supportedAbis = Build.SUPPORTED_ABIS.joinToString(", ")
            val boardInfo = BoardInfo(Build.BOARD)
            val bootloaderInfo = BootloaderInfo(Build.BOOTLOADER)
            val brandInfo = BrandInfo(Build.BRAND)
            val deviceNameInfo = DeviceNameInfo(Build.DEVICE)
            val screenLayoutInfo = ScreenLayoutInfo(screenLayout)
            val abiInfo = AbiInfo(supportedAbis)
            val densityInfo = DensityInfo(densityDpi)
            val displayInfo = DisplayInfo(Build.DISPLAY)
            val fingerprintInfo = FingerprintInfo(Build.FINGERPRINT)
            val hardwareInfo = HardwareInfo(Build.HARDWARE)
            val hostInfo = HostInfo(Build.HOST)
            val emulatorInfo = EmulatorInfo(DeviceInfoReporter.isEmulator)
            // Only a qemuState result of exactly 1 is reported as true.
            val qemuInfo = QemuInfo(QemuProperties.qemuState() == 1)
            val manufacturerInfo = ManufacturerInfo(Build.MANUFACTURER)
            val productInfo = ProductInfo(Build.PRODUCT)

            // An absent property is stored as an empty string, not as null.
            val roKernelQemu = System.getProperty("ro.kernel.qemu") ?: ""

            val qemuPropertyInfo = QemuPropertyInfo(roKernelQemu)
            // Build.SKU, SOC_MANUFACTURER and SOC_MODEL were added in API 31, so these guards keep
            // older releases from touching fields they lack.
            val skuInfo = if (Build.VERSION.SDK_INT >= 31) {
                SkuInfo(Build.SKU)
            } else {
                null
            }
            val socManufacturerInfo = if (Build.VERSION.SDK_INT >= 31) {
                SocManufacturerInfo(
                    Build.SOC_MANUFACTURER
                )
            } else {
                null
            }
            val socModelInfo = if (Build.VERSION.SDK_INT >= 31) SocModelInfo(Build.SOC_MODEL) else null
            val userAgentInfo = UserAgentInfo(DeviceInfoReporter.userAgent())
            val additionalProperties = DeviceInfoReport(
                boardInfo,
                bootloaderInfo,
                brandInfo,
                deviceNameInfo,
                screenLayoutInfo,
                abiInfo,
                densityInfo,
                displayInfo,
                fingerprintInfo,
                hardwareInfo,
                hostInfo,
                emulatorInfo,
                qemuInfo,
                manufacturerInfo,
                productInfo,
                qemuPropertyInfo,
                skuInfo,
                socManufacturerInfo,
                socModelInfo,
                userAgentInfo,
            )

            homeController.getSignupData()
            // The report is handed off last, after every field has been read.
            appController.reportDeviceInfo(additionalProperties)
        }
    }
}
