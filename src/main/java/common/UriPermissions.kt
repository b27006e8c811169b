package common

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.MediaStore

/**
 * Lends a file's content Uri to the apps an intent opens: the capture intent is told to write its
 * picture there (MediaStore.EXTRA_OUTPUT), and each app that can handle it may read and write the
 * Uri until revoke.
 */
object UriPermissions {
    private const val FLAGS = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION

    fun grant(context: Context, intent: Intent, uri: Uri) {
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
        intent.addFlags(FLAGS)
        for (info in context.packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)) {
            context.grantUriPermission(info.activityInfo.packageName, uri, FLAGS)
        }
    }

    fun revoke(context: Context, uri: Uri) {
        context.revokeUriPermission(uri, FLAGS)
    }
}
