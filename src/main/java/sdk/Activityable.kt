package sdk

import android.app.Activity
import android.content.Intent

/**
 * A wallet handler that takes the results of the screens its pieces open from WalletActivity.
 */
interface Activityable {
    fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?)
}
