/*
 * A view manager that creates DreamListConditional views and copies the boolean "conditional" prop
 * onto each one. It reads its registered name from DreamListConditional, so the JS component name
 * is defined in a single place.
 */
package com.garmeza.react.dreamlist;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewGroupManager;
import com.facebook.react.uimanager.annotations.ReactProp;

public final class DreamListConditionalManager extends ViewGroupManager<DreamListConditional> {
    @NonNull
    private final ReactApplicationContext context;

    public DreamListConditionalManager(@NonNull ReactApplicationContext context) {
        this.context = context;
    }

    @Override
    @NonNull
    public String getName() {
        // Returns the name held in DreamListConditional's static field, so both classes always
        // agree on it.
        return DreamListConditional.Companion.getName();
    }

    @NonNull
    public final ReactApplicationContext getContext() {
        return this.context;
    }

    @ReactProp(name = "conditional")
    public final void setConditional(@NonNull DreamListConditional view, boolean value) {
        view.setConditional(value);
    }

    @Override
    @NonNull
    protected DreamListConditional createViewInstance(@NonNull ThemedReactContext reactContext) {
        return new DreamListConditional(reactContext);
    }
}
