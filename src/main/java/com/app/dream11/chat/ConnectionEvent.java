package com.app.dream11.chat;

/**
 * Connection lifecycle states. INVALID_TOKEN is reported apart from the general CONNECTION_ERROR.
 */
public enum ConnectionEvent {
  CONNECTION_STARTED,
    CONNECTION_SUCCESS,
    RECONNECTION_STARTED,
    RECONNECTION_SUCCESS,
    INVALID_TOKEN,
    CONNECTION_ERROR;

  private ConnectionEvent() {}

}
