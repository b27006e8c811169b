package com.garmeza.react.performancetracker;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewGroupManager;
import com.facebook.react.uimanager.annotations.ReactProp;

/**
 * JS wraps a component in this view to time its load: the props name the component, its load
 * instance, the screen it came from and the event; the view sends the event on its first draw.
 */
public class PerformanceTrackerViewManager extends ViewGroupManager<PerformanceTrackerView> {
    public static final String REACT_CLASS = "PerformanceTrackerView";

    public PerformanceTrackerViewManager(ReactApplicationContext context) {
    }

    @Override
    public String getName() {
        return REACT_CLASS;
    }

    @Override
    protected PerformanceTrackerView createViewInstance(ThemedReactContext reactContext) {
        return new PerformanceTrackerView(reactContext);
    }

    @ReactProp(name = "enableTracker", defaultBoolean = false)
    public void setEnableTracker(PerformanceTrackerView view, boolean enabled) {
        view.setTrackingEnabled(enabled);
    }

    @ReactProp(name = "componentName")
    public void setComponentName(PerformanceTrackerView view, String componentName) {
        view.setComponentName(componentName);
    }

    @ReactProp(name = "loadInstanceId")
    public void setLoadInstanceId(PerformanceTrackerView view, String loadInstanceId) {
        view.setLoadInstanceId(loadInstanceId);
    }

    @ReactProp(name = "source")
    public void setSource(PerformanceTrackerView view, String source) {
        view.setSource(source);
    }

    @ReactProp(name = "eventName")
    public void setEventName(PerformanceTrackerView view, String eventName) {
        view.setEventName(eventName);
    }
}
