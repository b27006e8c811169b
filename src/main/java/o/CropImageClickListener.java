/*
 * Click listener that forwards every click to NativeCropImageActivity.handleClick with the
 * activity it was built with, whichever view was clicked.
 */
package o;

import android.view.View;

import com.app.dream11.crop.NativeCropImageActivity;

public final class CropImageClickListener implements View.OnClickListener {
    public final NativeCropImageActivity activity;

    public CropImageClickListener(NativeCropImageActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        NativeCropImageActivity.handleClick(this.activity);
    }
}
