/*
 * Lets the user crop and rotate an image whose path or content URI arrives in the "image_path"
 * extra, then hands the saved file back to the caller. onCreate locks orientation, recreates an
 * empty cache subfolder, picks a timestamped output name, turns the path into a URI and wires the
 * crop view's callbacks and the three buttons. Tapping done saves asynchronously, and
 * onCropImageComplete logs which edits happened, returns the output file as the result and
 * finishes. The rotated and isCropOverlayMoved flags carry the user's edits from the click
 * handlers to that completion callback.
 */
package com.app.dream11.crop

import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.app.dream11.R
import com.theartofdev.edmodo.cropper.CropImageView
import common.CropAction
import common.CropEvent
import o.DecodeState
import common.EventSource
import common.EventTracker
import common.isContentUri
import common.runTask
import common.showMessage
import java.io.File
import kotlinx.android.synthetic.main.activity_crop_image.*

class NativeCropImageActivity : AppCompatActivity(), CropImageView.OnSetImageUriCompleteListener, CropImageView.OnCropImageCompleteListener {

    // Stays null when no "image_path" extra is given, in which case setupCropper wires no
    // listeners at all.
    private var imageUri: Uri? = null
    // Set by createCacheDir; stays null if creating the folder threw.
    private var outputDir: File? = null

    // Together with isCropOverlayMoved, this flag picks the action label reported in
    // onCropImageComplete.
    private var rotated = false
    private var isCropOverlayMoved = false
    private var imageFileName = "cropImage"

    private val folderName: String = "crop"
    private val pathSeparator: String = "/"

    override fun onCreate(savedInstanceState: Bundle?) {
        lockOrientation()
        super.onCreate(savedInstanceState)
        createCacheDir()
        // A millisecond timestamp plus ".jpg", so each launch writes under a new name.
        imageFileName = "${System.currentTimeMillis()}.jpg"
        setContentView(R.layout.activity_crop_image)
        intent?.extras?.get("image_path")?.let {
            val path = (it as String)
            imageUri = if (path.isContentUri()) Uri.parse(path) else Uri.fromFile(File(path))
        }
        setupCropper()
    }

    // Lazy, so the intent is read only when the tracking code first asks for it.
    private val source by lazy {
        readSource()
    }

    private fun readSource(): String {
        // An absent extra gives an empty source string.
        return intent?.extras?.getString(decode(intArrayOf(), true, byteArrayOf()).intern()) ?: ""
    }

    companion object {
        private val encodedChars = charArrayOf()
    }

    // Decodes a string stored in encodedChars; params holds offset, length, shift and rotation.
    private fun decode(params: IntArray, reverse: Boolean, flags: ByteArray?): String =
        synchronized(DecodeState.lock) {
            // The whole body holds DecodeState.lock because every loop uses the shared
            // DecodeState.index as its counter, and concurrent callers would otherwise step on
            // each other's index.
            val offset = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            var chars = CharArray(length)
            System.arraycopy(encodedChars, offset, chars, 0, length)
            if (flags != null) {
                val decoded = CharArray(length)
                DecodeState.index = 0
                var previous = '\u0000'
                while (DecodeState.index < length) {
                    if (flags[DecodeState.index].toInt() == 1) {
                        decoded[DecodeState.index] =
                            ((chars[DecodeState.index].code shl 1) + 1 - previous.code).toChar()
                    } else {
                        decoded[DecodeState.index] =
                            ((chars[DecodeState.index].code shl 1) - previous.code).toChar()
                    }
                    previous = decoded[DecodeState.index]
                    DecodeState.index++
                }
                chars = decoded
            }
            // Moves the first rotation chars to the end; with length 5 and rotation 2, "abcde"
            // becomes "cdeab".
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val rest = length - rotation
                System.arraycopy(copy, 0, chars, rest, rotation)
                System.arraycopy(copy, rotation, chars, 0, rest)
            }
            if (reverse) {
                val reversed = CharArray(length)
                DecodeState.index = 0
                while (DecodeState.index < length) {
                    reversed[DecodeState.index] = chars[length - DecodeState.index - 1]
                    DecodeState.index++
                }
                chars = reversed
            }
            // Subtracts the shift from every code, so a shift of 3 turns 'd' into 'a'.
            if (shift > 0) {
                DecodeState.index = 0
                while (DecodeState.index < length) {
                    chars[DecodeState.index] = (chars[DecodeState.index].code - params[2]).toChar()
                    DecodeState.index++
                }
            }
            String(chars)
        }

    private fun lockOrientation() {
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O)
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    private fun createCacheDir() {
        try {
            outputDir =
                File(cacheDir.toString() + pathSeparator + folderName).apply {
                    // Deleting first means crops from earlier launches never pile up in the cache.
                    if (exists()) deleteRecursively()
                    mkdir()
                }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setupCropper() {
        if (imageUri != null) {
            cropImageView.setBackgroundColor(
                ContextCompat.getColor(
                    this, R.color.crop_background
                )
            )
            // Loading runs asynchronously and reports back through onSetImageUriComplete.
            cropImageView.setImageUriAsync(imageUri)
            cropImageView.setOnSetImageUriCompleteListener(this)
            cropImageView.setOnCropImageCompleteListener(this)
            // Any release of the overlay counts as a crop, even one that ends where it started.
            cropImageView.setOnSetCropOverlayReleasedListener { onCropOverlayMoved() }
            done.setOnClickListener { reloadCroppedImage() }
            rotate.setOnClickListener { rotateClockwise() }
            cancel.setOnClickListener { closeActivity() }
        }
    }

    private fun onCropOverlayMoved() {
        isCropOverlayMoved = true
    }

    private fun reloadCroppedImage() {
        // The result arrives later in onCropImageComplete, which returns this same file.
        cropImageView.saveCroppedImageAsync(Uri.fromFile(File(outputDir, imageFileName)))
    }

    private fun rotateClockwise() {
        rotated = true
        // Each tap adds 90 degrees, and the flag stays set even after four taps bring the image
        // back to its start.
        cropImageView.rotateImage(90)
    }

    private fun closeActivity() {
        finish()
    }

    override fun onSetImageUriComplete(view: CropImageView?, uri: Uri?, error: Exception?) {
        // Only a load error shows a message; a successful load needs no action.
        error?.let {
            showMessage(
                this,
                getString(R.string.error_failed_to_load_image)
            )
        }
    }

    override fun onCropImageComplete(view: CropImageView?, result: CropImageView.CropResult?) {
        runTask {
            // For example, moving the overlay and rotating gives "both", while doing neither gives
            // "none".
            val action = if (isCropOverlayMoved && rotated) {
                "both"
            } else if (isCropOverlayMoved) {
                "crop"
            } else if (rotated) {
                "rotate"
            } else {
                "none"
            }
            val tracker = EventTracker()
            val cropAction = CropAction(action)
            val eventSource = EventSource(source)
            tracker.track(CropEvent(eventSource, cropAction))
        }
        Intent().apply {
            // The File is stored as a Serializable extra under the same "image_path" key the
            // caller used for the input.
            putExtra("image_path", File(outputDir, imageFileName).absoluteFile)
        }.also { setResult(RESULT_OK, it) }
        finish()
    }
}
