/*
 * Carries a video event type alongside the event type that is handed to FeatureUpdate.
 */
package common;

import com.app.dream11.core.event.EventType;
import com.app.dream11.leaguelisting.brightcovepip.VideoEventType;
import com.app.dream11.model.FeatureUpdate;

public final class VideoEventUpdate extends FeatureUpdate {
    private VideoEventType videoEventType;

    public VideoEventUpdate(VideoEventType videoEventType, EventType eventType) {
        super(eventType);
        // Both arguments are checked only after super has received eventType, because the super
        // call must come first.
        ParameterChecks.checkNotNull(videoEventType, "brightCoveVideoEventType");
        ParameterChecks.checkNotNull(eventType, "eventType");
        this.videoEventType = videoEventType;
    }

    public final VideoEventType getVideoEventType() {
        return this.videoEventType;
    }
}
