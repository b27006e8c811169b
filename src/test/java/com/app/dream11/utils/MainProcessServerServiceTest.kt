package com.app.dream11.utils

import android.content.Intent
import com.app.dream11.dream11.ReactHomeActivity
import common.GroupServiceStub
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Other processes ask the main process's service whether a chat group's notification should show. */
@RunWith(RobolectricTestRunner::class)
class MainProcessServerServiceTest {

    @Test
    fun boundServiceAnswersFromTheChatInFront() {
        val home = Robolectric.buildActivity(ReactHomeActivity::class.java).setup().get()
        home.setChatWindowFocus(true, "group-1")
        val binder = Robolectric.buildService(MainProcessServerService::class.java).create().get().onBind(Intent())

        val server = GroupServiceStub.Stub.asInterface(binder)

        assertFalse(server.checkGroupId("group-1"))
        assertTrue(server.checkGroupId("group-2"))
    }
}
