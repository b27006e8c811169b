/*
 * Drives a fake Play update manager through a flexible update and checks the states that
 * requestUpdateFlow emits. The states are collected into a list on an unconfined coroutine. Idling
 * the main looper between steps lets the fake's callbacks reach the flow.
 */
package app

import android.os.Looper
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The update flow offers an available update, reports its download, and ends once the update
 * is installed.
 */
@RunWith(RobolectricTestRunner::class)
class AppUpdateTasksTest {

    @Test
    fun flexibleUpdateIsOfferedDownloadedAndTheFlowEndsWhenInstalled() {
        val manager = FakeAppUpdateManager(RuntimeEnvironment.getApplication())
        // Version code 2 marks an update as available. After the first idle the flow must have
        // emitted exactly one state, an UpdateAvailable.
        manager.setUpdateAvailable(2)
        val states = mutableListOf<UpdateState>()
        val collector = CoroutineScope(Dispatchers.Unconfined).launch {
            manager.requestUpdateFlow().toList(states)
        }
        idle()

        val offer = states.single() as UpdateState.UpdateAvailable
        manager.startUpdateFlowForResult(offer.updateInfo, AppUpdateType.FLEXIBLE, { _, _, _, _, _, _, _ -> }, 1)
        manager.userAcceptsUpdate()
        manager.downloadStarts()
        manager.downloadCompletes()
        idle()
        assertTrue(states.last() is UpdateState.Downloaded)
        // The flow stays open after the download, so the collector is still running until the
        // install ends.
        assertTrue(collector.isActive)

        manager.completeUpdate()
        manager.installCompletes()
        idle()
        // After installation the last state is still a Downloading one, now carrying the INSTALLED
        // install state, and the flow has completed.
        assertEquals(InstallStatus.INSTALLED, (states.last() as UpdateState.Downloading).installState.installStatus())
        assertTrue(collector.isCompleted)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
