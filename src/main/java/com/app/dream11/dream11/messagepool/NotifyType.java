package com.app.dream11.dream11.messagepool;

/**
 * The kinds of in-app messages the message pool carries.
 */
public enum NotifyType {
    LOG_OUT,
    UPDATE_FOLLOW_STATUS,
    REACT_CALLBACK
}
