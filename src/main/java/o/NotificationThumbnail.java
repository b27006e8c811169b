package o;

import android.net.Uri;

/**
 * One candidate image of a push notification (ThumbnailSelector picks among them): its pixel
 * count, where the image comes from, and the key that tells two candidates' content apart.
 */
public interface NotificationThumbnail {
    long getPixelCount();

    Uri getImageSource();

    String getContentKey();
}
