/*
 * React Native view manager for DreamListCell views, registered under the JS name
 * "RNDDreamListCell". It creates a cell for each JS instance, passes the "bindings" prop map to
 * the cell, and declares one bubbling event, "onBindIndex", that the cell can send back to JS.
 */
package com.garmeza.react.dreamlist;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewGroupManager;
import com.facebook.react.uimanager.annotations.ReactProp;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class DreamListCellManager extends ViewGroupManager<DreamListCell> {

    @NonNull
    private final ReactApplicationContext context;

    public DreamListCellManager(@NonNull ReactApplicationContext context) {
        this.context = context;
    }

    @Override
    @NonNull
    public String getName() {
        return "RNDDreamListCell";
    }

    @NonNull
    public final ReactApplicationContext getContext() {
        return this.context;
    }

    @Override
    @NonNull
    protected DreamListCell createViewInstance(@NonNull ThemedReactContext reactContext) {
        return new DreamListCell(reactContext);
    }

    /**
     * A null map is dropped rather than passed on, so clearing the prop in JS leaves the cell's
     * previous binding in place.
     */
    @ReactProp(name = "bindings")
    public final void setBindings(@NonNull DreamListCell view, @Nullable ReadableMap readableMap) {
        if (readableMap != null) {
            view.setBinding(readableMap);
        }
    }

    @Override
    @Nullable
    public Map<String, Object> getExportedCustomBubblingEventTypeConstants() {
        // This builds {onBindIndex: {phasedRegistrationNames: {bubbled: "onBindIndex"}}}, which
        // tells React Native to send a native onBindIndex event to the JS onBindIndex handler
        // during the bubbling phase.
        return MapsKt.mapOf(TuplesKt.to("onBindIndex", MapsKt.mapOf(TuplesKt.to("phasedRegistrationNames", MapsKt.mapOf(TuplesKt.to("bubbled", "onBindIndex"))))));
    }
}
