package common

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.annotation.StringRes

/** Small UI helpers of the video screens. */
object UiUtils {
    /** Opens the URL held by the string resource in the browser. */
    @JvmStatic
    fun openUrl(context: Context, @StringRes url: Int) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(url)))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    @JvmStatic
    fun showMessage(context: Context, message: String) {
        common.showMessage(context, message)
    }
}
