package o;

import java.util.concurrent.TimeUnit;

/**
 * How long a request to the in-app service may wait before it completes by itself. A request whose
 * intent came with FLAG_RECEIVER_FOREGROUND waits as long as the messaging wake lock is held, one
 * minute; others wait 9 seconds (IntentServiceConnection).
 */
final class ServiceTimeouts {
    static final long FOREGROUND_TIMEOUT_MS = TimeUnit.MINUTES.toMillis(1);

    private ServiceTimeouts() {
    }
}
