package common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;

import java.util.ArrayList;

/**
 * Stand-in for the photo picker library's screen (not served): opens the system gallery and answers
 * as the library's screen did, the chosen picture's path under "SELECTED_PHOTOS" (the gallery's
 * content Uri copied into the cache by FileUtils.resolvePath). A cancelled pick answers cancelled.
 */
public final class ImagePickerActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null && data.getData() != null) {
            ArrayList<String> paths = new ArrayList<>();
            paths.add(FileUtils.resolvePath(this, data.getData().toString()));
            setResult(RESULT_OK, new Intent().putStringArrayListExtra("SELECTED_PHOTOS", paths));
        }
        finish();
    }
}
