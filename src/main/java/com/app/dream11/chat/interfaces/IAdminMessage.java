/*
 * An IMessage that also carries a settable integer message type.
 */
package com.app.dream11.chat.interfaces;

public interface IAdminMessage extends IMessage {
    int getMessageType();

    void setMessageType(int messageType);
}
