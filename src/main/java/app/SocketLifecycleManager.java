/*
 * Keeps a push subscription connection in step with whether the app has visible activities.
 * Activity lifecycle callbacks count started activities: the first start begins listening to
 * subscription state, and the last stop removes the listener and posts a delayed stop. Connected
 * and disconnected states drive two timers. An auto-close timer forces a reconnect after a random
 * or backoff delay, and a reconnect timer retries after a backoff delay. Both are capped by a
 * remotely configured retry count. Flags and counters are shared across these paths, and register
 * must be called before any of it runs.
 */
package app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.apollographql.apollo.subscription.SubscriptionManagerState;
import com.app.dream11.core.factory.ServiceFactory;
import com.app.dream11.dream11.BaseActivity;

import java.util.Random;
import java.util.concurrent.TimeUnit;

public final class SocketLifecycleManager {
    /**
     * True between a CONNECTED state and the next disconnect. While it is false, each started
     * BaseActivity triggers an immediate reconnect.
     */
    private boolean active;
    private final Application application;
    /**
     * Set when the auto-close timer fires. It makes canReconnect refuse one reconnect, and
     * onDisconnected clears it afterwards.
     */
    private boolean autoClosed;
    /**
     * Counts auto-close timers scheduled since the last connect. It is reset in onConnected and
     * limited by max_connect_retries.
     */
    private int autoCloseAttempts;
    private TimerHandle autoCloseTimer;
    private final Runnable autoCloseRunnable;
    private final ReconnectBackoffPolicy backoffPolicy;
    private final LifecycleCallbacks lifecycleCallbacks;
    private final Handler mainHandler;
    /**
     * True only while the app has a started activity. Both retry checks require it.
     */
    private boolean monitoring;
    private final SocketSubscriptionClient subscriptionClient;
    /**
     * Counts reconnect timers scheduled since the last connect. It also selects the backoff step
     * for the next delay.
     */
    private int reconnectAttempts;
    private TimerHandle reconnectTimer;
    private final SocketStateListener stateListener;

    public SocketLifecycleManager(SocketSubscriptionClient subscriptionClient, Application application, ReconnectBackoffPolicy backoffPolicy) {
        NullChecks.checkNotNullParameter(subscriptionClient, "subscriptionClient");
        NullChecks.checkNotNullParameter(application, "application");
        NullChecks.checkNotNullParameter(backoffPolicy, "backoffPolicy");
        this.subscriptionClient = subscriptionClient;
        this.application = application;
        this.backoffPolicy = backoffPolicy;
        lifecycleCallbacks = new LifecycleCallbacks();
        // Bound to the main looper, so the background stop runs on the main thread.
        mainHandler = new Handler(Looper.getMainLooper());
        // Kept as a single field so that removeCallbacks matches the exact Runnable passed to
        // postDelayed. A fresh lambda would never be removed.
        autoCloseRunnable = () -> onAutoCloseRunnable(SocketLifecycleManager.this);
        // Kept as a field so that the same listener object added in startMonitoring is passed to
        // removeStateListener.
        stateListener = state -> handleStateChange(SocketLifecycleManager.this, state);
    }

    private static final void onAutoCloseRunnable(SocketLifecycleManager socketLifecycleManager) {
        NullChecks.checkNotNullParameter(socketLifecycleManager, "this$0");
        socketLifecycleManager.onAutoClose();
    }

    private static final void handleStateChange(SocketLifecycleManager socketLifecycleManager, SubscriptionManagerState subscriptionManagerState) {
        NullChecks.checkNotNullParameter(socketLifecycleManager, "this$0");
        // A null state is ignored, and so is any state other than CONNECTED and DISCONNECTED.
        if (subscriptionManagerState != null) {
            switch (subscriptionManagerState) {
                case CONNECTED:
                    socketLifecycleManager.onConnected();
                    break;
                case DISCONNECTED:
                    socketLifecycleManager.onDisconnected();
                    break;
            }
        }
    }

