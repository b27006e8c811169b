/*
 * Callbacks for the lifecycle of one image request keyed by id: submit, intermediate and final
 * results, failures and release.
 */
package o;

import android.graphics.drawable.Animatable;

public interface ImageListener<INFO> {
    void onSubmit(String id, Object callerContext);
    void onFinalImageSet(String id, INFO imageInfo, Animatable animatable);
    void onIntermediateImageSet(String id, INFO imageInfo);
    void onIntermediateImageFailed(String id, Throwable throwable);
    void onFailure(String id, Throwable throwable);
    void onRelease(String id);
}
