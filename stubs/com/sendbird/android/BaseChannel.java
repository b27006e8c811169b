// Stand-in for the Sendbird chat SDK (not served): what every channel of the in-memory service has.
package com.sendbird.android;

public abstract class BaseChannel {

    /** Serialized objects are not kept by this stand-in, which has no serialized format. */
    public static BaseChannel buildFromSerializedData(byte[] data) {
        // Sendbird's own SDK rebuilds a channel from bytes produced by its serialize method, while
        // this stub throws on every call, whatever the data.
        throw new UnsupportedOperationException("serialized BaseChannel data is not supported by this stand-in");
    }
    public interface SendUserMessageHandler { void onSent(UserMessage message, SendBirdException e); }

    public interface SendFileMessageHandler { void onSent(FileMessage message, SendBirdException e); }

    public interface ReactionHandler { void onResult(ReactionEvent event, SendBirdException e); }

    public interface CompletionHandler { void onResult(SendBirdException e); }

    final String url;
    String name;
    String coverUrl;
    String data;
    final String customType;
    final long createdAt;
    boolean frozen;

    BaseChannel(String url, String name, String coverUrl, String data, String customType) {
        this.url = url;
        this.name = name == null ? "" : name;
        this.coverUrl = coverUrl == null ? "" : coverUrl;
        this.data = data == null ? "" : data;
        this.customType = customType == null ? "" : customType;
        this.createdAt = SendBird.nextTimestamp();
    }

    public String getUrl() {
        return url;
    }

    public String getName() {
        return name;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getData() {
        return data;
    }

    public String getCustomType() {
        return customType;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public boolean isFrozen() {
        return frozen;
    }
}
