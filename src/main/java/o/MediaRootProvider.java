package o;

public class MediaRootProvider extends setSessionTokenOnHandler {
    MultiDexExtractor$1 primary;
    ActionOnlyNavDirections secondary;

    private MediaRootProvider(MediaBrowserServiceCompat$MediaBrowserServiceImplApi26 mediaBrowserServiceImplApi26) {
        this.primary = MultiDexExtractor$1.$values(mediaBrowserServiceImplApi26.Instrument(0));
        // secondary is set only when ag$a() returns 2; otherwise it stays null.
        if (mediaBrowserServiceImplApi26.ag$a() == 2) {
            this.secondary = ActionOnlyNavDirections.values((checkExtraFields) mediaBrowserServiceImplApi26.Instrument(1), true);
        }
    }

    /**
     * Returns the same instance if already wrapped, and null for null input.
     */
    public static MediaRootProvider wrap(Object obj) {
        if (obj instanceof MediaRootProvider) {
            return (MediaRootProvider) obj;
        }
        if (obj != null) {
            return new MediaRootProvider(MediaBrowserServiceCompat$MediaBrowserServiceImplApi26.valueOf(obj));
        }
        return null;
    }

    @Override
    public MediaBrowserServiceCompat$MediaBrowserServiceImplApi26$1 invoke() {
        MediaBrowserServiceCompat$BrowserRoot root = new MediaBrowserServiceCompat$BrowserRoot(2);
        root.valueOf(this.primary);
        // secondary is optional and is added only when set.
        if (this.secondary != null) {
            root.valueOf(new VolumeProviderCompat$1(true, 0, this.secondary));
        }
        return new isEnabledNotificationListener(root);
    }
}
