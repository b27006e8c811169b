/*
 * React Native view manager delegate that handles the "type" prop itself. It casts that prop's
 * value to String and passes it to the manager's setType. Every other prop goes to the base
 * delegate.
 */
package app;

import android.view.View;

import com.facebook.react.uimanager.BaseViewManagerDelegate;
import com.facebook.react.uimanager.BaseViewManagerInterface;

/**
 * U must implement both interfaces so that mViewManager can be cast to TypedViewManagerInterface
 * below.
 */
public class TypedViewManagerDelegate<T extends View, U extends BaseViewManagerInterface<T> & TypedViewManagerInterface<T>> extends BaseViewManagerDelegate<T, U> {
    public TypedViewManagerDelegate(U u) {
        super(u);
    }

    @Override
    public void setProperty(T t, String str, Object obj) {
        str.hashCode();
        // A non-string value for "type" fails the String cast with ClassCastException, while null
        // passes through unchanged.
        if (str.equals("type")) {
            ((TypedViewManagerInterface) super.mViewManager).setType(t, (String) obj);
        } else {
            super.setProperty(t, str, obj);
        }
    }
}
