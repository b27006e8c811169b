/*
 * Marks a chat channel as a group channel; it adds nothing to IChatChannel.
 */
package com.app.dream11.chat.interfaces;

public interface IGroupChatChannel extends IChatChannel {
}
