/*
 * Drives the block and unblock sheets' presenters against the SocialBackend rule, then checks the
 * backend state, what reaches BlockUserCallback, and the view events emitted. Each action test
 * installs the rule's social feature in FeatureProvider before building a sheet. It resumes the
 * presenter with callbacks that keep only the event stream, calls the action and waits for a
 * status. A separate test checks that FragmentFactory can create both sheets from their class
 * names.
 */
package com.app.dream11.social.blockuser.ui

import app.BlockUserBottomSheetPresenter
import app.BlockUserCallback
import androidx.fragment.app.FragmentFactory
import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus
import com.app.dream11.model.ErrorModel
import com.app.dream11.social.unblockuser.ui.UnBlockUserBottomSheet
import common.FeatureProvider
import common.ViewEvent
import o.SocialBackend
import o.UnBlockUserBottomSheetViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The block sheet's presenter blocks the user through the social feature, and the unblock sheet's
 * unblock-and-follow undoes it; each reports the new status to the sheet's caller.
 */
@RunWith(RobolectricTestRunner::class)
class BlockUserBottomSheetTest {
    @get:Rule
    val server = SocialBackend()

    /**
     * Filled by the callback; awaitStatus polls this list, so the first status reported ends the
     * wait.
     */
    private val statuses = mutableListOf<MyConnectionStatus>()
    private val successes = mutableListOf<String>()
    private val callback = object : BlockUserCallback {
        override fun onConnectionStatusUpdate(status: MyConnectionStatus) {
            statuses.add(status)
        }

        override fun onSuccess(message: String) {
            successes.add(message)
        }

        override fun onError(error: ErrorModel) {}
    }

    /**
     * Runs the main looper every 50 ms until a status arrives or 60 seconds pass. The status
     * arrives asynchronously, so without this the asserts would run before the backend answered.
     * On timeout it returns quietly and the asserts that follow fail instead.
     */
    private fun awaitStatus() {
        val end = System.currentTimeMillis() + 60_000
        while (statuses.isEmpty() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }
    }

    @Test
    fun blockingReachesTheBackendAndTheCaller() {
        FeatureProvider.getInstance().setSocialFeature(server.social())
        val presenter = BlockUserBottomSheet(callback).getPresenter() as BlockUserBottomSheetPresenter
        val events = mutableListOf<Any>()
        // Only the last callback is kept, collecting view events; the returned handle is disposed
        // at the end of the test.
        val view = presenter.onResume({}, {}, {}, {}, {}, {}, { events.add(it) })

        presenter.onSelected(42, "guid-42")
        awaitStatus()

        assertTrue(server.backend.isBlocked(42))
        assertEquals(listOf(MyConnectionStatus.BLOCK), statuses)
        // the caller is also told of the success, with the backend's message
        assertEquals(listOf(""), successes)
        assertEquals(BlockUserBottomSheetPresenter.getDefaultId(), (events.single() as ViewEvent).type)
        view.dispose()
    }

    @Test
    fun theSheetsCanBeRebuiltWhenTheirScreenIsRecreated() {
        // a recreated screen rebuilds its shown sheets by class name, as FragmentManager does
        val factory = FragmentFactory()
        val block = factory.instantiate(javaClass.classLoader!!, BlockUserBottomSheet::class.java.name)
        val unblock = factory.instantiate(javaClass.classLoader!!, UnBlockUserBottomSheet::class.java.name)

        assertTrue(block is BlockUserBottomSheet)
        assertTrue(unblock is UnBlockUserBottomSheet)
    }

    @Test
    fun unblockAndFollowReachesTheBackendAndTheCaller() {
        val socialFeature = server.social()
        FeatureProvider.getInstance().setSocialFeature(socialFeature)
        // Registers guid-42 as user 42's guid, which lets the unblock, passing only the guid, be
        // matched to user 42.
        server.backend.addUserGuid(42, "guid-42")
        // Blocks directly through the feature and waits for the first result, so the test starts
        // from a blocked user without using the block sheet.
        socialFeature.blockUser(42, "guid-42").blockingFirst()
        assertTrue(server.backend.isBlocked(42))
        val presenter = UnBlockUserBottomSheet(callback).getPresenter()
        val events = mutableListOf<Any>()
        val view = presenter.onResume({}, {}, {}, {}, {}, {}, { events.add(it) })

        presenter.onUnblockAndFollow("guid-42")
        awaitStatus()
        // One more looper pass after the status arrives delivers anything posted alongside it
        // before the events are checked.
        ShadowLooper.idleMainLooper()

        assertFalse(server.backend.isBlocked(42))
        assertEquals(listOf(MyConnectionStatus.FOLLOWING), statuses)
        // all is true on an empty list, so this rules out events of another type rather than
        // requiring one.
        assertTrue(events.all { (it as ViewEvent).type == UnBlockUserBottomSheetViewModel.RESULT_CODE })
        view.dispose()
    }
}
