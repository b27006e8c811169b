package o;

import com.bumptech.glide.request.target.ViewTarget;
import java.lang.reflect.Field;

/**
 * Image loads mark Glide's view tag as used, and Robolectric keeps that static flag across tests:
 * the next test's application start sets the tag id again, which Glide allows only before any load.
 * Tests that load images clear the flag after they run.
 */
public final class GlideTagReset {
    private GlideTagReset() {
    }

    public static void reset() throws Exception {
        Field tagUsed = ViewTarget.class.getDeclaredField("isTagUsedAtLeastOnce");
        tagUsed.setAccessible(true);
        tagUsed.setBoolean(null, false);
    }
}
