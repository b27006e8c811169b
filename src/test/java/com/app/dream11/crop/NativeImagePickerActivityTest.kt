package com.app.dream11.crop

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Looper
import android.webkit.MimeTypeMap
import com.facebook.react.bridge.ReadableMap
import com.garmeza.react.JsSide
import o.ImageCompressor
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import java.io.ByteArrayInputStream
import java.io.File
import java.io.IOException

/** The image picker crops the picked image and reports the cropped picture's cached copy to JavaScript. */
@RunWith(RobolectricTestRunner::class)
class NativeImagePickerActivityTest {

    @Test
    fun aPickedImageComesBackCroppedToJavaScript() {
        val js = JsSide().asTheAppsCurrentContext()
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("jpg", "image/jpeg")
        val picked = Uri.parse("content://media/external/images/media/7")
        // Only this file's name and size are checked; its 500_000 bytes are asserted as fileSize
        // 0.5, the count in millions of bytes.
        val cropped = File(RuntimeEnvironment.getApplication().filesDir, "cropped.jpg").apply { writeBytes(ByteArray(500_000)) }
        val picker = Robolectric.buildActivity(NativeImagePickerActivity::class.java).setup().get()

        val chooser = shadowOf(picker).nextStartedActivityForResult
        @Suppress("DEPRECATION")
        val pick = chooser.intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("image/*", pick.type)
        shadowOf(picker).receiveResult(chooser.intent, Activity.RESULT_OK, Intent().setData(picked))

        val crop = shadowOf(picker).nextStartedActivityForResult
        assertEquals(NativeCropImageActivity::class.java.name, crop.intent.component!!.className)
        // At this SDK level the crop screen receives the content URI string itself, not a file
        // path.
        assertEquals(picked.toString(), crop.intent.getStringExtra("image_path"))
        shadowOf(picker).receiveResult(crop.intent, Activity.RESULT_OK, Intent().putExtra("image_path", cropped))

        assertTrue(picker.isFinishing)
        val map = js.args.single { it.getOrNull(0) == "NATIVE_PICKER_EVENT" }[1] as ReadableMap
        assertEquals("NATIVE_PICKER_EVENT_SUCCESS", map.getString("event"))
        assertEquals("cropped.jpg", map.getString("fileName"))
        assertEquals("image/jpeg", map.getString("mime"))
        assertEquals("0.5", map.getString("fileSize"))
        // The cropped file is in filesDir, so a reported path under cacheDir shows that the picker
        // reported a copy in its cache.
        assertTrue(map.getString("filePath")!!.startsWith(picker.cacheDir.absolutePath))
    }

    /**
     * Before Android 11 the picker asks for storage access and picks through the photo picker
     * library's screen: the picture chosen in the system gallery goes to the crop screen.
     */
    @Test
    fun beforeAndroid11APictureChosenInTheGalleryGoesToTheCropScreen() {
        val sdk = Build.VERSION.SDK_INT
        // ReflectionHelpers writes Q (Android 10) into the static SDK_INT that the picker reads.
        // The finally block puts the saved value back so later tests see the real level.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.Q)
        try {
            val app = RuntimeEnvironment.getApplication()
            // Granting the permission first lets the picker go past its storage check without
            // asking.
            shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            val picked = Uri.parse("content://media/external/images/media/7")
            // These three bytes are compared, not decoded, with the file the crop screen is
            // handed.
            shadowOf(app.contentResolver).registerInputStream(picked, ByteArrayInputStream(byteArrayOf(1, 2, 3)))
            val picker = Robolectric.buildActivity(NativeImagePickerActivity::class.java).setup().get()
            // Runs work the picker posted during setup, so its started activity is recorded before
            // it is read.
            shadowOf(Looper.getMainLooper()).idle()

            // The library's own screen (if it has one) opens the gallery; the user picks there.
            val opened = shadowOf(picker).nextStartedActivityForResult
            @Suppress("UNCHECKED_CAST")
            val screen = opened.intent.component?.let {
                Robolectric.buildActivity(Class.forName(it.className) as Class<Activity>, opened.intent).setup().get()
            }
            // The gallery request is whatever the library's screen started, or else the picker's
            // own intent.
            val gallery = screen?.let { shadowOf(it).nextStartedActivityForResult } ?: opened
            assertEquals(Intent.ACTION_PICK, gallery.intent.action)
            // The picked URI is answered to whichever activity started the gallery request: the
            // library's screen, or the picker itself.
            shadowOf(screen ?: picker).receiveResult(gallery.intent, Activity.RESULT_OK, Intent().setData(picked))
            // With a screen in between, its own result code and intent are relayed to the picker
            // as the answer to the intent that opened it.
            screen?.let { shadowOf(picker).receiveResult(opened.intent, shadowOf(it).resultCode, shadowOf(it).resultIntent) }

            val crop = shadowOf(picker).nextStartedActivityForResult
            // Here the crop screen's image_path must name a local file holding the picked bytes,
            // not the content URI that the default-level test passes on.
            assertArrayEquals(byteArrayOf(1, 2, 3), File(crop.intent.getStringExtra("image_path")!!).readBytes())
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
        }
    }

    /** A content image that cannot be opened fails the compress instead of coming back as an empty file. */
    @Test
    fun aContentImageThatCannotBeOpenedFailsTheCompress() {
        val app = RuntimeEnvironment.getApplication()
        val picked = Uri.parse("content://media/external/images/media/9")
        // Nothing is registered for media/9, so opening it fails, and compress must surface that
        // as an IOException.
        assertThrows(IOException::class.java) { ImageCompressor(app).compress(picked.toString(), 100, 100, 80) }
    }
}
