// Stand-in for the Sendbird chat SDK (not served): a message sent by the service itself.
package com.sendbird.android;

public class AdminMessage extends BaseMessage {
    private final String message;

    AdminMessage(String channelUrl, String message, String customType, String data) {
        super("", channelUrl, customType, data, null);
        this.message = message == null ? "" : message;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
