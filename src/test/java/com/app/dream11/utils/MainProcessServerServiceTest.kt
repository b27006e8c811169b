/*
 * Exercises the main process's bound service and the binder helper that connects to it, all inside
 * one Robolectric process. The first test focuses a chat window on the home activity, binds the
 * service directly, and queries it through the generated stub interface. The other two tests call
 * MainProcessBinder.runWhenBound from background threads. In one, the component is declared
 * unbindable and only the failure callback may run. In the other, the service is registered for
 * binding while two callers wait, and each success callback must run. The last test calls the
 * helper's onServiceDisconnected in finally, whether or not its assertion passed.
 */
package com.app.dream11.utils

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import com.app.dream11.dream11.ReactHomeActivity
import common.GroupServiceStub
import o.MainProcessBinder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Collections

/** Other processes ask the main process's service whether a chat group's notification should show. */
@RunWith(RobolectricTestRunner::class)
class MainProcessServerServiceTest {

    @Test
    fun boundServiceAnswersFromTheChatInFront() {
        val home = Robolectric.buildActivity(ReactHomeActivity::class.java).setup().get()
        home.setChatWindowFocus(true, "group-1")
        val binder = Robolectric.buildService(MainProcessServerService::class.java).create().get().onBind(Intent())

        val server = GroupServiceStub.Stub.asInterface(binder)

        // With group-1 as the focused chat, the service answers false for it and true for another
        // group such as group-2.
        assertFalse(server.checkGroupId("group-1"))
        assertTrue(server.checkGroupId("group-2"))
    }

    /** A service the system won't bind: the caller's catch runs and its thread goes on. */
    @Test
    fun aRefusedBindingRunsTheCatchAndReturns() {
        val app = RuntimeEnvironment.getApplication()
        // Once declared unbindable, a bind request for this component fails instead of connecting.
        shadowOf(app).declareComponentUnbindable(ComponentName(app, MainProcessServerService::class.java))
        val ran = mutableListOf<String>()
        val caller = Thread {
            MainProcessBinder.runWhenBound(app, { ran.add("process") }, { ran.add("catch") })
        }
        // The caller is a daemon thread joined for at most 60 s, so a runWhenBound that never
        // returns cannot hold up the JVM; isAlive being false then shows that it returned.
        caller.isDaemon = true
        caller.start()
        caller.join(60_000)

        assertFalse(caller.isAlive)
        assertEquals(listOf("catch"), ran)
    }

    /** Two threads that ask while one binding is on its way both run once it is bound. */
    @Test
    fun twoCallersWaitingOnOneBindingBothRun() {
        val app = RuntimeEnvironment.getApplication()
        val service = Robolectric.buildService(MainProcessServerService::class.java).create().get()
        // Registers the real service's binder as the answer to binding this component, so
        // runWhenBound gets a working connection once the main looper delivers it.
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, MainProcessServerService::class.java), service.onBind(Intent()))
        val ran = Collections.synchronizedList(mutableListOf<String>())
        val callers = listOf("first", "second").map { name ->
            Thread { MainProcessBinder.runWhenBound(app, { ran.add(name) }, { ran.add("catch") }) }.apply { isDaemon = true }
        }
        try {
            val deadline = System.currentTimeMillis() + 60_000
            for (caller in callers) {
                caller.start()
                // Each caller starts only after the previous one is WAITING, so both are parked on
                // the same pending binding before the looper runs.
                while (caller.state != Thread.State.WAITING && System.currentTimeMillis() < deadline) Thread.sleep(10)
            }
            while (callers.any { it.isAlive } && System.currentTimeMillis() < deadline) {
                // Idling the main looper delivers the connection callback, and the callers can
                // only finish after that.
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }

            // Sorted because the two threads may add in either order; "catch" must not appear at
            // all.
            assertEquals(listOf("first", "second"), ran.sorted())
        } finally {
            MainProcessBinder.onServiceDisconnected(null)
        }
    }
}
