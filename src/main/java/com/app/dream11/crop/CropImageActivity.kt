/*
 * Hosts a crop view for a flow state of type CROP_IMAGE. handleFlowState loads the image from the
 * state's path and wires the done, rotate and cancel buttons. The crop view's completion callback
 * then returns the result to the flow. Any other flow state goes to BaseActivity.
 */
package com.app.dream11.crop

import android.net.Uri
import android.os.Bundle
import com.app.dream11.R
import com.app.dream11.dream11.BaseActivity
import com.app.dream11.model.FlowState
import com.app.dream11.model.FlowStateResult
import com.app.dream11.utils.FlowStates
import com.theartofdev.edmodo.cropper.CropImageView
import common.CropWindowChangeListener
import common.isContentUri
import java.io.File
import kotlinx.android.synthetic.main.activity_crop_image.*

/**
 * The native flows' crop screen (CROP_IMAGE): crops the flow state's image and answers the flow
 * with the cropped file's path, or with a failed result on cancel.
 */
class CropImageActivity : BaseActivity(), CropImageView.OnCropImageCompleteListener {

    private var isCropWindowMoved = false
    // Lazy, so the timestamped name is fixed on first use. The save target and the path put in the
    // result are therefore the same file.
    private val output by lazy { File(cacheDir, "crop_${System.currentTimeMillis()}.jpg") }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setChildsContent(R.layout.activity_crop_image)
        hideToolbar()
    }

    override fun handleFlowState(flowState: FlowState?): Boolean {
        // After this check flowState is non-null, because a null state never equals CROP_IMAGE.
        if (flowState?.flowState != FlowStates.CROP_IMAGE) return super.handleFlowState(flowState)
        val path = flowState.getString(CropFlowState.IMAGE_PATH, "")
        // A content URI string is parsed as a URI. Any other string, including the empty default,
        // is treated as a file path.
        cropImageView.setImageUriAsync(if (path.isContentUri()) Uri.parse(path) else Uri.fromFile(File(path)))
        cropImageView.setOnCropImageCompleteListener(this)
        cropImageView.setOnSetCropOverlayReleasedListener(CropWindowChangeListener(this))
        done.setOnClickListener { cropImageView.saveCroppedImageAsync(Uri.fromFile(output)) }
        // Each tap turns the image a further 90 degrees.
        rotate.setOnClickListener { cropImageView.rotateImage(90) }
        // Cancel answers the flow with a failed result and no path.
        cancel.setOnClickListener { setResultAndFinish(FlowStateResult(false)) }
        return true
    }

    override fun onCropImageComplete(view: CropImageView?, result: CropImageView.CropResult?) {
        // Success is true only when the result has no error, so a null result also counts as
        // success. The output path is attached in either case.
        setResultAndFinish(FlowStateResult(result?.error == null).apply {
            putExtra(CropFlowState.IMAGE_PATH, output.absolutePath)
        })
    }

    companion object {
        @JvmStatic
        fun onCropWindowChanged(activity: CropImageActivity) {
            activity.isCropWindowMoved = true
        }
    }
}
