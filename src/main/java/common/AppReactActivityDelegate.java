package common;

import com.facebook.react.ReactActivity;
import com.facebook.react.ReactActivityDelegate;

/** The React delegate of the app's screens: renders the named root component of the JS app. */
public class AppReactActivityDelegate extends ReactActivityDelegate {
    public AppReactActivityDelegate(ReactActivity activity, String mainComponentName) {
        super(activity, mainComponentName);
    }
}
