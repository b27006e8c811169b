package common;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/** The route and its values a React screen is opened with. */
public class LaunchParams implements Serializable {
    final Map<String, String> values = new HashMap<>();

    public LaunchParams(Map<String, String> values) {
        this.values.putAll(values);
    }
}
