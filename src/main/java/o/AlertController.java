/*
 * Click listener tied to one crop image activity: every click, whatever view it comes from, is
 * handed to that activity's static onCropOverlayTapped method.
 */
package o;

import android.view.View;

import com.app.dream11.crop.NativeCropImageActivity;

public final class AlertController implements View.OnClickListener {
    public final NativeCropImageActivity activity;

    public AlertController(NativeCropImageActivity nativeCropImageActivity) {
        this.activity = nativeCropImageActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        NativeCropImageActivity.onCropOverlayTapped(this.activity);
    }
}
