package app

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.InstallState

/** What [requestUpdateFlow] reports about the app's in-app update. */
sealed class UpdateState {
    /** The check found no update to offer. */
    object Checking : UpdateState()

    /** An update can be started through [manager] with [updateInfo]. */
    class UpdateAvailable(val manager: AppUpdateManager, val updateInfo: AppUpdateInfo) : UpdateState()

    /** The started update reported [installState] before its download finished. */
    class Downloading(val installState: InstallState) : UpdateState()

    /** The update is downloaded; [manager] completes its install. */
    class Downloaded(val manager: AppUpdateManager) : UpdateState()
}
