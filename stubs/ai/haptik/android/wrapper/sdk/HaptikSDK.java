package ai.haptik.android.wrapper.sdk;

/**
 * Stand-in for the Haptik chat-bot SDK (not served by any registry). A plain stand-in: the SDK's
 * signed-in user lives inside the SDK, which is not here, so logout() has nothing to clear, and a
 * conversation launch is only kept as the last one asked for (the SDK's chat screen is not here).
 */
public final class HaptikSDK {
    private static volatile Object[] lastLaunch;

    public void launchConversation(android.app.Activity activity, String launchMessage,
            java.util.Map<String, ?> attributes, java.util.Map<String, String> customData) {
        lastLaunch = new Object[]{launchMessage, attributes, customData};
    }

    public void logout() {
    }
}
