package common;

/**
 * Tells the app's screens how a partner sign-up or payment page in the web viewer ended, as
 * refresh events: the page was left, or its payment went through.
 */
public class SignupHandler {
    public static final String WEB_EXIT = "webview_exit";
    public static final String PAYMENT_SUCCESS = "payment_success";

    public void onExit() {
        RefreshEvents.getInstance().post(WEB_EXIT);
    }

    public void onPaymentSuccess() {
        RefreshEvents.getInstance().post(PAYMENT_SUCCESS);
    }
}
