package o;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;

import com.facebook.cache.common.CacheKey;
import com.facebook.cache.common.SimpleCacheKey;
import com.facebook.common.references.CloseableReference;
import com.facebook.common.references.ResourceReleaser;
import com.facebook.imagepipeline.bitmaps.PlatformBitmapFactory;
import com.facebook.imagepipeline.request.Postprocessor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A chain of postprocessors hands each result to the next; once its result is closed, every bitmap it made is released. */
@RunWith(RobolectricTestRunner.class)
public class ChainedPostprocessorTest {
    private final List<Bitmap> made = new ArrayList<>();
    private final List<Bitmap> released = new ArrayList<>();
    private final ResourceReleaser<Bitmap> releaser = released::add;

    private Postprocessor copy(String name) {
        return new Postprocessor() {
            @Override public String getName() { return name; }
            @Override public CacheKey getPostprocessorCacheKey() { return new SimpleCacheKey(name); }
            @Override public CloseableReference<Bitmap> process(Bitmap source, PlatformBitmapFactory factory) {
                Bitmap dest = source.copy(Bitmap.Config.ARGB_8888, true);
                made.add(dest);
                return CloseableReference.of(dest, releaser);
            }
        };
    }

    @Test
    public void everyBitmapOfTheChainIsReleasedWhenItsResultIsClosed() {
        Postprocessor chain = ChainedPostprocessor.create(Arrays.asList(copy("blur"), copy("round"), copy("tint")));
        Bitmap source = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);

        CloseableReference<Bitmap> result = chain.process(source, null);
        assertEquals(made.get(2), result.get());
        assertEquals(made.subList(0, 2), released);

        result.close();
        assertEquals(made, released);
    }
}
