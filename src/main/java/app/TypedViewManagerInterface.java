package app;

import android.view.View;

/**
 * The view manager side of a React Native view with a "type" prop (TypedViewManagerDelegate
 * hands it the prop).
 */
public interface TypedViewManagerInterface<T extends View> {
    void setType(T view, String type);
}
