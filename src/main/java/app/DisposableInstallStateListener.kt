package app

import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus

/**
 * Hands every install state to [listener]; once the install has ended (installed, failed or
 * cancelled) it runs [onDispose], after the state was handed on.
 */
class DisposableInstallStateListener(
    private val listener: InstallStateUpdatedListener,
    private val onDispose: () -> Unit
) : InstallStateUpdatedListener {
    override fun onStateUpdate(state: InstallState) {
        listener.onStateUpdate(state)
        when (state.installStatus()) {
            InstallStatus.INSTALLED, InstallStatus.FAILED, InstallStatus.CANCELED -> onDispose()
        }
    }
}
