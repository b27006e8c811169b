package common;

/**
 * The video SDK's process-wide state: its logger and whether the host reports its own lifecycle
 * (when it does not, FCVideoPlayer reports foreground and background to AppLifecycle itself).
 */
public final class VideoSdk {
    private static final VideoSdk INSTANCE = new VideoSdk();

    private Logger logger;
    private boolean hostLifecycle;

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

    public boolean hasHostLifecycle() {
        return hostLifecycle;
    }
}
