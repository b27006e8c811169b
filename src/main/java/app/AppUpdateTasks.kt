/*
 * Bridges Play Core update tasks into coroutines and a flow of update states. runTask suspends
 * until a Task finishes and resumes with its result or exception, and fetchAppUpdateInfo uses it
 * to read update info. requestUpdateFlow runs inside a callbackFlow: it queries update info once,
 * then either emits a final state and closes, or registers an install-state listener whose
 * callbacks keep emitting download progress. sendValue lets those callbacks emit without
 * suspending, and awaitClose unregisters the listener once the flow ends.
 */
package app

import com.google.android.play.core.tasks.Task
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.InstallException
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallErrorCode
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Suspends until the update-info task finishes, throwing its exception if it fails.
 */
suspend fun AppUpdateManager.fetchAppUpdateInfo(): AppUpdateInfo = runTask(appUpdateInfo)

suspend fun <T> runTask(
    task: Task<T>,
    onCanceled: () -> Unit = { },
): T = suspendCancellableCoroutine { continuation ->
    continuation.invokeOnCancellation {
        // Only runs the caller's hook; the Task itself is not cancelled here.
        onCanceled()
    }
    // A task that has already finished resumes the continuation straight from its stored result,
    // without attaching listeners.
    if (task.isComplete) {
        if (task.isSuccessful) {
            continuation.resume(task.result)
        } else {
            continuation.resumeWithException(task.exception!!)
        }
    } else {
        task.addOnSuccessListener { value ->
            continuation.resume(value)
        }
        task.addOnFailureListener { exception ->
            continuation.resumeWithException(exception)
        }
    }
}

fun <E> SendChannel<E>.sendValue(element: E): Boolean {
    // trySend never suspends, so it can be called from Play callbacks; false means the channel was
    // full or closed and the element was dropped.
    return trySend(element).isSuccess
}

fun AppUpdateManager.requestUpdateFlow(): Flow<UpdateState> = callbackFlow {
    val listener = InstallStateUpdatedListener { installState: InstallState ->
        if (installState.installStatus() == InstallStatus.DOWNLOADED)
            sendValue(UpdateState.Downloaded(this@requestUpdateFlow))
        else
            sendValue(UpdateState.Downloading(installState))
    }
    // The second argument is a lambda that closes this flow's channel.
    val globalUpdateListener = DisposableInstallStateListener(listener) { close() }
    appUpdateInfo.addOnSuccessListener { updateInfo ->
        when (updateInfo.updateAvailability()) {
            UpdateAvailability.UPDATE_AVAILABLE, UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS -> {
                // If the download already finished before collection, emit Downloaded and complete
                // without registering a listener.
                if (updateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                    sendValue(UpdateState.Downloaded(this@requestUpdateFlow))
                    close()
                } else {
                    // Registering before emitting UpdateAvailable ensures no later install state
                    // is missed.
                    registerListener(globalUpdateListener)
                    sendValue(UpdateState.UpdateAvailable(this@requestUpdateFlow, updateInfo))
                }
            }

            // No update: emits Checking once and completes normally.
            UpdateAvailability.UPDATE_NOT_AVAILABLE -> {
                sendValue(UpdateState.Checking)
                close()
            }

            UpdateAvailability.UNKNOWN -> {
                // An unknown availability closes the flow with an InstallException.
                close(InstallException(InstallErrorCode.ERROR_UNKNOWN))
            }
        }
    }
        .addOnFailureListener { exception ->
            // exception will propagate later when the channel is consumed.
            close(exception)
        }
    // Suspends until close() or collector cancellation, then unregisters; this also runs on paths
    // where the listener was never registered.
    awaitClose { unregisterListener(globalUpdateListener) }
}
