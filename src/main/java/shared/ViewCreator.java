package shared;

import android.view.View;

import com.facebook.react.uimanager.UIManagerModule;

/** Finds the native view JS rendered under a tag, for a DreamList cell's bindings. */
public final class ViewCreator {
    private final UIManagerModule uiManager;

    public ViewCreator(UIManagerModule uiManager) {
        this.uiManager = uiManager;
    }

    public View create(int tag, String viewName) {
        View view = uiManager.resolveView(tag);
        if (view == null) {
            throw new IllegalStateException("No " + viewName + " view with tag " + tag);
        }
        return view;
    }
}