    public final void register() {
        // Nothing in this class unregisters the callbacks, so calling this twice would count each
        // activity twice.
        application.registerActivityLifecycleCallbacks((Application.ActivityLifecycleCallbacks) lifecycleCallbacks);
    }

    private final void startMonitoring() {
        // Cancels the background stop posted by onAppStopped when the app returns to the
        // foreground before the timeout.
        cancelPendingAutoClose();
        monitoring = true;
        subscriptionClient.addStateListener(stateListener);
    }

    private final void disconnect() {
        // Asks the subscription manager to reconnect, then disposes any pending reconnect timer.
        // This is the action run by the reconnect timer and when an inactive BaseActivity starts.
        subscriptionClient.getSubscriptionManager().reconnect();
        cancelReconnectTimer();
    }

    private final void cancelReconnectTimer() {
        TimerHandle timer = reconnectTimer;
        if (timer != null) {
            timer.dispose();
        }
    }

    private final void onConnected() {
        active = true;
        // Resetting both counters lets each successful connection restart its backoff at attempt
        // 0.
        reconnectAttempts = 0;
        autoCloseAttempts = 0;
        cancelPendingAutoClose();
        // Any earlier auto-close timer is disposed before a new one is scheduled, so at most one
        // remains pending from this path.
        cancelAutoCloseTimer();
        scheduleAutoCloseIfAllowed();
    }

    private final void scheduleAutoCloseIfAllowed() {
        if (canRetry()) {
            scheduleAutoClose();
            // The count is raised after scheduling, so scheduleAutoClose sees the value from
            // before this attempt.
            autoCloseAttempts++;
        }
    }

    private final void onAutoClose() {
        // Runs after the background timeout. monitoring is already false by then, so the
        // onDisconnected call below schedules no reconnect.
        unsubscribeAll();
        onDisconnected();
    }

    private final void unsubscribeAll() {
        subscriptionClient.getSubscriptionManager().stop();
    }

    private final void onDisconnected() {
        active = false;
        // The check runs before autoClosed is cleared. A disconnect that follows the auto-close
        // timer therefore skips one reconnect, and later disconnects may reconnect again.
        reconnectIfAllowed();
        autoClosed = false;
    }

    private final void reconnectIfAllowed() {
        if (canReconnect()) {
            scheduleReconnect();
            reconnectAttempts++;
        }
    }

    private final boolean canReconnect() {
        // With max_connect_retries at 3, disconnects with attempts 0, 1 and 2 schedule a
        // reconnect. A fourth disconnect without a connect in between does not.
        return isPushLeaderboardEnabled() && monitoring && reconnectAttempts < getMaxConnectRetries() && !autoClosed;
    }

    private final boolean canRetry() {
        return isPushLeaderboardEnabled() && monitoring && autoCloseAttempts < getMaxConnectRetries();
    }

    private final void cancelPendingAutoClose() {
        mainHandler.removeCallbacks(autoCloseRunnable);
    }

    private final void scheduleReconnect() {
        // The delay uses the attempt count before reconnectIfAllowed raises it, so the first retry
        // waits getDelayMillis(0).
        reconnectTimer = DelayTimer.after(backoffPolicy.getDelayMillis(reconnectAttempts), TimeUnit.MILLISECONDS).subscribe(() -> runDisconnect(this));
    }

    private static final void runDisconnect(SocketLifecycleManager socketLifecycleManager) {
        NullChecks.checkNotNullParameter(socketLifecycleManager, "this$0");
        socketLifecycleManager.disconnect();
    }

    private final void scheduleAutoClose() {
        // When autoCloseAttempts is 0 the delay is random within the configured window. Otherwise
        // it is the backoff delay for that attempt.
        autoCloseTimer = DelayTimer.after(autoCloseAttempts == 0 ? getRandomAutoCloseDelay() : backoffPolicy.getDelayMillis(autoCloseAttempts), TimeUnit.MILLISECONDS).subscribe(() -> onAutoCloseTimer(this));
    }

