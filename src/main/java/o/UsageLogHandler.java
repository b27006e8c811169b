package o;

import java.util.logging.Handler;
import java.util.logging.LogRecord;

import okhttp3.internal.platform.android.AndroidLogHandler;

/**
 * A [Handler] for [Logger] which forwards all logs to OkHttp's [AndroidLogHandler].
 *
 * You should never instantiate this handler directly. Use [INSTANCE]
 * instead.
 */
public final class UsageLogHandler extends Handler {
    public static final UsageLogHandler INSTANCE = new UsageLogHandler();

    private UsageLogHandler() {
    }

    /**
     * Records are passed on as they arrive, so there is nothing to close or flush.
     */
    @Override
    public void close() {
    }

    @Override
    public void flush() {
    }

    @Override
    public void publish(LogRecord record) {
        // The message is passed as stored, so record parameters are not filled in.
        AndroidLogHandler.INSTANCE.publish(record);
    }
}
