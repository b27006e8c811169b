// Stand-in for the Sendbird chat SDK (not served): a message stored by the in-memory chat service.
package com.sendbird.android;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseMessage {

    /** Serialized objects are not kept by this stand-in, which has no serialized format. */
    public static BaseMessage buildFromSerializedData(byte[] data) {
        // Sendbird's own SDK rebuilds a message from bytes produced by its serialize method, while
        // this stub throws on every call instead.
        throw new UnsupportedOperationException("serialized BaseMessage data is not supported by this stand-in");
    }
    long messageId;
    final String requestId;
    final String channelUrl;
    long createdAt;
    final String customType;
    final String data;
    final User sender;
    final List<Reaction> reactions = new ArrayList<>();

    BaseMessage(String requestId, String channelUrl, String customType, String data, User sender) {
        this.requestId = requestId;
        this.channelUrl = channelUrl;
        this.customType = customType == null ? "" : customType;
        this.data = data == null ? "" : data;
        this.sender = sender;
    }

    public long getMessageId() {
        return messageId;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getChannelUrl() {
        return channelUrl;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public String getCustomType() {
        return customType;
    }

    public String getData() {
        return data;
    }

    public abstract String getMessage();

    public List<Reaction> getReactions() {
        return new ArrayList<>(reactions);
    }

    /** Brings this copy of a message up to date with a reaction event from the service. */
    public boolean applyReactionEvent(ReactionEvent event) {
        if (event == null || event.getMessageId() != messageId) return false;
        Reaction reaction = null;
        for (Reaction r : reactions) {
            if (r.getKey().equals(event.getKey())) reaction = r;
        }
        if (event.getOperation() == ReactionEvent.ReactionEventAction.ADD) {
            if (reaction == null) {
                reaction = new Reaction(event.getKey());
                reactions.add(reaction);
            }
            if (!reaction.userIds.contains(event.getUserId())) reaction.userIds.add(event.getUserId());
            reaction.updatedAt = event.getUpdatedAt();
        } else if (reaction != null) {
            reaction.userIds.remove(event.getUserId());
            if (reaction.userIds.isEmpty()) reactions.remove(reaction);
        }
        return true;
    }
}
