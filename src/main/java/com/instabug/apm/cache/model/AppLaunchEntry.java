package com.instabug.apm.cache.model;

import java.util.Map;

/**
 * One app launch as the session records it: its screen, type (cold, warm or hot), start time and
 * duration in microseconds, and its per-stage metrics.
 */
public class AppLaunchEntry {

    private String screenName;
    private String type;
    private long startTime;
    private long duration;
    private Map<String, String> metrics;

    public String getScreenName() {
        return screenName;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public String getLaunchType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public Map<String, String> getMetrics() {
        return metrics;
    }

    public void setMetrics(Map<String, String> metrics) {
        this.metrics = metrics;
    }
}
