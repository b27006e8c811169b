package upi

import android.app.Activity
import android.content.Intent

/**
 * A UPI app payment: started from an activity, finished by the UPI app's activity result, dropped
 * when the screen goes.
 */
interface UpiHandler {
    fun startPayment(activity: Activity, base64Request: String, checksum: String, requestCode: Int, rxTagList: ArrayList<String>?)

    fun onResult(base64Request: String, requestCode: Int, data: Intent?)

    fun dispose()
}
