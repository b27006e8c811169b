package internal;

import com.alneren.video.base.ExoPlayerConfig;

/**
 * The video player's settings shared by every player view.
 */
public final class PlayerSettings {
    private static final PlayerSettings INSTANCE = new PlayerSettings();

    private ExoPlayerConfig exoPlayerConfig = new ExoPlayerConfig();

    public static PlayerSettings getInstance() {
        return INSTANCE;
    }

    public ExoPlayerConfig getExoPlayerConfig() {
        return exoPlayerConfig;
    }

    public void setExoPlayerConfig(ExoPlayerConfig exoPlayerConfig) {
        this.exoPlayerConfig = exoPlayerConfig;
    }
}
