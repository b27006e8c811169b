/*
 * Starts NativeCameraPickerActivity with camera permission granted and reads the
 * ACTION_IMAGE_CAPTURE intent it launches. Bytes are written where the output URI's file name
 * points under externalCacheDir. The activity then goes through a night-mode configuration change,
 * and RESULT_OK is delivered to the instance that results. Finally the test checks the crop screen
 * starts with an image_path holding the same bytes. setUp and tearDown swap RxJava's IO scheduler
 * for trampoline and back.
 */
package com.app.dream11.crop

import android.Manifest
import android.app.Activity
import android.net.Uri
import android.provider.MediaStore
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The camera picker has the camera write a picture into the app's cache and hands it to the crop screen. */
@RunWith(RobolectricTestRunner::class)
class NativeCameraPickerActivityTest {

    @Before
    fun setUp() {
        // With trampoline, io() work runs on the calling thread, so the crop launch has started
        // before nextStartedActivityForResult is read.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun tearDown() {
        // Restores RxJava's default schedulers so other tests are unaffected.
        RxJavaPlugins.reset()
    }

    /** A dark-mode change while the camera is open keeps the picker, so the picture taken reaches the crop screen. */
    @Test
    fun takesAPictureThroughADarkModeChangeAndHandsItToTheCropScreen() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val controller = Robolectric.buildActivity(NativeCameraPickerActivity::class.java).setup()
        var picker = controller.get()

        // Takes the camera launch; the same intent is handed back in receiveResult.
        val camera = shadowOf(picker).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)
        @Suppress("DEPRECATION")
        val output = camera.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        // The URI is the app's provider authority with a camera path and the file name as its last
        // segment.
        assertEquals("content://com.app.dream11Pro.provider/camera/" + output.lastPathSegment, output.toString())
        // Stands in for the camera app writing the picture, under that same name in
        // externalCacheDir.
        File(picker.externalCacheDir, output.lastPathSegment!!).writeBytes(byteArrayOf(1, 2, 3))
        RuntimeEnvironment.setQualifiers("+night")
        // The picker is read from the controller again after the change, and the result goes to
        // that instance.
        picker = controller.configurationChange().get()
        shadowOf(picker).receiveResult(camera.intent, Activity.RESULT_OK, null)

        val crop = shadowOf(picker).nextStartedActivityForResult
        assertEquals(NativeCropImageActivity::class.java.name, crop.intent.component!!.className)
        // Reading the bytes back through image_path shows the crop screen gets the file the camera
        // wrote.
        assertArrayEquals(byteArrayOf(1, 2, 3), File(crop.intent.getStringExtra("image_path")!!).readBytes())
    }
}
