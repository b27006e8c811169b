/*
 * Pairs a NotifyType with an arbitrary payload. Both are fixed at construction and only read
 * afterwards, so a Message can be handed on as it is.
 */
package o;

import com.app.dream11.dream11.messagepool.NotifyType;

/**
 * An in-app message: its kind and an optional payload.
 */
public class Message {
    private final NotifyType notifyType;
    private final Object payload;

    public Message(NotifyType notifyType, Object payload) {
        this.notifyType = notifyType;
        this.payload = payload;
    }

    public NotifyType getNotifyType() {
        return notifyType;
    }

    public Object getPayload() {
        return payload;
    }
}
