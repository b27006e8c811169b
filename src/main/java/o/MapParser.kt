package o

import android.content.Intent
import android.os.Bundle
import org.json.JSONObject

/**
 * Turns what a payment app hands back (a bundle, or an activity result) into the JSON the server
 * verifies.
 */
object MapParser {
    @JvmStatic
    fun bundleToJson(bundle: Bundle?): JSONObject {
        val json = JSONObject()
        bundle?.keySet()?.forEach { json.put(it, JSONObject.wrap(bundle.get(it))) }
        return json
    }

    @JvmStatic
    fun resultToJson(resultCode: Int, data: Intent?): JSONObject =
        bundleToJson(data?.extras).put("resultCode", resultCode)
}
