package common;

import android.os.Looper;
import android.os.MessageQueue;

/**
 * Work the main thread runs when it has nothing else to do: each hook registered runs once the
 * main looper goes idle.
 */
public final class GlobalHooks {
    private static final GlobalHooks instance = new GlobalHooks();

    private GlobalHooks() {
    }

    public static GlobalHooks getInstance() {
        return instance;
    }

    public void register(MessageQueue.IdleHandler hook) {
        Looper.getMainLooper().getQueue().addIdleHandler(hook);
    }
}
