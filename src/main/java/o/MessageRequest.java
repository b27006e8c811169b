package o;

public class MessageRequest extends setSessionTokenOnHandler {
    private byte[] encryptedMsg0;
    private setPopExit type;

    public MessageRequest(setPopExit type, byte[] encrypted) {
        // The payload is stored after passing through setMainThreadExecutor.valueOf, not as the
        // caller's array.
        encryptedMsg0 = setMainThreadExecutor.valueOf(encrypted);
        this.type = type;
    }

    @Override
    public MediaBrowserServiceCompat$MediaBrowserServiceImplApi26$1 invoke() {
        // A fresh builder is made on every call: first the type, then the payload.
        MediaBrowserServiceCompat$BrowserRoot builder = new MediaBrowserServiceCompat$BrowserRoot(2);
        builder.valueOf(type);
        builder.valueOf(new hasMediaControlPermission(encryptedMsg0));

        return new isEnabledNotificationListener(builder);
    }
}
