package com.app.dream11.crop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;

import com.app.dream11.R;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** The crop screen loads the picked image, rotates it and returns the saved result to its caller. */
@RunWith(RobolectricTestRunner.class)
public class NativeCropImageActivityTest {

    @Test
    public void rotatedImageIsSavedAndReturned() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File picked = new File(app.getFilesDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(app, NativeCropImageActivity.class)
                .putExtra("image_path", picked.getAbsolutePath());
        NativeCropImageActivity activity =
                Robolectric.buildActivity(NativeCropImageActivity.class, intent).setup().get();
        CropImageView cropImageView = activity.findViewById(R.id.cropImageView);
        waitFor(() -> cropImageView.getDrawable() != null);

        activity.findViewById(R.id.rotate).performClick();
        activity.findViewById(R.id.done).performClick();
        waitFor(activity::isFinishing);

        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        File saved = (File) shadow.getResultIntent().getSerializableExtra("image_path");
        assertTrue(saved.length() > 0);
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(saved.getPath(), size);
        assertEquals(20, size.outWidth);
        assertEquals(40, size.outHeight);
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 60_000; System.currentTimeMillis() < end && !condition.getAsBoolean(); ) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }
}
