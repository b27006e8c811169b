package com.instabug.apm.networking.mapping.uitrace;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Turns a session's ui traces into their upload JSON (written from its implementation,
 * UiTraceJsonSerializer).
 */
public interface UiTraceMapper {

    JSONArray toJsonArray(List uiTraces) throws JSONException;
}
