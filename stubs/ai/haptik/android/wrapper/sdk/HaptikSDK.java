package ai.haptik.android.wrapper.sdk;

/**
 * Stand-in for the Haptik chat-bot SDK (not served by any registry). A plain stand-in: the SDK's
 * signed-in user lives inside the SDK, which is not here, so logout() has nothing to clear.
 */
public final class HaptikSDK {

    public void logout() {
    }
}
