package com.app.dream11.model;

import java.io.Serializable;
import java.util.HashMap;

/**
 * What a screen opened for a result hands back: whether it succeeded, and its extras. It travels
 * in the result Intent.
 */
public class FlowStateResult implements Serializable {
    private static final long serialVersionUID = 1L;

    private final boolean success;
    private final HashMap<String, Serializable> extras = new HashMap<>();

    public FlowStateResult(boolean success) {
        this.success = success;
    }

    public boolean getSuccess() {
        return success;
    }

    public void putExtra(String key, Serializable value) {
        extras.put(key, value);
    }

    public Serializable getExtra(String key) {
        return extras.get(key);
    }

    public String getStringExtra(String key) {
        Object value = extras.get(key);
        return value == null ? null : value.toString();
    }
}
