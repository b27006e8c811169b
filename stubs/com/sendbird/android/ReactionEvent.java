// Stand-in for the Sendbird chat SDK (not served): a reaction added to or removed from a message.
package com.sendbird.android;

public class ReactionEvent {
    public enum ReactionEventAction { ADD, DELETE }

    private final long messageId;
    private final String key;
    private final String userId;
    private final ReactionEventAction operation;
    private final long updatedAt;

    ReactionEvent(long messageId, String key, String userId, ReactionEventAction operation, long updatedAt) {
        this.messageId = messageId;
        this.key = key;
        this.userId = userId;
        this.operation = operation;
        this.updatedAt = updatedAt;
    }

    public long getMessageId() {
        return messageId;
    }

    public String getKey() {
        return key;
    }

    public String getUserId() {
        return userId;
    }

    public ReactionEventAction getOperation() {
        return operation;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }
}
