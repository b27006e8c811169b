package internal;

import com.alneren.video.base.ExoPlayerConfig;

/**
 * The video player's settings shared by every player view.
 */
public final class PlayerSettings {
    private static final PlayerSettings INSTANCE = new PlayerSettings();

    private ExoPlayerConfig exoPlayerConfig = new ExoPlayerConfig();
    private int sessionCount;

    public static PlayerSettings getInstance() {
        return INSTANCE;
    }

    /** Counts the playback sessions started in this process; each call starts the next one. */
    public synchronized int loadSession() {
        return ++sessionCount;
    }

    /** Conviva's SDK is not on this build's class path, so its sessions stay off. */
    public boolean isConvivaEnabled() {
        return false;
    }

    public ExoPlayerConfig getExoPlayerConfig() {
        return exoPlayerConfig;
    }

    public void setExoPlayerConfig(ExoPlayerConfig exoPlayerConfig) {
        this.exoPlayerConfig = exoPlayerConfig;
    }
}
