/*
 * React Native view manager delegate that adds no property handling of its own, because
 * setProperty passes every name and value unchanged to BaseViewManagerDelegate.
 */
package app;

import android.view.View;

import com.facebook.react.uimanager.BaseViewManagerDelegate;
import com.facebook.react.uimanager.BaseViewManagerInterface;

public class PassThroughViewDelegate<T extends View, U extends BaseViewManagerInterface<T>>
        extends BaseViewManagerDelegate<T, U> {

    public PassThroughViewDelegate(U viewManager) {
        super(viewManager);
    }

    @Override
    public void setProperty(T view, String propName, Object value) {
        super.setProperty(view, propName, value);
    }
}
