package com.app.dream11.chat.interfaces;

/** A message of a kind this app version cannot show; the window gives it the unsupported row. */
public interface IUnsupportedMessages extends IMessage {
}