    private static final void onAutoCloseTimer(SocketLifecycleManager socketLifecycleManager) {
        NullChecks.checkNotNullParameter(socketLifecycleManager, "this$0");
        // The flag is set before the reconnect call so that the disconnect it may cause goes
        // through the canReconnect check with autoClosed true.
        socketLifecycleManager.autoClosed = true;
        socketLifecycleManager.subscriptionClient.getSubscriptionManager().reconnect();
    }

    private final void cancelAutoCloseTimer() {
        TimerHandle timer = autoCloseTimer;
        if (timer != null) {
            timer.dispose();
        }
    }

    // Random delay between the configured auto-close start and end bounds
    private static long getRandomAutoCloseDelay() {
        int autoCloseEndMillis = getAutoCloseEndMillis();
        int autoCloseStartMillis = getAutoCloseStartMillis();
        // nextInt needs a positive bound, so the end must exceed the start. With a start of 10 and
        // an end of 20 minutes, the result is 600000 plus nextInt(600000), which gives 600000 to
        // 1199999 ms.
        return (new Random().nextInt(autoCloseEndMillis - autoCloseStartMillis)) + autoCloseStartMillis;
    }

    private final void onAppStopped() {
        subscriptionClient.removeStateListener(stateListener);
        monitoring = false;
        // socket_bkgd_timeout is in seconds, so a value of 30 posts the stop for 30000 ms later.
        mainHandler.postDelayed(autoCloseRunnable, getSocketBkgdTimeoutMillis());
    }

    private static long getSocketBkgdTimeoutMillis() {
        return ServiceFactory.getInstance().appService.getConfig().getLong("socket_bkgd_timeout") * 1000;
    }

    private static int getMaxConnectRetries() {
        // The configured long is cast to int before it is compared with the counters.
        return (int) ServiceFactory.getInstance().appService.getConfig().getLong("max_connect_retries");
    }

    private static int getAutoCloseStartMillis() {
        // Minutes are converted to milliseconds in int arithmetic, so a value of 5 gives 300000.
        return ((int) ServiceFactory.getInstance().appService.getConfig().getLong("ws_autoclose_start_min")) * 60 * 1000;
    }

    private static int getAutoCloseEndMillis() {
        return ((int) ServiceFactory.getInstance().appService.getConfig().getLong("ws_autoclose_end_min")) * 60 * 1000;
    }

    private static boolean isPushLeaderboardEnabled() {
        return ServiceFactory.getInstance().appService.getConfig().getBoolean("should_enable_push_leaderboard");
    }

    public final class LifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
        /**
         * Started activities minus stopped activities. The change from 0 to 1 marks the foreground
         * and the change from 1 to 0 marks the background.
         */
        private int activityCount;

        public LifecycleCallbacks() {
        }

        @Override
        public void onActivityStarted(Activity activity) {
            NullChecks.checkNotNullParameter(activity, "activity");
            int i = activityCount + 1;
            activityCount = i;
            if (1 == i) {
                startMonitoring();
            }
            // This check runs for every started BaseActivity, not only the first, whenever the
            // feature is enabled and no connection is active.
            if ((activity instanceof BaseActivity) && isPushLeaderboardEnabled() && !active) {
                disconnect();
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            NullChecks.checkNotNullParameter(activity, "activity");
            int i = activityCount - 1;
            activityCount = i;
            // Only the last stopping activity moves the app to the background path.
            if (i == 0) {
                onAppStopped();
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {
            NullChecks.checkNotNullParameter(activity, "activity");
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            NullChecks.checkNotNullParameter(activity, "activity");
        }

        @Override
        public void onActivityPaused(Activity activity) {
            NullChecks.checkNotNullParameter(activity, "activity");
        }

        @Override
        public void onActivityResumed(Activity activity) {
            NullChecks.checkNotNullParameter(activity, "activity");
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            NullChecks.checkNotNullParameter(activity, "activity");
            NullChecks.checkNotNullParameter(bundle, "outState");
        }
    }
}
