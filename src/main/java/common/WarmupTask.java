package common;

import android.content.Context;
import android.os.MessageQueue;
import android.webkit.WebSettings;

/**
 * Runs once the main thread is first idle: loads the web view's default user agent, the slow
 * first step of the first web page, so screens that open one later start faster.
 */
public final class WarmupTask implements MessageQueue.IdleHandler {
    private final Context context;

    public WarmupTask(Context context) {
        this.context = context;
    }

    @Override
    public boolean queueIdle() {
        try {
            WebSettings.getDefaultUserAgent(context);
        } catch (RuntimeException e) {
            Logger.log("warmup: " + e.getMessage());
        }
        return false;
    }
}
