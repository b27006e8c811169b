package common;

import com.alneren.video.FCVideoPlayer;
import com.alneren.video.base.VideoSource;
import com.alneren.video.players.alneren.AlnerenPlayerView;
import com.alneren.video.session.VideoSessionState;

import app.NoCastDevice;
import app.VideoSession;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps one video session per video source (sources compare by their unique id) and which of them
 * plays at the moment. A player asking for a source that already has a live session takes that
 * session over, so the stream goes on in the new place.
 */
public final class VideoSessionManager {
    private static final Map<VideoSource, VideoSession> sessions = new HashMap<>();
    private static VideoSession activeSession;

    private VideoSessionManager() {
    }

    public static synchronized VideoSession createSession(VideoSource videoSource, FCVideoPlayer player) {
        VideoSdk.getInstance().watchNetwork(player.getContext());
        VideoSession session = sessions.get(videoSource);
        if (session == null || session.getSessionState() == VideoSessionState.FINISHED
                || session.getSessionState() == VideoSessionState.ERROR) {
            session = new VideoSession(videoSource, new AlnerenPlayerView(player.getContext()),
                    new NoCastDevice(), player, VideoSdk.getInstance().logger());
            sessions.put(videoSource, session);
        }
        session.attach(player);
        return session;
    }

    public static synchronized VideoSession activeSession() {
        return activeSession;
    }

    public static synchronized void setActiveSession(VideoSession session) {
        activeSession = session;
    }

    public static synchronized void removeSession(VideoSource videoSource) {
        VideoSession removed = sessions.remove(videoSource);
        if (removed != null && removed == activeSession) {
            activeSession = null;
        }
    }

    /**
     * No playback analytics session is kept for a source (nothing starts app.VideoSessionAnalytics
     * for one), so there is nothing to close.
     */
    public static void clearAnalytics(VideoSource videoSource) {
        VideoSdk.getInstance().logger().log(4, "VideoSessionManager", "clearAnalytics " + videoSource.getUniqueId());
    }
}
