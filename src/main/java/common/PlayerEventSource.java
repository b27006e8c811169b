package common;

import com.alneren.video.base.VideoSource;

import java.util.List;

/**
 * Base for event sources. removeListener requires the listener list to be set first.
 */
public abstract class PlayerEventSource {

    private List<PlayerEventListener> listeners;
    private VideoSource source;

    public VideoSource getSource() {
        return this.source;
    }

    public void removeListener(PlayerEventListener listener) {
        this.listeners.remove(listener);
    }
}
