// Stand-in for the Sendbird chat SDK (not served): a message that points at a file by URL.
package com.sendbird.android;

public class FileMessage extends BaseMessage {
    public enum RequestState { NONE, PENDING, FAILED, SUCCEEDED }

    private final String url;
    private final String name;
    private final String type;
    RequestState requestState = RequestState.PENDING;

    FileMessage(String requestId, String channelUrl, String url, String name, String type, String customType, String data, User sender) {
        super(requestId, channelUrl, customType, data, sender);
        this.url = url;
        this.name = name;
        this.type = type;
    }

    @Override
    public String getMessage() {
        return "";
    }

    public String getUrl() {
        return url;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public User getSender() {
        return sender;
    }

    public RequestState getRequestState() {
        return requestState;
    }
}
