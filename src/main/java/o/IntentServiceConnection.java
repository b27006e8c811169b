/*
 * Sends intents to a service in the app's own package, binding to it on demand. send wraps each
 * intent in a PendingRequest with a timeout, queues it and drains the queue. Draining hands
 * requests to the bound RequestSender while its binder is alive; otherwise it starts a bind and
 * waits. The bind callbacks either resume draining or, on failure, complete everything still
 * queued. Each request's task completes with null whether it times out or binding fails, so
 * callers cannot tell those outcomes apart. The queue, sender and isBinding are only touched
 * inside methods synchronized on this instance or called from them.
 */
package o;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import com.google.android.gms.common.stats.ConnectionTracker;
import com.google.android.gms.common.util.concurrent.NamedThreadFactory;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

class IntentServiceConnection implements ServiceConnection {

    static class PendingRequest {

        final Intent intent;
        private final TaskCompletionSource<Void> taskCompletionSource = new TaskCompletionSource<>();

        PendingRequest(Intent intent) {
            this.intent = intent;
        }

        void schedule(ScheduledExecutorService executorService) {
            // Intents with FLAG_RECEIVER_FOREGROUND get FOREGROUND_TIMEOUT_MS; all others get 9000
            // ms. When the timeout fires, finishNow completes the task even if the request was
            // never delivered.
            final boolean inForeground = (intent.getFlags() & Intent.FLAG_RECEIVER_FOREGROUND) != 0;
            final ScheduledFuture<?> future =
                    executorService.schedule(
                            () -> {
                                finishNow();
                            },
                            inForeground ? ServiceTimeouts.FOREGROUND_TIMEOUT_MS : 9000L,
                            TimeUnit.MILLISECONDS);
            // cancel scheduled task after intent ends
            getTask().addOnCompleteListener(executorService, task -> future.cancel(false));
        }

        void finishNow() {
            intent.getAction();
            complete();
        }

        Task<Void> getTask() {
            return taskCompletionSource.getTask();
        }

        void complete() {
            // trySetResult ignores a second completion, such as a timeout after the request was
            // already completed, instead of throwing.
            taskCompletionSource.trySetResult(null);
        }
    }

    private final Context context;
    private final Intent intent;
    private final ScheduledExecutorService executor;
    private final Queue<PendingRequest> requests = new ArrayDeque<>();
    private RequestSender sender;
    private boolean isBinding = false;

    IntentServiceConnection(Context context, String action, ScheduledExecutorService executor) {
        // The application context is kept because this connection can outlive whatever component
        // passed its context in.
        this.context = context.getApplicationContext();
        // setPackage limits the bind to a service inside this app.
        this.intent = new Intent(action).setPackage(this.context.getPackageName());
        this.executor = executor;
    }

    IntentServiceConnection(Context context, String action) {
        this(
                context,
                action,
                new ScheduledThreadPoolExecutor(
                        0, new NamedThreadFactory("Firebase-FirebaseInstanceIdServiceConnection")));
    }

    synchronized Task<Void> send(Intent intent) {
        Log.isLoggable("FirebaseMessaging", Log.DEBUG);
        final PendingRequest request = new PendingRequest(intent);
        // The timeout starts before the request is queued, so time spent waiting for a bind counts
        // toward it.
        request.schedule(executor);
        requests.add(request);
        drainQueue();
        return request.getTask();
    }

    private synchronized void drainQueue() {
        Log.isLoggable("FirebaseMessaging", Log.DEBUG);
        while (!requests.isEmpty()) {
            Log.isLoggable("FirebaseMessaging", Log.DEBUG);
            // With no sender or a dead binder, the requests stay queued and a bind is started.
            // onServiceConnected resumes draining once the bind succeeds.
            if (sender == null || !sender.isBinderAlive()) {
                bindService();
                return;
            }
            Log.isLoggable("FirebaseMessaging", Log.DEBUG);
            PendingRequest pendingRequest = requests.poll();
            sender.deliver(pendingRequest);
        }
    }

    private void bindService() {
        Log.isLoggable("FirebaseMessaging", Log.DEBUG);
        // A bind is already in progress; requests added meanwhile wait for its callback.
        if (isBinding) {
            return;
        }

        isBinding = true;
        try {
            if (ConnectionTracker.getInstance()
                    .bindService(
                            context,
                            intent,
                            this,
                            Context.BIND_AUTO_CREATE | 64)) {
                // The bind was accepted; isBinding stays true until onServiceConnected clears it.
                return;
            }
        } catch (SecurityException e) {
        }
        // Binding failed.
        isBinding = false;
        completePending();
    }

    /**
     * Completes all pending tasks with {@code null}.
     */
    private void completePending() {
        while (!requests.isEmpty()) {
            requests.poll().complete();
        }
    }

    @Override
    public synchronized void onServiceConnected(ComponentName componentName, IBinder service) {
        Log.isLoggable("FirebaseMessaging", Log.DEBUG);
        isBinding = false;
        // A binder that is not a RequestSender cannot take requests. Everything queued is
        // completed, and sender keeps its previous value.
        if (service instanceof RequestSender) {
            sender = (RequestSender) service;
            drainQueue(); // Drain the queue now when the service is bound again.
        } else {
            completePending(); // Complete the pending requests and flush the queue.
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        Log.isLoggable("FirebaseMessaging", Log.DEBUG);
        // Draining finds the dead binder and starts a new bind if requests are waiting; with an
        // empty queue nothing happens.
        drainQueue(); // Drain the queue to reconnect again when disconnected.
    }
}
