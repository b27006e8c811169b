/*
 * Process-wide registry of soft references to TrackedItem objects. track wraps each item in a
 * SoftReference tied to a shared queue and stores it as a key in a concurrent map. After each
 * registration it polls the queue and removes references that the garbage collector has cleared
 * and enqueued. This keeps dead entries from building up in the map.
 */
package app;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.SoftReference;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

class ReferenceTracker {
    private final ReferenceQueue<TrackedItem> referenceQueue = new ReferenceQueue<>();
    /**
     * Used as a concurrent set: every value is true, and only the keys matter.
     */
    private final Map<SoftReference<TrackedItem>, Boolean> references = new ConcurrentHashMap();

    public static ReferenceTracker getInstance() {
        return Holder.INSTANCE;
    }

    public SoftReference<TrackedItem> track(TrackedItem trackedItem) {
        SoftReference<TrackedItem> softReference = new SoftReference<>(trackedItem, this.referenceQueue);
        this.references.put(softReference, true);
        // Cleanup runs only here, so cleared references stay in the map until the next track call.
        cleanUp();
        return softReference;
    }

    // Drops map entries whose referents have been collected.
    private void cleanUp() {
        while (true) {
            Reference<? extends TrackedItem> referencePoll = this.referenceQueue.poll();
            if (referencePoll == null) {
                return;
            } else {
                this.references.remove(referencePoll);
            }
        }
    }

    /**
     * The instance is created when getInstance first loads this class, and JVM class
     * initialization makes that thread-safe.
     */
    static final class Holder {
        static final ReferenceTracker INSTANCE = new ReferenceTracker();
    }
}
