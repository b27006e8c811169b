package o

import android.app.Activity

/**
 * A payment an SDK handler runs in another app: started from an activity, then finished by that
 * app's activity result (handleResult) or cancelled (cancel).
 */
interface PaymentHandler : app.PaymentHandler {
    fun startPayment(activity: Activity, base64Request: String, checksum: String, requestCode: Int, upiApps: ArrayList<String>?)
}
