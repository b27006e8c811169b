/*
 * Suspends until an OkHttp call completes. It resumes with the full response body bytes on a 2xx
 * status and throws otherwise, and cancelling the coroutine cancels the call.
 */
package o

import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

suspend fun Call.await(): ByteArray = withContext(Dispatchers.IO) {
    suspendCancellableCoroutine<ByteArray> { cont ->
        enqueue(object : Callback {
            override fun onResponse(call: Call, response: Response) {
                try {
                    val bytes = response.body?.bytes()
                    // The body is read before the status check, so error bodies are consumed as
                    // well, and a non-2xx status fails with its code.
                    if (response.isSuccessful) {
                        if (bytes == null) {
                            cont.resumeWithException(IOException("No data"))
                        } else {
                            cont.resume(bytes)
                        }
                    } else {
                        cont.resumeWithException(IOException("Invalid response ${response.code}"))
                    }
                } catch (e: Exception) {
                    cont.resumeWithException(e)
                }
            }

            override fun onFailure(call: Call, e: IOException) {
                // Cancelling the coroutine cancels the call, which can trigger this failure, so
                // resuming is skipped then.
                if (cont.isCancelled) return
                cont.resumeWithException(e)
            }
        })
        // Cancelling the coroutine also cancels the HTTP call, and any exception from cancel is
        // swallowed.
        cont.invokeOnCancellation {
            try {
                this@await.cancel()
            } catch (ex: Throwable) {
                //Ignore cancel exception
            }
        }
    }
}
