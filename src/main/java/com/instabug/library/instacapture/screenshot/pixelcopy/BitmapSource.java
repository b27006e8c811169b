package com.instabug.library.instacapture.screenshot.pixelcopy;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;

import java.util.concurrent.Callable;

/**
 * The bitmap a window's pixels are copied into: the size of the activity's window.
 */
final class BitmapSource implements Callable<Bitmap> {
    private final Activity activity;

    BitmapSource(Activity activity) {
        this.activity = activity;
    }

    @Override
    public Bitmap call() {
        View decorView = activity.getWindow().getDecorView();
        return Bitmap.createBitmap(decorView.getWidth(), decorView.getHeight(), Bitmap.Config.ARGB_8888);
    }
}
