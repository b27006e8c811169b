package internal;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import app.PlayerLogger;
import com.alneren.video.players.FCBaseExoPlayerView;

/**
 * Keeps a player view's retry state: the stream URLs that failed and the bitrate last played.
 */
public final class RetryManager {
    private final WeakReference<FCBaseExoPlayerView> view;
    private final PlayerLogger logger;
    private final List<String> failedUrls = new ArrayList<>();
    private int actualBitrate;

    public RetryManager(WeakReference<FCBaseExoPlayerView> view, PlayerLogger logger) {
        this.view = view;
        this.logger = logger;
    }

    public void addFailedUrl(String url) {
        failedUrls.add(url);
    }

    public List<String> getFailedUrls() {
        return new ArrayList<>(failedUrls);
    }

    public void setActualBitrate(int bitrate) {
        actualBitrate = bitrate;
    }

    public int getActualBitrate() {
        return actualBitrate;
    }

    public void reset() {
        failedUrls.clear();
        actualBitrate = 0;
        logger.log(4, "RetryManager", "reset");
    }
}
