package common;

/** The name under which the JS bundle registers the app's root component. */
public final class ReactNativeHelper {
    public static final ReactNativeHelper INSTANCE = new ReactNativeHelper();

    private ReactNativeHelper() {
    }

    public String getReactModuleName() {
        return "main";
    }
}
