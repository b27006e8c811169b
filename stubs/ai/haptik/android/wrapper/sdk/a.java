package ai.haptik.android.wrapper.sdk;

/**
 * Stand-in for the Haptik chat-bot SDK's event type (the SDK is not served; the SDK names it a):
 * what o.SdkEventListener is told; no member is called.
 */
public class a {
}
