/*
 * A CropImageView subclass that tints its background and records which edits were used when a crop
 * finishes. Releasing the crop overlay sets cropEnabled to true, while rotateEnabled is set from
 * outside this class. When a crop completes, the two flags pick a mode that is sent as a CropEvent
 * through TaskRunner. The flags and the listener live in the companion object, so all instances
 * share them.
 */
package com.app.dream11.utils

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.app.dream11Pro.R
import com.theartofdev.edmodo.cropper.CropImageView
import common.CropEvent
import common.CropAction as CropMode
import common.EventSource as EventCategory
import common.EventTracker as EventLogger
import common.TaskRunner

class CustomCropImageView : CropImageView, CropImageView.OnSetImageUriCompleteListener,
    CropImageView.OnCropImageCompleteListener {
  constructor(context: Context) : super(context) {
    setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white10percent))

    setOnSetImageUriCompleteListener(this)
    setOnCropImageCompleteListener(this)
    // The overlay release listener is set only when the crop overlay is shown; a release then
    // marks cropEnabled.
    if (isShowCropOverlay)
      setOnSetCropOverlayReleasedListener { cropEnabled = true }
  }

  /**
   * This does the same setup as the one-argument constructor, for views inflated from XML with
   * attributes.
   */
  constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
    setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white10percent))
    setOnSetImageUriCompleteListener(this)
    setOnCropImageCompleteListener(this)
    if (isShowCropOverlay)
      setOnSetCropOverlayReleasedListener { cropEnabled = true }
  }

  override fun onCropImageComplete(view: CropImageView?, result: CropImageView.CropResult?) {
    TaskRunner.execute {
      // For example, cropEnabled true and rotateEnabled false give "crop", and both false give
      // "none". The flags are read when the task runs, not when the crop finished.
      val pageType = if (cropEnabled && rotateEnabled) "both"
      else if (cropEnabled) "crop"
      else if (rotateEnabled) "rotate" else "none"
      val logger = EventLogger()
      val mode = CropMode(pageType)
      logger.track(CropEvent(EventCategory(""), mode))
    }
    listener?.let { listener ->
      result?.uri?.path
    }
  }

  override fun onSetImageUriComplete(view: CropImageView?, uri: Uri?, error: Exception?) {
    error?.let { e ->
      listener?.let {
        e.message
      }
    }
  }

  companion object {
    /**
     * This flag is shared by every instance and this class does not reset it, so a value from one
     * crop session carries into later ones.
     */
    var rotateEnabled: Boolean = false
    var cropEnabled: Boolean = false
    private var listener: CropCompleteListener? = null
  }

  interface CropCompleteListener
}
