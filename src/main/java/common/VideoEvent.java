package common;

import java.util.HashMap;
import java.util.Map;

/**
 * One named event of the video player with its data (for example "play", "progress" with
 * "playheadPosition", "onError" with "errorCode").
 */
public class VideoEvent {
    private final String name;
    private final Map<String, Object> data;

    public VideoEvent(String name, Map<String, ?> data) {
        this.name = name;
        this.data = data == null ? new HashMap<String, Object>() : new HashMap<String, Object>(data);
    }

    public String name() {
        return name;
    }

    public Map<String, Object> data() {
        return data;
    }

    public Object value(String key) {
        return data.get(key);
    }

    @Override
    public String toString() {
        return "VideoEvent(" + name + ", " + data + ")";
    }
}
