// Stand-in for the Paytm payment SDK's transaction callback (the SDK is not served).
package o

import android.os.Bundle

interface WebViewCallback {
    fun onResponse(bundle: Bundle)

    fun onNoNetwork()

    fun onError(inErrorMessage: String)

    fun onWebError(inErrorMessage: String)

    fun onHttpError(inErrorCode: Int, inErrorMessage: String, inFailingUrl: String)

    fun onCancel()

    fun onFailure(s: String, bundle: Bundle)
}
