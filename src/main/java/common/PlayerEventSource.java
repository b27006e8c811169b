package common;

import com.alneren.video.base.VideoSource;

import java.util.ArrayList;
import java.util.List;

/**
 * Base for event sources. The listener list starts out empty.
 */
public abstract class PlayerEventSource {

    private List<PlayerEventListener> listeners = new ArrayList<>();
    private VideoSource source;

    public VideoSource getSource() {
        return this.source;
    }

    public void removeListener(PlayerEventListener listener) {
        this.listeners.remove(listener);
    }
}
