/*
 * Schedules reconnects of the Apollo subscription socket on the main thread, each delayed by the
 * backoff policy's wait for the current attempt number.
 */
package o

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.subscription.SubscriptionManagerState

/** Reconnects Apollo's subscription socket, waiting longer after each attempt in a row. */
class SubscriptionManagerImpl(
    private val subscriptionClient: ApolloClient,
    private val context: Context,
    private val backoffPolicy: BackoffPolicy,
) : SubscriptionManager {
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Reconnects since the socket was last ACTIVE; the listener below resets it.
     */
    private var attempt = 0

    init {
        subscriptionClient.subscriptionManager.addOnStateChangeListener { _, toState ->
            if (toState == SubscriptionManagerState.ACTIVE) attempt = 0
        }
    }

    override fun reconnect() {
        // Incremented first, so the first call asks the policy for attempt 1.
        attempt++
        handler.postDelayed({ subscriptionClient.subscriptionManager.reconnect() }, backoffPolicy.delayMillis(attempt))
    }
}
