/*
 * Binds to MainProcessServerService and keeps the GroupServiceStub interface it returns, so that
 * group ids can be checked through that service. runWhenBound calls bind and waits until the bind
 * result arrives. Only one bind is in flight at a time: callers that arrive meanwhile are chained
 * onto pendingCallback. onServiceConnected runs the chained callbacks with true. A disconnect or a
 * dead binding clears the interface, the bound flag and any pending callback.
 */
package o

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import com.app.dream11.utils.MainProcessServerService
import common.GroupServiceStub
import java.util.concurrent.CountDownLatch

object MainProcessBinder : ServiceConnection {
    private var serverInterface: GroupServiceStub? = null
    private var isBound = false
    private var pendingCallback: ((Boolean) -> Unit)? = null

    @Synchronized
    private fun bind(context: Context, started: (Boolean) -> Unit) {
        if (isBound) {
            started(true)
            return
        }
        // A caller that comes while a bind is pending waits on that bind with the earlier callers.
        val waiting = pendingCallback
        if (waiting != null) {
            // Chaining keeps the order: the earlier callers run first, then this one, and all get
            // the same result.
            pendingCallback = { bound -> waiting(bound); started(bound) }
            return
        }
        pendingCallback = started
        val intent = Intent(context, MainProcessServerService::class.java)
        // A false return or a null application context counts as failure. Clearing pendingCallback
        // lets the next call try a fresh bind.
        if (context.applicationContext?.bindService(intent, this, Context.BIND_AUTO_CREATE) != true) {
            pendingCallback = null
            started(false)
        }
    }

    override fun onBindingDied(name: ComponentName?) {
        super.onBindingDied(name)
        reset()
    }

    fun runWhenBound(context: Context, processFunction: () -> Unit, catchFunction: () -> Unit) {
        if (isBound) {
            processFunction()
            return
        }
        // The latch makes this call block until the bind callback has run one of the two
        // functions.
        val latch = CountDownLatch(1)
        bind(context) {
            if (it) processFunction() else catchFunction()
            latch.countDown()
        }
        try {
            latch.await()
        } catch (e: Exception) {
            catchFunction()
        }
    }

    @JvmStatic
    fun isGroupValid(groupId: String): Boolean = serverInterface?.checkGroupId(groupId) ?: false

    @Synchronized
    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        serverInterface = GroupServiceStub.Stub.asInterface(service)
        isBound = true
        pendingCallback?.invoke(true)
        pendingCallback = null
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        reset()
    }

    private fun reset() {
        isBound = false
        serverInterface = null
        pendingCallback = null
    }
}
