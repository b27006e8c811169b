package common;

import android.content.Context;

import com.alneren.video.network.NetworkUtil;

/**
 * The video SDK's process-wide state: its logger and whether the host reports its own lifecycle
 * (when it does not, FCVideoPlayer reports foreground and background to AppLifecycle itself).
 */
public final class VideoSdk {
    private static final VideoSdk INSTANCE = new VideoSdk();

    private Logger logger;
    private boolean hostLifecycle;
    private Context networkContext;

    private VideoSdk() {
    }

    public static VideoSdk getInstance() {
        return INSTANCE;
    }

    public synchronized void ensureInitialized() {
        if (logger == null) {
            logger = new Logger(this);
        }
    }

    public Logger logger() {
        ensureInitialized();
        return logger;
    }

    /** Players hear connectivity through NetworkUtil: it watches the application's network once. */
    public synchronized void watchNetwork(Context context) {
        Context application = context.getApplicationContext();
        if (networkContext != application) {
            networkContext = application;
            NetworkUtil.getInstance().register(application);
        }
    }

    public boolean hasHostLifecycle() {
        return hostLifecycle;
    }
}
