/*
 * Captures a UPI options request as a no-argument function; invoke calls SdkInit.ensureReady
 * before UpiFlows.startUpiOptions with the stored arguments.
 */
package payments

import android.app.Activity
import o.UpiHelper as UpiFlows

class UpiAction internal constructor(
    private val activity: Activity,
    private val requestCode: Int,
    private val base64: String,
    private val checkSum: String,
) : () -> Unit {

    override fun invoke() {
        SdkInit.ensureReady()
        UpiFlows.startUpiOptions(activity, requestCode, base64, checkSum)
    }
}
