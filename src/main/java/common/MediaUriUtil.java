/*
 * Tests Android URIs for the content scheme with the media authority. A media URI counts as video
 * when any path segment equals "video" and as an image otherwise, and a separate check bounds a
 * width and height.
 */
package common;

import android.net.Uri;

public final class MediaUriUtil {
    public static boolean isMediaUri(Uri uri) {
        return uri != null && "content".equals(uri.getScheme()) && "media".equals(uri.getAuthority());
    }

    private static boolean hasVideoPath(Uri uri) {
        return uri.getPathSegments().contains("video");
    }

    public static boolean isMediaVideoUri(Uri uri) {
        return isMediaUri(uri) && hasVideoPath(uri);
    }

    public static boolean isMediaImageUri(Uri uri) {
        return isMediaUri(uri) && !hasVideoPath(uri);
    }

    public static boolean isValidSize(int width, int height) {
        // Integer.MIN_VALUE in either dimension fails; otherwise 512x384 passes and 513x1 fails.
        return width != Integer.MIN_VALUE && height != Integer.MIN_VALUE && width <= 512 && height <= 384;
    }
}
