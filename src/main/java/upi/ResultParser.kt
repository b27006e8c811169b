package upi

import android.app.Activity
import android.content.Intent
import org.json.JSONObject

/**
 * Turns a UPI app's activity result into the JSON the payment server verifies: the result code,
 * its name, and the app's extras as responseData.
 */
object ResultParser {
    fun parse(resultCode: Int, data: Intent?): JSONObject {
        val responseData = JSONObject()
        data?.extras?.let { extras ->
            for (key in extras.keySet()) {
                responseData.put(key, extras.get(key)?.toString())
            }
        }
        val resultCodeString = when (resultCode) {
            Activity.RESULT_OK -> "RESULT_OK"
            Activity.RESULT_CANCELED -> "RESULT_CANCELED"
            else -> resultCode.toString()
        }
        return JSONObject()
            .put("resultCode", resultCode)
            .put("resultCodeString", resultCodeString)
            .put("responseData", responseData)
    }
}
