package common;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

/**
 * Stand-in for the photo picker library (not served): the image picker's in-app gallery before
 * Android 11. It hands the pick to the system's gallery; the library's own screen answered the
 * chosen paths under "SELECTED_PHOTOS". The system's gallery has no camera tile, so showCamera
 * changes nothing here.
 */
public final class ImagePicker {
    private int maxCount = 9;
    private boolean showCamera = true;

    public static ImagePicker getInstance() {
        return new ImagePicker();
    }

    public ImagePicker maxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    public ImagePicker showCamera(boolean showCamera) {
        this.showCamera = showCamera;
        return this;
    }

    public void start(Activity activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxCount > 1);
        activity.startActivityForResult(intent, requestCode);
    }
}
