/*
 * Lets the user pick one image, optionally crops or compresses it, copies the result into the
 * cache and reports it to the React side as a NATIVE_PICKER_EVENT map before closing. On Android
 * 11 and later, onCreate opens the system content chooser; on older versions it first asks for
 * storage permission and then opens ImagePicker. Both pickers return to onActivityResult under
 * pickRequestCode. A crop started by startCrop returns under cropRequestCode. sendResult and
 * sendEvent both emit an event and then finish the activity.
 */
package com.app.dream11.crop

import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import com.app.dream11.core.factory.ServiceFactory
import com.app.dream11.core.service.PermissionEnum
import com.app.dream11.dream11.BaseActivity
import com.facebook.react.bridge.WritableNativeMap
import io.reactivex.android.schedulers.AndroidSchedulers as AppSchedulers
import io.reactivex.Observable as AsyncSource
import o.Validator as CollectionChecker
import common.EventEmitter
import common.FileUtils as FileHelper
import common.ImagePicker
import common.BridgeEvent as NativeEvents
import common.ReactContextHolder as ReactContextProvider
import java.io.File

class NativeImagePickerActivity : BaseActivity() {

    /**
     * The two request codes let onActivityResult tell a pick result apart from a crop result.
     */
    private val pickRequestCode = 32
    private val cropRequestCode = 31
    /**
     * Checked before shouldCompress, so a picked image goes to the cropper whenever this is true.
     */
    private var shouldCrop: Boolean = true
    private var shouldCompress: Boolean = false
    private var quality: Int = 80
    /**
     * Used as the height and width only when the picked Uri is null, because decodeBounds always
     * returns an Options object.
     */
    private val defaultDimension: Int = 1200
    /**
     * Returns false only on API 26 and true on every other version.
     */
    override fun shouldSetOrientation(): Boolean {
        return Build.VERSION.SDK_INT != Build.VERSION_CODES.O
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        val extras = intent.extras
        // A missing extra or missing extras becomes the string "null", which gives false. A
        // Boolean true or the string "TRUE" both become "true", which gives true.
        shouldCompress = extras?.get("shouldCompress").toString().lowercase() == "true"

        // Android 11+ uses the system content picker; older versions use the in-app picker once storage access is granted
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.type = "image/*"
            startActivityForResult(
                Intent.createChooser(intent, "CHOOSE_PIC"),
                pickRequestCode
            )
        } else {
            // The subscription is added to compositeDisposable. Any permission result other than
            // SUCCESS emits the permission-missing event and finishes the activity.
            compositeDisposable.add(
                storagePermission().subscribeOn(AppSchedulers.mainThread())
                    .observeOn(AppSchedulers.mainThread())
                    .subscribe { pe ->
                        if (pe == PermissionEnum.SUCCESS) {
                            // maxCount(1) limits the pick to one photo, which is why only list[0]
                            // is read later.
                            ImagePicker.getInstance()
                                .maxCount(1)
                                .showCamera(false)
                                .start(this, pickRequestCode)
                        } else {
                            sendEvent(event = "NATIVE_PICKER_PERMISSION_MISSING")
                        }
                    }
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Any result that is not RESULT_OK, for the pick or the crop request, is reported as a
        // cancel.
        if (resultCode == RESULT_OK) {
            when {
                // If a pick returns OK with a null intent, neither branch matches and no event is
                // sent.
                intent != null && requestCode == pickRequestCode -> {
                    try {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            val path = intent.data
                            when {
                                shouldCrop -> {
                                    startCrop(path.toString())
                                }
                                shouldCompress -> {
                                    // The bounds supply the original height and width that are
                                    // passed to compressImage.
                                    val options = path?.let { decodeBounds(it) }
                                    compressImage(
                                        File(path.toString()), (options?.outHeight
                                            ?: defaultDimension), (options?.outWidth
                                            ?: defaultDimension), quality
                                    )
                                        .subscribeOn(AppSchedulers.mainThread())
                                        .observeOn(AppSchedulers.mainThread())
                                        .subscribe { file ->
                                            sendResult(file.path)
                                        }
                                }
                                else -> {
                                    sendResult(path.toString())
                                }
                            }
                        } else {
                            // ImagePicker returns the chosen file paths as a string list under
                            // "SELECTED_PHOTOS".
                            val extras = intent.extras
                            val list = extras?.getStringArrayList("SELECTED_PHOTOS")
                            if (CollectionChecker.isNotEmpty(list) && list != null) {
                                val first = list[0]
                                // The first path must point to an existing file; otherwise an
                                // error event is sent.
                                if (first != null && File(first).exists()) {
                                    if (shouldCrop) {
                                        startCrop(list[0])
                                    } else {
                                        sendResult(list[0].toString())
                                    }
                                } else {
                                    sendEvent(event = "NATIVE_PICKER_EVENT_ERROR")
                                }
                            } else {
                                sendEvent(event = "NATIVE_PICKER_EVENT_ERROR")
                            }
                        }
                    } catch (e: Exception) {
                        sendEvent(event = "NATIVE_PICKER_EVENT_ERROR")
                    }
                }

                requestCode == cropRequestCode -> {
                    val extras = intent?.extras
                    // The crop activity returns a File under "image_path", and its absolute path
                    // is forwarded.
                    sendResult((extras?.get("image_path") as File).absolutePath)
                }
            }
        } else {
            sendEvent(event = "NATIVE_PICKER_EVENT_CANCEL")
        }
    }

