/*
 * Runs a camera capture flow for a React Native caller. It checks camera permission, launches the
 * system camera with a FileProvider URI in the external cache directory, and then either passes
 * the photo to NativeCropImageActivity or reports it directly. Success and failure paths each emit
 * one NATIVE_CAMERA_EVENT through EventEmitter and then call finish(). The capture file name links
 * the camera launch to its result, so it is saved in onSaveInstanceState and restored in onCreate.
 */
package com.app.dream11.crop

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import androidx.core.content.FileProvider
import com.app.dream11.core.factory.ServiceFactory
import com.app.dream11.core.service.PermissionEnum
import com.app.dream11.dream11.BaseActivity
import com.facebook.react.bridge.WritableNativeMap
import common.BridgeEvent
import common.EventEmitter
import common.FileUtils
import common.ReactContextHolder
import common.UriPermissions
import java.io.File
import java.util.Locale
import o.IoSchedulers
import io.reactivex.schedulers.Schedulers

class NativeCameraPickerActivity : BaseActivity() {
    /**
     * Must match a FileProvider authority declared for the app, or getUriForFile in captureUri()
     * fails; launchCamera reports that as a permission failure.
     */
    private val authority = "com.app.dream11Pro.provider"
    /**
     * Evaluated once per instance and kept across recreation, so captureFile() and captureUri()
     * keep pointing at the same file between launching the camera and handling its result.
     */
    private var captureFileName = "ExampleApp_Img_${System.currentTimeMillis()}.jpg"
    /**
     * These request codes tell the camera result apart from the crop result in onActivityResult.
     */
    private val requestImageCapture = 35
    private val requestCrop = 36
    private var shouldCrop = true

    /**
     * Opts out of the base class's orientation setting only on API level 26.
     */
    override fun shouldSetOrientation(): Boolean {
        return Build.VERSION.SDK_INT != 26
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores the name before anything resolves the file, so a result delivered after
        // recreation finds the file the camera wrote.
        savedInstanceState?.getString("captureFileName")?.let { captureFileName = it }
        supportActionBar?.hide()
        // A present "shouldCrop" extra is compared by its lowercased string form, so Boolean true
        // and "TRUE" keep cropping while "1" or "yes" turn it off; an absent extra keeps the
        // default true.
        this.intent.extras?.let { extras ->
            extras["shouldCrop"]?.let { value ->
                shouldCrop = value.toString().lowercase(Locale.ROOT) == "true"
            }
        }
        val activity = this
        // SUCCESS from the permission check launches the camera, and any other value emits
        // NATIVE_CAMERA_EVENT_NO_CAMERA_PERMISSION; the subscription is held in
        // compositeDisposable.
        permissionObservable().observeOn(IoSchedulers.`$values`()).subscribeOn(Schedulers.io()).subscribe { permissionEnum ->
            onPermissionResult(activity, permissionEnum)
        }.let { compositeDisposable.add(it) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("captureFileName", captureFileName)
    }

    private fun captureUri(): Uri = FileProvider.getUriForFile(this, authority, captureFile())

    private fun captureFile(): File {
        // A null externalCacheDir makes File(null, name) resolve the name as a relative path.
        val extImageDir = this.externalCacheDir
        return File(extImageDir, captureFileName)
    }

    private fun launchCamera() {
        try {
            val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            // UriPermissions.grant receives the intent and the capture URI before launch, and any
            // exception from it or from getUriForFile lands in the catch below.
            UriPermissions.grant(this, cameraIntent, captureUri())
            startActivityForResult(cameraIntent, requestImageCapture)
        } catch (e: Exception) {
            e.printStackTrace()
            sendFailure("NATIVE_CAMERA_EVENT_NO_CAMERA_PERMISSION")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A non-OK result from either the camera or the cropper becomes
        // NATIVE_CAMERA_EVENT_CANCELLED. An OK result with an unknown request code emits nothing
        // and leaves the activity open.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                requestImageCapture -> {
                    try {
                        // After the camera returns, the URI grant is revoked; the photo is then
                        // read by file path rather than through the URI.
                        UriPermissions.revoke(this, captureUri())
                        if (shouldCrop) launchCrop(captureFile().absolutePath) else sendSuccess(captureFile().absolutePath)
                    } catch (exception: Exception) {
                        sendFailure("NATIVE_CAMERA_EVENT_NO_CAMERA_PERMISSION")
                    }
                }
                requestCrop -> {
                    // The cropper returns the cropped image as a File extra under "image_path".
                    val output = data?.extras?.get("image_path") as File
                    sendSuccess(output.absolutePath)
                }
            }
        } else {
            sendFailure("NATIVE_CAMERA_EVENT_CANCELLED")
        }
    }

    private fun launchCrop(path: String) {
        val intent = Intent(this, NativeCropImageActivity::class.java)
        intent.putExtra("image_path", path)
        startActivityForResult(intent, requestCrop)
    }

    private fun sendSuccess(path: String?) {
        if (path == null) {
            sendFailure("NATIVE_CAMERA_EVENT_NO_CAMERA_PERMISSION")
            return
        }

        try {
            // The image is copied to cache. The copy's path, name and MIME type are reported, but
            // fileSize is measured on the source path.
            val output = FileUtils.copyToCache(baseContext, path)
            val reactContext = ReactContextHolder.reactContext(this)
            val map = WritableNativeMap()
            map.putString("event", "NATIVE_CAMERA_EVENT_SUCCESS")
            map.putString("filePath", output)
            map.putString("fileName", File(output).name)
            // The "mime" key is included only when a MIME type can be resolved for the copy.
            if (FileUtils.mimeType(output) != null) {
                map.putString("mime", FileUtils.mimeType(output))
            }
            // Bytes divided by 1,000,000 as a float, so 2,500,000 bytes is reported as "2.5".
            map.putString("fileSize", (File(path).length().toFloat() / 1000000).toString()) // fileSize in MB
            EventEmitter.send(reactContext, "NATIVE_CAMERA_EVENT", BridgeEvent.Payload.EventPayload(map))
            finish()
        } catch (exception: Exception) {
            // Copy or emit failures reuse the permission-failure event code.
            sendFailure("NATIVE_CAMERA_EVENT_NO_CAMERA_PERMISSION")
        }
    }

    /**
     * Emits only the event code, with no message, and then closes the activity.
     */
    private fun sendFailure(event: String) {
        val reactContext = ReactContextHolder.reactContext(this)
        val map = WritableNativeMap()
        map.putString("event", event)
        EventEmitter.send(reactContext, "NATIVE_CAMERA_EVENT", BridgeEvent.Payload.EventPayload(map))
        finish()
    }

    companion object {
        /**
         * Kept as companion lambdas that take the activity as an explicit argument; onCreate
         * passes the instance in from its subscription.
         */
        private val permissionObservable = { ServiceFactory.getInstance().platformService.get().permissions().checkCameraPermission() }
        private val onPermissionResult = fun (nativeCameraPickerActivity: NativeCameraPickerActivity, permissionEnum: PermissionEnum) {
            if (permissionEnum == PermissionEnum.SUCCESS) {
                nativeCameraPickerActivity.launchCamera()
            } else {
                nativeCameraPickerActivity.sendFailure("NATIVE_CAMERA_EVENT_NO_CAMERA_PERMISSION")
            }
        }
    }
}
