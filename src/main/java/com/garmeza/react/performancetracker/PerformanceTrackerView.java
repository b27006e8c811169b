package com.garmeza.react.performancetracker;

import android.content.Context;
import android.graphics.Canvas;

import com.facebook.react.views.view.ReactViewGroup;

import o.InterpolatorRes;

/**
 * A React view that reports when it is first drawn: once tracking is enabled, its first draw sends
 * the component's load event (component name, load instance, source screen) through the
 * performance tracker (o.InterpolatorRes), once per view.
 */
public class PerformanceTrackerView extends ReactViewGroup implements InterpolatorRes.TrackingGate {
    private final InterpolatorRes tracker = new InterpolatorRes();
    private boolean trackingEnabled;
    private String componentName = "";
    private String loadInstanceId = "";
    private String source = "";
    private String eventName = "";

    public PerformanceTrackerView(Context context) {
        super(context);
        tracker.setGate(this);
    }

    @Override
    public boolean isTracking() {
        return trackingEnabled;
    }

    public void setTrackingEnabled(boolean trackingEnabled) {
        this.trackingEnabled = trackingEnabled;
    }

    public void setComponentName(String componentName) {
        this.componentName = componentName == null ? "" : componentName;
    }

    public void setLoadInstanceId(String loadInstanceId) {
        this.loadInstanceId = loadInstanceId == null ? "" : loadInstanceId;
    }

    public void setSource(String source) {
        this.source = source == null ? "" : source;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName == null ? "" : eventName;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        tracker.trackOnce(componentName, loadInstanceId, source, eventName);
    }
}
