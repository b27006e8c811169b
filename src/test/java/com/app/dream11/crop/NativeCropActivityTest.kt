/*
 * Checks the crop bridge activity under Robolectric: NativeCropActivity, started with an imagePath
 * extra, must hand that path to NativeCropImageActivity as image_path, and when that screen
 * answers RESULT_OK with a File under image_path, it must finish and send JavaScript a
 * NATIVE_CROP_EVENT map holding the success event and the file's path, name and size.
 */
package com.app.dream11.crop

import android.app.Activity
import android.content.Intent
import com.facebook.react.bridge.ReadableMap
import com.garmeza.react.JsSide
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** JavaScript's crop: the image goes to the crop screen and the cropped picture comes back to JavaScript. */
@RunWith(RobolectricTestRunner::class)
class NativeCropActivityTest {

    @Test
    fun theCroppedImageComesBackToJavaScript() {
        // The JsSide is made the current context before the activity is built, so the event sent
        // when the result arrives lands in js.args.
        val js = JsSide().asTheAppsCurrentContext()
        val app = RuntimeEnvironment.getApplication()
        // The test reads back only this file's path, name and size.
        val cropped = File(app.cacheDir, "cropped").apply { writeBytes(ByteArray(3072)) }
        val start = Intent(app, NativeCropActivity::class.java).putExtra("imagePath", "/sdcard/team.jpg")
        val crop = Robolectric.buildActivity(NativeCropActivity::class.java, start).setup().get()

        val cropper = shadowOf(crop).nextStartedActivityForResult
        assertEquals(NativeCropImageActivity::class.java.name, cropper.intent.component!!.className)
        assertEquals("/sdcard/team.jpg", cropper.intent.getStringExtra("image_path"))
        // The answer carries the File object itself under image_path, not a path string.
        shadowOf(crop).receiveResult(cropper.intent, Activity.RESULT_OK, Intent().putExtra("image_path", cropped))

        assertTrue(crop.isFinishing)
        // single fails unless exactly one recorded call has NATIVE_CROP_EVENT as its first
        // argument; its second argument is the map.
        val map = js.args.single { it.getOrNull(0) == "NATIVE_CROP_EVENT" }[1] as ReadableMap
        assertEquals("NATIVE_CROP_EVENT_SUCCESS", map.getString("event"))
        assertEquals(cropped.absolutePath, map.getString("filePath"))
        assertEquals("cropped", map.getString("fileName"))
        // The 3072 bytes, three times 1024, are asserted as the string 3.
        assertEquals("3", map.getString("fileSize"))
    }
}
