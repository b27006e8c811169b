/*
 * Wraps NativeCropImageActivity for a React Native caller that already has an image. It reads the
 * "imagePath" extra, starts the cropper with request code 31, and turns the result into one
 * NATIVE_CROP_EVENT. On success, the cropped file is copied to cache, and its path, name, MIME
 * type and size in kilobytes are emitted. Cancellation and errors emit a failure event with a
 * fixed message, and every reporting path finishes the activity.
 */
package com.app.dream11.crop

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.facebook.react.bridge.WritableNativeMap
import common.BridgeEvent
import common.EventEmitter
import common.FileUtils
import common.ReactContextHolder
import java.io.File

class NativeCropActivity : AppCompatActivity() {
    private val requestCrop = 31

    override fun onCreate(savedInstanceState: Bundle?) {
        // Orientation is requested before super.onCreate and is skipped on API level 26.
        lockOrientationIfNeeded()
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        // Calling toString() on a missing extra yields the string "null", so the cropper is still
        // started with that value instead of failing here.
        val path = this.intent.extras?.get("imagePath").toString()
        try {
            openCropper(path)
        } catch (e: Exception) {
            sendFailure("NATIVE_CROP_EVENT_ERROR")
        }
    }

    private fun lockOrientationIfNeeded() {
        if (Build.VERSION.SDK_INT != 26) {
            this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Any non-OK result is reported as a cancel before the request code is checked.
        if (resultCode != RESULT_OK) {
            sendFailure("NATIVE_CROP_EVENT_CANCEL")
            return
        }

        try {
            when (requestCode) {
                requestCrop -> {
                    // A missing or non-File extra makes this cast throw, and the catch reports
                    // that as NATIVE_CROP_EVENT_ERROR.
                    val output = data?.extras?.get("image_path") as File
                    sendSuccess(output.absolutePath)
                }
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
            sendFailure("NATIVE_CROP_EVENT_ERROR")
        }
    }

    private fun openCropper(path: String) {
        val intent = Intent(this, NativeCropImageActivity::class.java)
        intent.putExtra("image_path", path)
        startActivityForResult(intent, requestCrop)
    }

    private fun sendSuccess(path: String?) {
        if (path == null) {
            sendFailure("NATIVE_CROP_EVENT_ERROR")
        } else {
            val output = FileUtils.copyToCache(baseContext, path)
            val reactContext = ReactContextHolder.reactContext(this)
            val map = WritableNativeMap()
            map.putString("event", "NATIVE_CROP_EVENT_SUCCESS")
            map.putString("filePath", output)
            map.putString("fileName", File(output).name)
            if (FileUtils.mimeType(output) != null) {
                map.putString("mime", FileUtils.mimeType(output))
            }
            // Whole kilobytes of the cached copy by integer division, so 250,000 bytes is reported
            // as "244".
            map.putString("fileSize", (File(output).length() / 1024).toInt().toString())
            EventEmitter.send(reactContext, "NATIVE_CROP_EVENT", BridgeEvent.Payload.EventPayload(map))
            finish()
        }
    }

    private fun sendFailure(event: String) {
        val reactContext = ReactContextHolder.reactContext(this)
        val map = WritableNativeMap()
        map.putString("event", event)
        // Failures in this flow carry a fixed message alongside the event code.
        map.putString("message", "Something went wrong")
        EventEmitter.send(reactContext, "NATIVE_CROP_EVENT", BridgeEvent.Payload.EventPayload(map))
        finish()
    }
}
