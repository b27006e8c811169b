package common;

import java.util.HashMap;
import java.util.Map;

import o.AnalyticsEvent;
import o.MessageId;

/** Analytics event: a reaction's tab picked in the view-all sheet. */
public final class ReactionTabSelectedEvent implements AnalyticsEvent {
    private final ChannelUrl channelUrl;
    private final MessageId messageId;
    private final ReactionId reactionId;
    private final SenderId senderId;

    public ReactionTabSelectedEvent(final ChannelUrl channelUrl, final MessageId messageId, final ReactionId reactionId, final SenderId senderId) {
        this.channelUrl = channelUrl;
        this.messageId = messageId;
        this.reactionId = reactionId;
        this.senderId = senderId;
    }

    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("eventName", "ReactionTabSelected");
        map.put("channelUrl", channelUrl.getValue());
        map.put("messageId", messageId.getValue());
        map.put("reactionId", reactionId.getValue());
        map.put("senderId", senderId.getValue());
        return map;
    }
}
