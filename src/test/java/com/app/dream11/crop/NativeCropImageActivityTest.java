/*
 * Runs NativeCropImageActivity under Robolectric on real PNG and JPEG files and checks the file it
 * returns under image_path. It does this alone, and as the second step behind
 * NativeImagePickerActivity and NativeCropActivity. The cropped helper builds the crop screen on
 * the intent a caller started, waits for the CropImageView to show a drawable, presses done and
 * returns the result intent. The test then feeds that intent back to the caller through
 * receiveResult. waitFor idles the main looper while it polls, so work posted back to the main
 * thread runs before each check, and event picks the map a caller sent to JavaScript.
 */
package com.app.dream11.crop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Looper;
import android.webkit.MimeTypeMap;

import com.app.dream11.R;
import com.facebook.react.bridge.ReadableMap;
import com.garmeza.react.JsSide;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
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
            // A 40×20 source, with width and height unequal so that a quarter turn shows in the
            // saved size.
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(app, NativeCropImageActivity.class)
                .putExtra("image_path", picked.getAbsolutePath());
        NativeCropImageActivity activity =
                Robolectric.buildActivity(NativeCropImageActivity.class, intent).setup().get();
        CropImageView cropImageView = activity.findViewById(R.id.cropImageView);
        // Waits until the view holds the loaded picture before any button is pressed.
        waitFor(() -> cropImageView.getDrawable() != null);

        // One press of rotate turns the picture by a quarter, so the 40×20 source is expected back
        // as 20×40.
        activity.findViewById(R.id.rotate).performClick();
        activity.findViewById(R.id.done).performClick();
        // The result code and intent are read only after the activity is finishing.
        waitFor(activity::isFinishing);

        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // The result carries a File, so it is read back as a Serializable extra and must not be
        // empty.
        File saved = (File) shadow.getResultIntent().getSerializableExtra("image_path");
        assertTrue(saved.length() > 0);
        BitmapFactory.Options size = new BitmapFactory.Options();
        // inJustDecodeBounds fills outWidth and outHeight without decoding the pixels.
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(saved.getPath(), size);
        // 20 wide and 40 high is the 40×20 source after the rotate's quarter turn.
        assertEquals(20, size.outWidth);
        assertEquals(40, size.outHeight);
    }

    /** A camera photo stored sideways with an EXIF turn is shown and saved upright, turned once. */
    @Test
    public void aPhotoIsCroppedUprightByItsExifOrientation() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File photo = new File(app.getFilesDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // Written as JPEG so the EXIF orientation tag can be set on it next.
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ExifInterface exif = new ExifInterface(photo.getAbsolutePath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        // saveAttributes rewrites the file with ORIENTATION_ROTATE_90, so the stored pixels stay
        // 40×20 while the tag says they belong turned by a quarter.
        exif.saveAttributes();

        // cropped presses only done, never rotate, so any turn in the result comes from the EXIF
        // tag.
        Intent saved = cropped(new Intent(app, NativeCropImageActivity.class).putExtra("image_path", photo.getAbsolutePath()));

        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(((File) saved.getSerializableExtra("image_path")).getPath(), size);
        // 20×40 means the tag's quarter turn was applied exactly once; applied twice or not at
        // all, the picture would come back 40×20.
        assertEquals(20, size.outWidth);
        assertEquals(40, size.outHeight);
    }

    /** The picker's crop answer reaches JS typed as the JPEG the crop screen writes. */
    @Test
    public void aCroppedPickReachesJavaScriptAsAJpeg() throws Exception {
        JsSide js = new JsSide().asTheAppsCurrentContext();
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric's MimeTypeMap holds only the mappings a test adds, so jpg is mapped here for
        // the expected image/jpeg.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("jpg", "image/jpeg");
        Uri picked = Uri.parse("content://media/external/images/media/7");
        byte[] png = png();
        // Each open of the content URI gets a fresh stream over the same PNG bytes, so the picture
        // can be read more than once.
        shadowOf(app.getContentResolver()).registerInputStreamSupplier(picked, () -> new ByteArrayInputStream(png));
        NativeImagePickerActivity picker = Robolectric.buildActivity(NativeImagePickerActivity.class).setup().get();
        Intent chooser = shadowOf(picker).getNextStartedActivityForResult().intent;
        // The chooser answers with the content URI as the picked data; the picker then starts the
        // crop screen.
        shadowOf(picker).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(picked));

        // The picker's next started activity is the crop screen; cropped runs it, and its answer
        // goes back to the picker.
        Intent crop = shadowOf(picker).getNextStartedActivityForResult().intent;
        shadowOf(picker).receiveResult(crop, Activity.RESULT_OK, cropped(crop));

        ReadableMap answer = event(js, "NATIVE_PICKER_EVENT");
        assertEquals("NATIVE_PICKER_EVENT_SUCCESS", answer.getString("event"));
        // hasKey guards getString, so a missing mime fails as a mismatch against null. The source
        // is a PNG, yet image/jpeg is expected.
        assertEquals("image/jpeg", answer.hasKey("mime") ? answer.getString("mime") : null);
    }

    /** JS crops a picture that an earlier answer left in the app's cache, where the pickers copy each answer. */
    @Test
    public void aPictureInTheCacheIsCroppedForJavaScript() throws Exception {
        JsSide js = new JsSide().asTheAppsCurrentContext();
        Application app = RuntimeEnvironment.getApplication();
        File earlier = new File(app.getCacheDir(), "earlier.png");
        try (FileOutputStream out = new FileOutputStream(earlier)) {
            out.write(png());
        }
        // NativeCropActivity takes its source under imagePath and starts the crop screen with the
        // same path under image_path.
        Intent start = new Intent(app, NativeCropActivity.class).putExtra("imagePath", earlier.getAbsolutePath());
        NativeCropActivity crop = Robolectric.buildActivity(NativeCropActivity.class, start).setup().get();

        Intent cropper = shadowOf(crop).getNextStartedActivityForResult().intent;
        // The crop screen runs on the exact intent NativeCropActivity started, and its answer is
        // fed back to that activity.
        shadowOf(crop).receiveResult(cropper, Activity.RESULT_OK, cropped(cropper));

        ReadableMap answer = event(js, "NATIVE_CROP_EVENT");
        assertEquals("NATIVE_CROP_EVENT_SUCCESS", answer.getString("event"));
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(answer.getString("filePath"), size);
        // No rotate is pressed and the PNG holds no orientation tag, so the file JavaScript is
        // given keeps the source's 40×20.
        assertEquals(40, size.outWidth);
        assertEquals(20, size.outHeight);
    }

    /** Runs the crop screen on the intent its caller started, presses done and gives back its answer. */
    private static Intent cropped(Intent started) throws InterruptedException {
        // Built and set up on the caller's own intent, so the crop screen reads the image_path
        // that caller put in it.
        NativeCropImageActivity activity =
                Robolectric.buildActivity(NativeCropImageActivity.class, started).setup().get();
        CropImageView cropImageView = activity.findViewById(R.id.cropImageView);
        waitFor(() -> cropImageView.getDrawable() != null);
        // Done is pressed only after the picture is shown; pressing it is what saves the result
        // and finishes the activity.
        activity.findViewById(R.id.done).performClick();
        waitFor(activity::isFinishing);
        // The result intent set before finishing, which the calling test passes on to the caller
        // with receiveResult.
        return shadowOf(activity).getResultIntent();
    }

    /**
     * Encodes a 40×20 ARGB bitmap as PNG at quality 100; the 40×20 size checks above start from
     * these bytes.
     */
    private static byte[] png() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /**
     * Returns the second argument of the first recorded call that has at least two arguments and
     * whose first argument equals name. Null and shorter entries are skipped, and when nothing
     * matches it throws AssertionError.
     */
    private static ReadableMap event(JsSide js, String name) {
        return (ReadableMap) js.args.stream().filter(a -> a != null && a.length > 1 && name.equals(a[0])).findFirst()
                .orElseThrow(AssertionError::new)[1];
    }

    /**
     * Polls every 10 ms for up to 60 seconds. After each sleep it idles the main looper so posted
     * work can run. A condition already true returns at once, and the final assert fails the test
     * if time ran out first.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 60_000; System.currentTimeMillis() < end && !condition.getAsBoolean(); ) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }
}
