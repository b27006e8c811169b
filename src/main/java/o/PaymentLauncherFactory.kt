package o

import android.app.Activity
import android.content.Intent

/**
 * Opens Google Pay with the payment request JSON the payment server built; Google Pay answers in
 * the activity's onActivityResult under requestCode.
 */
object PaymentLauncherFactory {
    private const val GPAY_PACKAGE = "com.google.android.apps.nbu.paisa.user"

    fun get(): PaymentLauncher = PaymentLauncher

    object PaymentLauncher {
        fun launch(activity: Activity?, upiJsonRequest: String, requestCode: Int) {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.putExtra("request", upiJsonRequest)
            intent.setPackage(GPAY_PACKAGE)
            activity?.startActivityForResult(intent, requestCode)
        }
    }
}
