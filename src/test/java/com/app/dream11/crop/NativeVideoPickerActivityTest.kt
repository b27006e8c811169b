package com.app.dream11.crop

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.MimeTypeMap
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

/** The video picker opens the system's video chooser and reports the picked video's cached copy to JavaScript. */
@RunWith(RobolectricTestRunner::class)
class NativeVideoPickerActivityTest {

    /** A name with an apostrophe, as the gallery names a video, still gives the mime of its extension. */
    @Test
    fun aPickedVideoIsReportedToJavaScriptTypedByItsExtension() {
        val js = JsSide().asTheAppsCurrentContext()
        // Robolectric's MimeTypeMap holds only the mappings a test adds, so mp4 is mapped here.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("mp4", "video/mp4")
        // The apostrophe in the name is the case under test; the 2_000_000 bytes are asserted as
        // fileSize 2.0, the count in millions of bytes.
        val video = File(RuntimeEnvironment.getApplication().filesDir, "Sunday's final.mp4").apply { writeBytes(ByteArray(2_000_000)) }
        val picker = Robolectric.buildActivity(NativeVideoPickerActivity::class.java).setup().get()

        val chooser = shadowOf(picker).nextStartedActivityForResult
        @Suppress("DEPRECATION")
        val pick = chooser.intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_GET_CONTENT, pick.action)
        assertEquals("video/*", pick.type)
        shadowOf(picker).receiveResult(chooser.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(video)))

        assertTrue(picker.isFinishing)
        val (event, payload) = js.args.single { it.getOrNull(0) == "NATIVE_PICKER_EVENT" }
        assertEquals("NATIVE_PICKER_EVENT", event)
        val map = payload as ReadableMap
        assertEquals("NATIVE_PICKER_EVENT_SUCCESS", map.getString("event"))
        assertEquals("Sunday's final.mp4", map.getString("fileName"))
        assertEquals("video/mp4", map.getString("mime"))
        assertEquals("2.0", map.getString("fileSize"))
        // The cached copy must hold every one of the 2_000_000 bytes.
        assertEquals(2_000_000L, File(map.getString("filePath")!!).length())
        assertTrue(map.getString("filePath")!!.startsWith(picker.cacheDir.absolutePath))
    }
}
