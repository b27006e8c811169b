package o

import com.alralin.commons.upi.UpiCollectAvailability

/** What ScreenFactory opens the payment SDK's fragments with. */
sealed class ScreenArgs {
    data class UpiCollectArgs(
        val base64Request: String,
        val checksum: String,
        val upiCollectAvailability: UpiCollectAvailability,
        val requestCode: Int
    ) : ScreenArgs()
}
