package com.app.dream11.model;

import android.os.Bundle;

import com.app.dream11.utils.FlowStates;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

import o.NumberArgs;

/**
 * A request to open a screen: which one (a FlowStates value), the extras it is opened with, the
 * state it was opened from, an overlay state to show on top once it is handled, and whether the
 * task is cleared or the current activity finished. It travels inside an Intent under "Flow_State".
 */
public class FlowState implements Serializable {
    private static final long serialVersionUID = 1L;

    private final FlowStates flowState;
    private final LinkedHashMap<String, Serializable> extras = new LinkedHashMap<>();
    private final FlowState sourceState;
    private FlowState overLayState;
    private boolean taskToBeCleared;
    private boolean activityToBeFinished;

    public FlowState(FlowStates flowState) {
        this(flowState, null);
    }

    public FlowState(FlowStates flowState, FlowState sourceState) {
        this.flowState = flowState;
        this.sourceState = sourceState;
    }

    /**
     * Also keeps the league slug the screen is opened for.
     */
    public FlowState(FlowStates flowState, FlowState sourceState, String wlsSlug) {
        this(flowState, sourceState);
        putExtra("wlsSlug", wlsSlug);
    }

    /**
     * Kotlin's default-argument form: bit 2 of mask leaves sourceState out.
     */
    public FlowState(FlowStates flowState, FlowState sourceState, int mask, Object marker) {
        this(flowState, (mask & 2) != 0 ? null : sourceState);
    }

    public FlowStates getFlowState() {
        return flowState;
    }

    public FlowState getSourceState() {
        return sourceState;
    }

    public FlowState getOverLayState() {
        return overLayState;
    }

    public void putExtra(String key, Serializable value) {
        extras.put(key, value);
    }

    public void putAllExtras(Map<String, Serializable> map) {
        extras.putAll(map);
    }

    public Serializable getExtra(String key) {
        return extras.get(key);
    }

    public boolean containsKey(String key) {
        return extras.containsKey(key);
    }

    public String getString(String key) {
        return getString(key, null);
    }

    public String getString(String key, String defaultValue) {
        Object value = extras.get(key);
        return value == null ? defaultValue : value.toString();
    }

    /**
     * Numbers are read as ints; a numeric string is parsed. Anything else gives the default.
     */
    public int getInt(String key, int defaultValue) {
        return NumberArgs.intOrDefault(extras.get(key), defaultValue);
    }

    /**
     * Numbers are read as doubles; a numeric string is parsed. Anything else gives 0.0.
     */
    public double getDouble(String key) {
        Object value = extras.get(key);
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof String) {
            try {
                return Double.parseDouble((String) value);
            } catch (NumberFormatException ignored) {
            }
        }
        return 0.0;
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        Object value = extras.get(key);
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof String) {
            return Boolean.parseBoolean((String) value);
        }
        return defaultValue;
    }

    /**
     * The extras as a Bundle, each value under its key.
     */
    public Bundle getExtras() {
        Bundle bundle = new Bundle();
        for (Map.Entry<String, Serializable> entry : extras.entrySet()) {
            bundle.putSerializable(entry.getKey(), entry.getValue());
        }
        return bundle;
    }

    /**
     * The next screen replaces every activity of the current task.
     */
    public void clearTask() {
        taskToBeCleared = true;
    }

    public boolean isTaskToBeCleared() {
        return taskToBeCleared;
    }

    public boolean isActivityToBeFinished() {
        return activityToBeFinished;
    }

    @Override
    public String toString() {
        return "FlowState{" + flowState + ", extras=" + extras + "}";
    }
}