    private fun storagePermission(): AsyncSource<PermissionEnum> =
        ServiceFactory.getInstance().platformService.get().permissions().requestStorageWritePermission()

    private fun compressImage(
        imageFile: File,
        height: Int,
        width: Int,
        quality: Int
    ): AsyncSource<File> =
        ServiceFactory.getInstance().platformService.get().storageService.compress(imageFile, height, width, quality)


    /**
     * With inJustDecodeBounds set, only outWidth and outHeight are filled and no bitmap is kept.
     * If decoding fails, those fields keep their defaults.
     */
    private fun decodeBounds(uri: Uri): BitmapFactory.Options {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(File(uri.toString()).absolutePath, options)
        return options
    }

    /**
     * The path travels as the "image_path" string extra, and the crop result comes back under
     * cropRequestCode.
     */
    private fun startCrop(uri: String?) {
        val intent = Intent(this@NativeImagePickerActivity, NativeCropImageActivity::class.java)
        intent.putExtra("image_path", uri)
        startActivityForResult(intent, cropRequestCode)
    }

    /**
     * The file is copied to the cache first, and the map reports the copy's path and name.
     * fileSize is measured on the source file in units of 1,000,000 bytes, so 2,500,000 bytes
     * gives "2.5". The mime key is added only when a type is found. A null path produces an error
     * event.
     */
    private fun sendResult(path: String?) {
        path?.also {
            try {
                val resultPath = FileHelper.copyToCache(baseContext, it)
                val event = WritableNativeMap().apply {
                    putString("event", "NATIVE_PICKER_EVENT_SUCCESS")
                    putString("filePath", resultPath)
                    putString("fileName", File(resultPath).name)
                    if (FileHelper.mimeType(resultPath) != null)
                        putString("mime", FileHelper.mimeType(resultPath))
                    putString("fileSize", (File(it).length().toFloat() / 1000000).toString())
                }
                EventEmitter.send(
                    ReactContextProvider.reactContext(this),
                    "NATIVE_PICKER_EVENT",
                    NativeEvents.Payload.EventPayload(event)
                )
                // The activity closes only after the success event has been emitted. Any exception
                // before this point is reported as an error instead.
                finish()
            } catch (e: Exception) {
                sendEvent(event = "NATIVE_PICKER_EVENT_ERROR")
            }
        } ?: sendEvent(event = "NATIVE_PICKER_EVENT_ERROR")
    }

    /**
     * Every event code is sent with the same fixed message text, including error and permission
     * events, and the activity then finishes.
     */
    private fun sendEvent(event: String) {
        val map = WritableNativeMap().apply {
            putString("event", event)
            putString("message", "User cancelled image selection")
        }
        EventEmitter.send(
            ReactContextProvider.reactContext(this),
            "NATIVE_PICKER_EVENT",
            NativeEvents.Payload.EventPayload(map)
        )
        finish()
    }
}
