/*
 * Combines several image postprocessors into one that runs them in list order, feeding each one's
 * output bitmap into the next. It also builds a combined name and cache key. create picks the
 * lightest form for the list it gets: null, the single processor, or a chain. The chain keeps its
 * own copy of the list, so later edits to the caller's list do not change it. process owns each
 * intermediate bitmap reference and closes it once the next step has read from it.
 */
package o;

import android.graphics.Bitmap;

import com.facebook.cache.common.CacheKey;
import com.facebook.cache.common.MultiCacheKey;
import com.facebook.common.references.CloseableReference;
import com.facebook.imagepipeline.bitmaps.PlatformBitmapFactory;
import com.facebook.imagepipeline.request.Postprocessor;

import java.util.LinkedList;
import java.util.List;

public class ChainedPostprocessor implements Postprocessor {
    private final List<Postprocessor> processors;

    /**
     * An empty list gives null, not a no-op processor, so callers must handle null. A list of one
     * returns that processor itself, unwrapped, so a chain always has at least two members.
     */
    public static Postprocessor create(List<Postprocessor> postprocessors) {
        int numberOfPostprocessors = postprocessors.size();
        if (numberOfPostprocessors == 0) {
            return null;
        }
        else if (numberOfPostprocessors == 1) {
            return postprocessors.get(0);
        }
        else {
            return new ChainedPostprocessor(postprocessors);
        }
    }

    private ChainedPostprocessor(List<Postprocessor> processors) {
        this.processors = new LinkedList<Postprocessor>(processors);
    }

    @Override
    public String getName() {
        StringBuilder builder = new StringBuilder();
        for (Postprocessor processor : processors) {
            if (builder.length() > 0) {
                builder.append(",");
            }
            builder.append(processor.getName());
        }
        // The prefix is inserted after the loop so that the length check above only counts
        // processor names. For example, names A and B give "MultiPostProcessor (A,B)".
        builder.insert(0, "MultiPostProcessor (");
        builder.append(")");
        return builder.toString();
    }

    @Override
    public CacheKey getPostprocessorCacheKey() {
        LinkedList<CacheKey> cacheKeys = new LinkedList<CacheKey>();
        for (Postprocessor processor : processors) {
            // push adds to the front, so the keys end up in reverse processor order: processors A,
            // B, C give the key list [C, B, A].
            cacheKeys.push(processor.getPostprocessorCacheKey());
        }
        return new MultiCacheKey(cacheKeys);
    }

    @Override
    public CloseableReference<Bitmap> process(
            Bitmap sourceBitmap,
            PlatformBitmapFactory bitmapFactory) {
        CloseableReference<Bitmap> sourceBitmapRef = null;
        CloseableReference<Bitmap> destBitmapRef = null;
        try {
            sourceBitmapRef = null;
            // On the first pass sourceBitmapRef is still null, so the first processor reads the
            // caller's sourceBitmap. Later passes read the previous step's output.
            for (Postprocessor processor : processors) {
                destBitmapRef = processor.process(
                        (sourceBitmapRef != null) ? sourceBitmapRef.get() : sourceBitmap,
                        bitmapFactory);
                // The previous output is closed only after the next processor has made its own
                // result from it. The caller's sourceBitmap is never closed here, because no
                // reference to it is held.
                CloseableReference.closeSafely(sourceBitmapRef);
                sourceBitmapRef = destBitmapRef;
            }
            // The clone is the caller's own reference. The finally block then closes the loop's
            // reference, so the final bitmap stays alive only through the returned clone.
            return destBitmapRef.clone();
        } finally {
            CloseableReference.closeSafely(destBitmapRef);
        }
    }
}
