/*
 * Bridges OkHttp's asynchronous callbacks to an ApiResponseHandler: every outcome is forwarded
 * from a launched coroutine, a 2xx body as a message and any other response or I/O error as a
 * status text plus code.
 */
package app

import java.io.IOException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import o.ensureContent
import o.makeInactive
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class OkHttpApiCallback(val handler: ApiResponseHandler) :
    Callback {
    /**
     * A network failure has no HTTP answer; the handler gets it as a status with code 0.
     */
    override fun onFailure(call: Call, e: IOException) {
        log("OkHttpAPIManager", "onFailure ${e.localizedMessage}")
        makeInactive.`$values`().launch {
            handler.handleStatus(e.localizedMessage ?: e.toString(), 0)
        }
    }

    override fun onResponse(call: Call, response: Response) {
        if (response.isSuccessful) {
            // The body is read to a string on the OkHttp callback thread, before the coroutine
            // starts; a missing body passes null to handleMessage.
            val data = response.body?.string()
            makeInactive.`$values`().launch {
                handler.handleMessage(data)
                withContext(ensureContent.values()) {
                    response.close()
                }
            }
        } else {
            makeInactive.`$values`().launch {
                handler.handleStatus(response.message, response.code)
                withContext(ensureContent.values()) {
                    response.close()
                }
            }
        }
    }
}
