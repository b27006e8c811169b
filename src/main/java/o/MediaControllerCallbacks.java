package o;

/**
 * Adds no members to IMediaControllerCallback.
 */
public interface MediaControllerCallbacks extends IMediaControllerCallback {
}
