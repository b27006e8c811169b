/*
 * A plain text message; it adds nothing to IMessage.
 */
package com.app.dream11.chat.interfaces;

public interface ITextMessage extends IMessage {
}
