package internal;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import app.PlayerLogger;
import com.alneren.video.players.FCBaseExoPlayerView;
import o.ExoAnalyticsListener;

/**
 * Keeps a player view's retry state: the stream URLs that failed (as its player's load listener
 * records them: url to response headers and status) and the bitrate last played.
 */
public final class RetryManager {
    private final WeakReference<FCBaseExoPlayerView> view;
    private final PlayerLogger logger;
    private final ExoAnalyticsListener loads;
    private int actualBitrate;

    public RetryManager(WeakReference<FCBaseExoPlayerView> view, PlayerLogger logger) {
        this.view = view;
        this.logger = logger;
        this.loads = new ExoAnalyticsListener(view, logger);
    }

    /** The listener the view's player reports its loads to. */
    public ExoAnalyticsListener getLoadListener() {
        return loads;
    }

    public Map<String, Map<String, String>> getFailedUrls() {
        return new HashMap<>(loads.getRequestInfo());
    }

    public void setActualBitrate(int bitrate) {
        actualBitrate = bitrate;
    }

    public int getActualBitrate() {
        return actualBitrate;
    }

    public void reset() {
        loads.getRequestInfo().clear();
        actualBitrate = 0;
        logger.log(4, "RetryManager", "reset");
    }
}
