package o;

import java.util.HashMap;
import java.util.Map;

/**
 * A log line for the in-house pipeline (BaseFeature.pushLogsDataHighway): the event is named by
 * the source it came from and carries the text, as shared.AppFeature sends the same lines.
 */
public final class ReadableRows implements AnalyticsEventModel {
    private final FixedText fixedText;
    private final SourceText sourceText;

    public ReadableRows(FixedText fixedText, SourceText sourceText) {
        this.fixedText = fixedText;
        this.sourceText = sourceText;
    }

    @Override
    public Map<String, Object> properties() {
        Map<String, Object> map = new HashMap<>();
        map.put("eventName", sourceText.getValue());
        map.put("log", fixedText.getValue());
        return map;
    }
}
