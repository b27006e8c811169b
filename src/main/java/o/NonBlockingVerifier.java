package o;

import io.reactivex.internal.schedulers.NonBlockingThread;
import io.reactivex.plugins.RxJavaPlugins;

public final class NonBlockingVerifier {
    public static void verifyNonBlocking() {
        // Throws when RxJavaPlugins.isFailOnNonBlockingScheduler() holds and either the current thread is a NonBlockingThread or
        // RxJavaPlugins.onBeforeBlocking() holds. The message names the thread.
        if (RxJavaPlugins.isFailOnNonBlockingScheduler() && (Thread.currentThread() instanceof NonBlockingThread || RxJavaPlugins.onBeforeBlocking())) {
            StringBuilder sb = new StringBuilder();
            sb.append("Attempt to block on a Scheduler ");
            sb.append(Thread.currentThread().getName());
            sb.append(" that doesn't support blocking operators as they may lead to deadlock");
            throw new IllegalStateException(sb.toString());
        }
    }
}
