/*
 * Forwards the crop view's overlay-release event to the owning CropImageActivity, so the
 * activity's static onCropWindowChanged handler runs each time the crop window is let go.
 */
package common;

import android.graphics.Rect;

import com.app.dream11.crop.CropImageActivity;
import com.theartofdev.edmodo.cropper.CropImageView;

public final class CropWindowChangeListener implements CropImageView.OnSetCropOverlayReleasedListener {
    public final CropImageActivity activity;

    public CropWindowChangeListener(CropImageActivity cropImageActivity) {
        this.activity = cropImageActivity;
    }

    @Override // com.theartofdev.edmodo.cropper.CropImageView.OnSetCropOverlayReleasedListener
    public final void onCropOverlayReleased(Rect rect) {
        // The released Rect is not passed on; only the activity reference is.
        CropImageActivity.onCropWindowChanged(this.activity);
    }
}
