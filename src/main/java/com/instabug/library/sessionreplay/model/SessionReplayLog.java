package com.instabug.library.sessionreplay.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One entry of a session replay: its type and the JSON sent for it.
 */
public interface SessionReplayLog {

    String getLogType();

    JSONObject getSrJsonRep() throws JSONException;
}
