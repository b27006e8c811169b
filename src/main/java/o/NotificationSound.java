/*
 * Holds a notification sound's source string, a scale computed as volume times quality, and a Uri
 * resolved once at construction. A source that parses with a URI scheme is used as is. If the
 * source has no scheme or parsing throws, it is looked up as an app resource through
 * ResourceDrawableIdHelper and fallback is set. Equality and hashing cover all four fields.
 */
package o;

import android.content.Context;
import android.net.Uri;
import com.facebook.infer.annotation.Assertions;
import com.facebook.react.views.imagehelper.ResourceDrawableIdHelper;

import java.util.Objects;

public class NotificationSound {
    private String source;
    private double scale;
    private Uri uri;
    private boolean fallback;

    public NotificationSound(Context context, String source,
                             double volume, double quality) {
        this.source = source;
        // For example, volume 0.5 and quality 0.8 give a scale of 0.4, and the two-argument
        // constructor always gives 0.
        this.scale = volume * quality;
        uri = parseUri(context);
    }

    public NotificationSound(Context context, String source) {
        this(context, source, 0, 0);
    }

    public String getSource() {
        return source;
    }

    public Uri getUri() {
        // Fails the assertion if resolution produced a null Uri.
        return Assertions.assertNotNull(uri);
    }

    public double getScale() {
        return scale;
    }

    public boolean isFallback() {
        return fallback;
    }

    /**
     * This runs inside the constructor after source is assigned, so fallback is already final in
     * value once construction ends.
     */
    private Uri parseUri(Context context) {
        try {
            Uri parsed = Uri.parse(source);
            return parsed.getScheme() != null
                    ? parsed
                    : fallbackUri(context);
        } catch (Exception e) {
            return fallbackUri(context);
        }
    }

    private Uri fallbackUri(Context context) {
        fallback = true;
        return ResourceDrawableIdHelper.getInstance().getResourceDrawableUri(context, source);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        NotificationSound views = (NotificationSound) o;
        return Double.compare(views.scale, scale) == 0 &&
                fallback == views.fallback &&
                Objects.equals(uri, views.uri) &&
                Objects.equals(source, views.source);
    }

    @Override
    public int hashCode() {
        return Objects.hash(uri, source, scale, fallback);
    }
}
