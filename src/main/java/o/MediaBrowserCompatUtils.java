/*
 * Three factories, each returning a new object under its declared return type; the first two pass
 * their argument to that object's constructor.
 */
package o;

final class MediaBrowserCompatUtils {
    public static final setFocusGain toFocusGain(onLoadItem source) {
        return new attachToBaseContext(source);
    }

    public static final AudioFocusRequestCompat$Api26Impl toApi26Impl(MediaBrowserProtocol mediaBrowserProtocol) {
        return new MediaBrowserServiceCompat(mediaBrowserProtocol);
    }

    public static final MediaBrowserProtocol createProtocol() {
        return new AudioFocusRequestCompat$Builder();
    }
}
