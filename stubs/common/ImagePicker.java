package common;

import android.app.Activity;
import android.content.Intent;

/**
 * Stand-in for the photo picker library (not served): the image picker's in-app gallery before
 * Android 11. Its screen (ImagePickerActivity) hands the pick to the system's gallery and answers
 * the chosen picture's path under "SELECTED_PHOTOS", as the library's own screen did. The system's
 * gallery picks one picture and has no camera tile, so maxCount and showCamera change nothing here.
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
        activity.startActivityForResult(new Intent(activity, ImagePickerActivity.class), requestCode);
    }
}
