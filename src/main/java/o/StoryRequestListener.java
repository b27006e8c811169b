/*
 * Glide load listener for a story layer that turns per-image events into layer-wide callbacks.
 * Failures and successes each increment their own atomic counter on the shared layer. Only the
 * first failure posts the failure callback to the main thread. The success callback fires once the
 * success count matches the layer's item count, and that counter is then reset.
 */
package o;

import android.os.Handler;
import android.os.Looper;

import com.fentavio.storyly.storylypresenter.storylylayer.u;
import com.bumptech.glide.load.engine.GlideException;

public final class StoryRequestListener implements ImageLoadListener {
    public final u layer;

    /**
     * Runs on the main looper and invokes the function returned by the layer's HaptikSDK$d().
     */
    public static final void invokeCallback(u layerView) {
        KotlinChecks.checkNotNullParameter((Object) layerView, "this$0");
        layerView.HaptikSDK$d().invoke();
    }

    public StoryRequestListener(u layerView) {
        this.layer = layerView;
    }

    @Override
    public boolean onLoadFailed(GlideException glideException, ImageTarget target) {
        // The count reaches 1 only on the first failure, so later failures for the same layer do
        // not post the callback again.
        if (this.layer.ag$a.incrementAndGet() == 1) {
            Handler handler = new Handler(Looper.getMainLooper());
            u layerView = this.layer;
            handler.post(() -> invokeCallback(layerView));
        }
        // Returning false lets Glide go on with its default failure handling.
        return false;
    }

    @Override
    public boolean onResourceReady(Object obj, ImageTarget target, boolean z) {
        int incrementAndGet = this.layer.toString.incrementAndGet();
        LayerModel layerModel = this.layer.valueOf_3;
        if (layerModel == null) {
            KotlinChecks.throwUninitializedProperty("storylyLayer");
            layerModel = null;
        }
        // For example, with 3 items, the third ready image makes the count 3, which triggers the
        // callback and resets the counter so the next round starts from 0.
        if (incrementAndGet == layerModel.items.size()) {
            this.layer.toString.set(0);
            this.layer.$values().invoke();
        }
        // Returning false lets Glide still deliver the resource to the target.
        return false;
    }
}
