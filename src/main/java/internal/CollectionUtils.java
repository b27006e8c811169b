/*
 * A static helper that copies any collection into a new mutable ArrayList, keeping the source's
 * iteration order.
 */
package internal;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Collection helpers of the video player.
 */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static <T> List<T> copyOf(Collection<? extends T> items) {
        return new ArrayList<T>(items);
    }
}
