package o

import com.alralin.commons.upi.UpiApp
import com.alralin.commons.upi.UpiCollectAvailability

/** What ScreenFactory opens the payment SDK's fragments and sheets with. */
sealed class ScreenArgs {
    data class UpiCollectArgs(
        val base64Request: String,
        val checksum: String,
        val upiCollectAvailability: UpiCollectAvailability,
        val requestCode: Int
    ) : ScreenArgs()

    data class UpiIntentArgs(
        val base64Request: String,
        val checksum: String,
        val upiEnabledApps: ArrayList<UpiApp>,
        val upiCollectAvailability: UpiCollectAvailability,
        val requestCode: Int
    ) : ScreenArgs()

    data class DPayArgs(
        val title: String,
        val message: String,
        val requestCode: Int,
        val primaryTitle: String,
        val secondaryTitle: String
    ) : ScreenArgs()

    data class LoadingArgs(val title: String?, val message: String?) : ScreenArgs()
}
