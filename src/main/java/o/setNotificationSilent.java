package o;

import android.graphics.Rect;

/**
 * Supplies a single Rect through getHitSlopRect.
 */
public interface setNotificationSilent {
    Rect getHitSlopRect();
}
