/*
 * Each call registers a new conversion listener. Only conversion success or failure reaches the
 * caller; attribution callbacks do nothing.
 */
package shared

import android.content.Context
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib

/** Asks AppsFlyer for the install's conversion data and keeps its deep link in AppsFlyerUriStore. */
class AppsFlyerHelper private constructor(private val context: Context) {

  fun fetchConversionData(onSuccess: () -> Unit, onFailure: () -> Unit) {
    AppsFlyerLib.getInstance().registerConversionListener(context, object : AppsFlyerConversionListener {
      override fun onConversionDataSuccess(data: MutableMap<String, Any>?) {
        // af_dp wins over deep_link_value. When data is null or has neither key, the stored uri
        // becomes null.
        AppsFlyerUriStore.setUri((data?.get("af_dp") ?: data?.get("deep_link_value"))?.toString())
        onSuccess()
      }

      override fun onConversionDataFail(error: String?) = onFailure()

      override fun onAppOpenAttribution(data: MutableMap<String, String>?) {}

      override fun onAttributionFailure(error: String?) {}
    })
  }

  companion object {
    /**
     * Each call makes a new helper on the application context, so no activity is held.
     */
    @JvmStatic
    fun getInstance(context: Context): AppsFlyerHelper = AppsFlyerHelper(context.applicationContext)
  }
}
