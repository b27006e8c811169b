// Stand-in for the Sendbird chat SDK (not served): a text message.
package com.sendbird.android;

public class UserMessage extends BaseMessage {
    public enum RequestState { NONE, PENDING, FAILED, SUCCEEDED }

    private final String message;
    RequestState requestState = RequestState.PENDING;

    UserMessage(String requestId, String channelUrl, String message, String customType, String data, User sender) {
        super(requestId, channelUrl, customType, data, sender);
        this.message = message == null ? "" : message;
    }

    @Override
    public String getMessage() {
        return message;
    }

    public User getSender() {
        return sender;
    }

    public RequestState getRequestState() {
        return requestState;
    }
}
