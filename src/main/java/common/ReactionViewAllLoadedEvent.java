/*
 * Builds the flat property map for one analytics event from three typed ids. toMap reads each
 * wrapper's value on every call, so all three wrappers must be non-null by the time it runs.
 */
package common;

import java.util.HashMap;
import java.util.Map;

import o.AnalyticsEvent;
import o.MessageId;

/** Analytics event: the view-all reactions sheet opened. */
public final class ReactionViewAllLoadedEvent implements AnalyticsEvent {
    private final ChannelUrl channelUrl;
    private final MessageId messageId;
    private final SenderId senderId;

    public ReactionViewAllLoadedEvent(final ChannelUrl channelUrl, final MessageId messageId, final SenderId senderId) {
        this.channelUrl = channelUrl;
        this.messageId = messageId;
        this.senderId = senderId;
    }

    @Override
    public Map<String, Object> toMap() {
        // A fresh map is made on each call, so a caller may change it without touching the event.
        Map<String, Object> map = new HashMap<>();
        map.put("eventName", "ReactionViewAllLoaded");
        map.put("channelUrl", channelUrl.getValue());
        map.put("messageId", messageId.getValue());
        map.put("senderId", senderId.getValue());
        return map;
    }
}
